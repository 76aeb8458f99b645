package com.lorsalia.util.base

import android.util.Log
import androidx.compose.runtime.mutableStateOf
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
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {
    protected val errorLiveData = SingleEvent<ServiceError>()
    var errorObserver: LiveData<ServiceError> = errorLiveData
    val progress = MutableStateFlow(false)
    val messageWrapper = mutableStateOf(MessageWrapper())

    protected val actionLiveData = SingleEvent<NavAction>()
    var actionObserver: LiveData<NavAction> = actionLiveData

    protected val messageLiveData = SingleEvent<String>()
    var messageObserver: LiveData<String> = messageLiveData

    protected val intentLiveData = SingleEvent<Event<ActivityEvent>>()
    var intentObserver: LiveData<Event<ActivityEvent>> = intentLiveData

    protected val errorMessage = "No se pudo completar la operaci\u00f3n, int\u00e9ntelo de nuevo"
    protected val validateMessage = "Campo requerido"

    // The default error callback does nothing; errors are always reported through manageError.
    fun <T> baseApiCall(
        call: Flow<ServiceResult<T>>,
        error: (ServiceError) -> Unit = {},
        response: (T) -> Unit
    ) {
        // The collection runs in viewModelScope, so it is cancelled when the ViewModel is cleared
        // and no callback fires after that.
        viewModelScope.launch {
            // Every emission is handled, so a flow that emits several results calls response once
            // for each. Results that are neither Success nor Error are ignored.
            call.collect { result ->
                if (result is ServiceResult.Success) {
                    response(result.data)
                } else if (result is ServiceResult.Error) {
                    // The overridable manageError runs before the caller's callback, so the shared
                    // error event is posted even when a custom error handler is passed.
                    manageError(result.error)
                    error(result.error)
                }
            }
        }
    }

    // Only successful results are delivered; failures are ignored.
    fun <T> baseBackgroundCall(
        call: Flow<ServiceResult<T>>,
        response: (T) -> Unit
    ) {
        viewModelScope.launch {
            call.collect { result ->
                if (result is ServiceResult.Success) {
                    response(result.data)
                }
            }
        }
    }

    open fun manageError(error: ServiceError) {
        Log.e("service error", "${error.message}, ${error.code}")
        // postValue lets this be called from a background thread.
        errorLiveData.postValue(error)
    }
}
