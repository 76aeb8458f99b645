/*
 * Runs service flows in viewModelScope and reports their state to the UI. baseApiCall collects a
 * Flow of ServiceResult, raising progress when collection starts and lowering it after each
 * emission or on an exception. Errors go first to manageError, which logs them and posts them to
 * errorLiveData, and then to the caller's error callback. baseBackgroundCall collects the same
 * kind of flow but only logs failures. Subclasses post navigation actions, messages and activity
 * events through the protected SingleEvent fields, and the UI reads them through the matching
 * LiveData properties.
 */
package com.lorsalia.util.base

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorsalia.util.event.ActivityEvent
import com.lorsalia.util.event.Event
import com.lorsalia.util.event.NavAction
import com.lorsalia.util.event.SingleEvent
import com.lorsalia.util.network.ServiceError
import com.lorsalia.util.network.ServiceResult
import com.lorsalia.util.wrapper.MessageWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import retrofit2.HttpException

open class BaseViewModel : ViewModel() {

    protected val errorLiveData = SingleEvent<ServiceError>()
    /**
     * Typed as LiveData so observers cannot post; the actions, messages and intents below follow
     * the same pattern.
     */
    var errorObserver: LiveData<ServiceError> = errorLiveData
    /**
     * Subclasses may override this, but an override that skips postValue leaves errorObserver
     * without the error. postValue also lets it be called from a background thread.
     */
    open fun manageError(error: ServiceError) {
        Log.e("service error", error.message + ", " + error.code)
        errorLiveData.postValue(error)
    }

    val progress = MutableStateFlow(false)

    val messageWrapper = MutableStateFlow(MessageWrapper())
    protected val actionLiveData = SingleEvent<NavAction>()
    var actionObserver: LiveData<NavAction> = actionLiveData
    protected val messageLiveData = SingleEvent<String>()
    var messageObserver: LiveData<String> = messageLiveData
    protected val intentLiveData = SingleEvent<Event<ActivityEvent>>()
    var intentObserver: LiveData<Event<ActivityEvent>> = intentLiveData

    protected val errorMessage = "No se pudo completar la operación, inténtelo de nuevo"
    protected val validateMessage = "Campo requerido"

    /**
     * Collects [call], toggling [progress] while it runs; failures and thrown
     * exceptions are reported through [manageError] and then [error].
     */
    fun <T : Any> baseApiCall(
        call: Flow<ServiceResult<T>>,
        error: (ServiceError) -> Unit = {},
        response: (T) -> Unit
    ) {
        viewModelScope.launch {
            call.onStart {
                // Runs before upstream emits anything, so progress stays true while the first
                // result is awaited.
                progress.value = true
            }.catch { throwable ->
                val apiError = when (throwable) {
                    is HttpException -> ServiceError("${throwable.code()}", throwable.message())
                    else -> ServiceError("1", throwable.localizedMessage ?: "")
                }
                // An exception ends collection, so the reset in collect is never reached for it;
                // progress is cleared here instead.
                progress.value = false
                manageError(apiError)
                error(apiError)
            }.collect { result ->
                when (result) {
                    is ServiceResult.Error -> {
                        manageError(result.error)
                        error(result.error)
                    }
                    is ServiceResult.Success -> {
                        response(result.body)
                    }
                    else -> {}
                }
                progress.value = false
            }
        }
    }

    /**
     * Collects [call] without progress or error reporting; failures are only logged.
     */
    fun <T : Any> baseBackgroundCall(
        call: Flow<ServiceResult<T>>,
        response: (T) -> Unit
    ) {
        viewModelScope.launch {
            // Exceptions are logged and swallowed, so the coroutine ends quietly and response is
            // not invoked.
            call.catch { throwable ->
                Log.e("service error", throwable.localizedMessage.orEmpty())
            }.collect { result ->
                when (result) {
                    is ServiceResult.Error -> {
                        Log.e("service error", result.error.message)
                    }
                    is ServiceResult.Success -> {
                        response(result.body)
                    }
                    else -> {}
                }
            }
        }
    }

}
