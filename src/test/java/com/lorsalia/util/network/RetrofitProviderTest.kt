/*
 * Runs RetrofitProvider against a MockWebServer. One test checks that a service built from
 * NetworkParams parses the JSON body, sends the fixed and configured headers, and logs the body in
 * debug mode. The other checks that an empty base URL is refused. NetworkParams is a shared
 * object, so @After puts it back for the tests that follow.
 */
package com.lorsalia.util.network

import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.http.GET
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

class RetrofitProviderTest {
    data class Item(val name: String, val count: Int)

    interface ItemService : ServiceSource {
        @GET("items/1")
        suspend fun item(): Item
    }

    private val server = MockWebServer()
    private val logged = StringBuilder()
    /**
     * OkHttp's logging ends up in java.util.logging under this logger name, so the handler
     * collects the logged lines into `logged`.
     */
    private val okHttpLog = Logger.getLogger(OkHttpClient::class.java.name)
    private val logHandler = object : Handler() {
        override fun publish(record: LogRecord) { logged.append(record.message).append('\n') }
        override fun flush() {}
        override fun close() {}
    }

    /**
     * The handler is removed and baseUrl and baseHeaders are reset because they outlive the test.
     */
    @After
    fun stop() {
        okHttpLog.removeHandler(logHandler)
        server.shutdown()
        NetworkParams.baseUrl = ""
        NetworkParams.baseHeaders.clear()
    }

    @Test
    fun serviceParsesJsonAndSendsHeaders() {
        okHttpLog.addHandler(logHandler)
        server.enqueue(MockResponse().setBody("""{"name":"pan","count":2}"""))
        NetworkParams.baseUrl = server.url("/").toString()
        NetworkParams.isDebug = true
        NetworkParams.baseHeaders["Authorization"] = "Bearer abc"

        val item = runBlocking { RetrofitProvider.provideDataSource<ItemService>().item() }

        assertEquals(Item("pan", 2), item)
        val request = server.takeRequest()
        assertEquals("/items/1", request.path)
        // The GET carries a JSON Content-Type although it has no body, so the provider adds that
        // header to every request, next to those from baseHeaders.
        assertEquals("application/json", request.getHeader("Content-Type"))
        assertEquals("Bearer abc", request.getHeader("Authorization"))
        assertTrue(logged.contains("""{"name":"pan","count":2}"""))
    }

    /**
     * provideDataSource refuses an empty base URL with IllegalArgumentException at build time,
     * before any request is made.
     */
    @Test(expected = IllegalArgumentException::class)
    fun emptyBaseUrlIsRefused() {
        NetworkParams.baseUrl = ""
        RetrofitProvider.provideDataSource<ItemService>()
    }
}
