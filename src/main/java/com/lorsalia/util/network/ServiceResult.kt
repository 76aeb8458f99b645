/*
 * Wraps a call's outcome: a non-null body on success, or a ServiceError.
 */
package com.lorsalia.util.network

sealed class ServiceResult<out T : Any> {
    data class Success<out T: Any>(val body: T): ServiceResult<T>()
    data class Error(val error: ServiceError) : ServiceResult<Nothing>()
}
