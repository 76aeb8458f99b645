/*
 * Declares two setup callbacks for implementers; the shown code enforces no call order.
 */
package com.lorsalia.util.base

interface BaseView {
    fun setupEnv()
    fun setupListeners()
}
