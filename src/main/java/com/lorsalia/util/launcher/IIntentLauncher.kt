/*
 * Launchers start with an optional T parameter; S appears only in the type.
 */
package com.lorsalia.util.launcher

interface IIntentLauncher<T,S> {
    fun executeLauncher(param: T?)
}
