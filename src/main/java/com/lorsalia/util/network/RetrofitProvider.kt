/*
 * Builds Retrofit service implementations from the settings in NetworkParams. retrofitProvider
 * combines a lenient Gson converter, a coroutine call adapter and an OkHttp client. Each call
 * builds all three anew, so NetworkParams changes apply to the next call but not to services
 * already created. provideDataSource passes the reified interface type to Retrofit.create.
 */
package com.lorsalia.util.network

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitProvider {
    companion object {

        private fun gsonProvider(): Gson {
            return GsonBuilder().apply {
                // IDENTITY keeps JSON keys equal to the field names, and setLenient accepts
                // loosely formed JSON.
                this.setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                setLenient()
            }.create()
        }

        private fun httpProvider(): OkHttpClient {
            val httpLogging = HttpLoggingInterceptor().apply {
                this.level = HttpLoggingInterceptor.Level.BODY
            }
            return OkHttpClient.Builder().apply {
                if (NetworkParams.isDebug) {
                    this.addInterceptor(httpLogging)
                }
                this.addInterceptor(object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        // Headers are added rather than replaced, so a baseHeaders key matching an
                        // existing header, Content-Type included, is sent twice.
                        val request = chain.request().newBuilder()
                            .addHeader("Content-Type", "application/json")

                        NetworkParams.baseHeaders.forEach {
                            request.addHeader(it.key, it.value)
                        }
                        return chain.proceed(request.build())
                    }
                })
            }.build()
        }

        fun retrofitProvider(): Retrofit {
            return Retrofit.Builder()
                .baseUrl(NetworkParams.baseUrl)
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create(gsonProvider()))
                .client(httpProvider())
                .build()
        }

        /**
         * Being inline and reified lets T's class reach Retrofit.create, which needs T to be an
         * interface.
         */
        inline fun <reified T : ServiceSource> provideDataSource(): T {
            return retrofitProvider().create(T::class.java)
        }
    }
}
