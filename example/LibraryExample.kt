package com.lorsalia.util.example

import android.os.Looper
import com.lorsalia.util.base.BaseViewModel
import com.lorsalia.util.common.NumberSpeller
import com.lorsalia.util.common.Util
import com.lorsalia.util.common.parseTypeMime
import com.lorsalia.util.event.NavAction
import com.lorsalia.util.extension.formatFullDate
import com.lorsalia.util.extension.formatTimeMissingInSeconds
import com.lorsalia.util.extension.operationNumberFormat
import com.lorsalia.util.extension.plusDays
import com.lorsalia.util.extension.toStringAsRounded
import com.lorsalia.util.network.NetworkParams
import com.lorsalia.util.network.RetrofitProvider
import com.lorsalia.util.network.ServiceResult
import com.lorsalia.util.network.ServiceSource
import com.lorsalia.util.persistence.keystore.SecureKeyStore
import com.lorsalia.util.persistence.preference.ModelPreference
import com.lorsalia.util.stubs.AndroidKeyStoreProvider
import com.lorsalia.util.view.ButtonCheckable
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.flow.flow
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.http.GET
import java.net.InetSocketAddress
import java.util.Date

/**
 * What an Android app does with each part of the library, printed; it asserts nothing.
 * Runs under Robolectric with `mvn test -Dtest=LibraryExample -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
class LibraryExample {
    data class Profile(val name: String, val visits: Int)

    interface ProfileService : ServiceSource {
        @GET("profile")
        suspend fun profile(): Profile

        @GET("missing")
        suspend fun missing(): Profile
    }

    object OpenProfile : NavAction

    class ProfileViewModel(private val service: ProfileService) : BaseViewModel() {
        /**
         * The body arrives through baseApiCall's response callback on the main thread, so the
         * caller must let the main looper run before reading it.
         */
        fun load(onProfile: (Profile) -> Unit) =
            baseApiCall(flow { emit(ServiceResult.Success(service.profile())) }, response = onProfile)

        /**
         * For the 404, the suspend call throws an HttpException instead of returning, so nothing
         * is emitted and baseApiCall posts a ServiceError with code "404" to errorObserver; the
         * empty lambda is the unused success callback.
         */
        fun loadMissing() = baseApiCall(flow { emit(ServiceResult.Success(service.missing())) }) {}

        /**
         * postValue queues the action for the main thread, so it is seen only after awaitMain runs
         * the looper.
         */
        fun open() = actionLiveData.postValue(OpenProfile)
    }

    @Test
    fun run() {
        println("1234.56 -> " + NumberSpeller().spelling(1234.56))
        println("Lima to Cusco -> %.1f km".format(Util.getDistance("-12.0464", "-77.0428", "-13.5320", "-71.9675")))
        println("pdf -> " + "pdf".parseTypeMime())
        println("42 -> ${42.operationNumberFormat()}, 5400 s -> ${5400.formatTimeMissingInSeconds()}, 3.14159 -> ${3.14159.toStringAsRounded(2)}")
        println("in 30 days -> " + Date().plusDays(30).formatFullDate())

        AndroidKeyStoreProvider.install()
        val keyStore = SecureKeyStore()
        // encrypt returns a nullable pair; its second element is the ciphertext, and decrypt takes
        // the whole pair back.
        val secret = keyStore.encrypt("session", "my secret token")!!
        println("encrypted ${secret.second.size} bytes, decrypted -> " + keyStore.decrypt("session", secret))

        val app = RuntimeEnvironment.getApplication()
        // A second ModelPreference instance reads what the first one wrote, so the value is kept
        // in storage and not only in the object.
        ModelPreference(app).putObject("profile", Profile("Ana", 3))
        println("read back -> " + ModelPreference(app).getObject("profile", Profile::class.java))

        val button = ButtonCheckable(app).apply { toggle() }
        // toggle turns the unchecked button checked, so both isChecked and the drawable state show
        // it.
        println("button toggled -> checked=${button.isChecked}, state_checked=${android.R.attr.state_checked in button.drawableState}")

        // The app's backend: answers from the request, echoing the client header it gets.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Port 0 lets the system pick a free port, which is read back through server.address.port.
        // Each reply echoes the X-Client header as the name, so the printed profile shows whether
        // baseHeaders went out; the 404 reply carries the same body.
        server.createContext("/") { exchange ->
            val found = exchange.requestURI.path == "/profile"
            val body = """{"name":"${exchange.requestHeaders.getFirst("X-Client")}","visits":7}""".toByteArray()
            exchange.sendResponseHeaders(if (found) 200 else 404, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            NetworkParams.baseUrl = "http://127.0.0.1:${server.address.port}/"
            // RetrofitProviderTest shows that debug mode logs the response bodies; here that
            // logging is off.
            NetworkParams.isDebug = false
            NetworkParams.baseHeaders["X-Client"] = "example-app"
            val viewModel = ProfileViewModel(RetrofitProvider.provideDataSource())
            // observeForever needs no lifecycle owner, so these observers stay attached for the
            // rest of the run.
            viewModel.actionObserver.observeForever { println("action -> ${it.javaClass.simpleName}") }
            viewModel.errorObserver.observeForever { println("error -> ${it.code} ${it.message}") }
            var profile: Profile? = null
            viewModel.load { profile = it }
            awaitMain { profile != null }
            println("GET /profile -> $profile")
            viewModel.loadMissing()
            awaitMain { viewModel.errorObserver.value != null }
            viewModel.open()
            awaitMain { viewModel.actionObserver.value != null }
        } finally {
            // The call sits in finally so the port is released even when a call throws; 0 means
            // the server does not wait for open exchanges.
            server.stop(0)
        }
    }

    // Responses come back to the main thread: let its looper run until they are there.
    private fun awaitMain(done: () -> Boolean) {
        // It gives up after 500 rounds, about 5 s of sleep, without throwing, so a response that
        // comes late only leaves the printed value unset.
        repeat(500) {
            // idle runs every task already queued on the paused main looper, including posted
            // LiveData values.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }
}
