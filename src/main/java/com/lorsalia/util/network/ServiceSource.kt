/*
 * Empty marker type that bounds which interfaces provideDataSource can create.
 */
package com.lorsalia.util.network

interface ServiceSource {
}
