/*
 * Checks how BaseViewModel hands results back. baseApiCall raises progress while the flow runs and
 * gives the body to its callback. Every failure reaches errorObserver and then the error callback:
 * an Error result, an HttpException or any other exception. baseBackgroundCall passes on successes
 * only, and messageObserver delivers each message once. Each test gets a new ScreenViewModel whose
 * errorObserver fills `observed` from construction; `call` collects the error callback into
 * `called`.
 */
package com.lorsalia.util.base

import android.os.Looper
import com.lorsalia.util.network.ServiceError
import com.lorsalia.util.network.ServiceResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {
    /**
     * postValue queues the message, so observers get it only after idle().
     */
    class ScreenViewModel : BaseViewModel() {
        fun say(text: String) = messageLiveData.postValue(text)
    }

    private val viewModel = ScreenViewModel()
    private val observed = mutableListOf<ServiceError>()
    private val called = mutableListOf<ServiceError>()

    init {
        viewModel.errorObserver.observeForever { observed += it }
    }

    private fun <T : Any> call(flow: Flow<ServiceResult<T>>) =
        viewModel.baseApiCall(flow, error = { called += it }) { }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun apiCallDeliversBodyWithProgress() {
        var progressWhileRunning = false
        var body = ""
        // No idle() runs before the asserts, so the body and the reset of progress must already be
        // done when baseApiCall returns; the read inside the flow shows progress was true during
        // collection.
        viewModel.baseApiCall(flow {
            progressWhileRunning = viewModel.progress.value
            emit(ServiceResult.Success("cuerpo"))
        }) { body = it }
        assertEquals("cuerpo", body)
        assertEquals(true, progressWhileRunning)
        assertFalse(viewModel.progress.value)
    }

    @Test
    fun apiCallErrorsReachObserverThenCallback() {
        val error = ServiceError("404", "no encontrado")
        call(flowOf(ServiceResult.Error(error)))
        idle()
        assertEquals(listOf(error), observed)
        assertEquals(listOf(error), called)

        // An HTTP 503 becomes code "503" as text, and the same ServiceError reaches both the
        // observer and the callback.
        call(flow<ServiceResult<String>> { throw HttpException(Response.error<String>(503, "".toResponseBody())) })
        idle()
        assertEquals("503", called.last().code)
        assertEquals(called.last(), observed.last())
        assertFalse(viewModel.progress.value)

        // A failure without an HTTP code gets code "1" and the exception's message. A count of 3
        // shows each of the three failures reached the observer exactly once.
        call(flow<ServiceResult<String>> { throw IllegalStateException("sin red") })
        idle()
        assertEquals(ServiceError("1", "sin red"), called.last())
        assertEquals(3, observed.size)
    }

    @Test
    fun backgroundCallDeliversSuccessAndSwallowsErrors() {
        val bodies = mutableListOf<String>()
        viewModel.baseBackgroundCall(flowOf(ServiceResult.Success("uno"))) { bodies += it }
        // The Error result reaches neither the success callback nor errorObserver, so background
        // failures go unreported.
        viewModel.baseBackgroundCall(flowOf(ServiceResult.Error(ServiceError("500", "x")))) { bodies += "error" }
        idle()
        assertEquals(listOf("uno"), bodies)
        assertEquals(emptyList<ServiceError>(), observed)
    }

    @Test
    fun singleEventReachesAnObserverOnce() {
        val first = mutableListOf<String>()
        val second = mutableListOf<String>()
        viewModel.messageObserver.observeForever { first += it }
        viewModel.say("hola")
        idle()
        // This observer misses "hola", which was already taken, and also misses "adios", because
        // the first-registered observer takes the shared pending flag first.
        viewModel.messageObserver.observeForever { second += it }
        idle()
        viewModel.say("adios")
        idle()
        assertEquals(listOf("hola", "adios"), first)
        assertEquals(emptyList<String>(), second)
    }
}
