/*
 * Carries a mutable title and message pair; both start empty when omitted.
 */
package com.lorsalia.util.wrapper

data class MessageWrapper(var title: String = "",
                          var message: String = "")
