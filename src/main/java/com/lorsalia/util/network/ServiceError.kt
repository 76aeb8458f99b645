package com.lorsalia.util.network

/**
 * A failed service call: the HTTP code as text ("1" when there is none) and its message.
 */
data class ServiceError(val code: String, val message: String)
