/*
 * Pairs a View with a message string; both fields stay reassignable, and equality compares both.
 */
package com.lorsalia.util.base

import android.view.View

data class BaseErrorView(
        var view: View,
        var message: String
)
