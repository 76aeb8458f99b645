/*
 * Shared mutable settings, read by RetrofitProvider each time it builds a client.
 */
package com.lorsalia.util.network

object NetworkParams {
    var baseUrl = ""
    var isDebug = true
    var baseHeaders = hashMapOf<String, String>()
}
