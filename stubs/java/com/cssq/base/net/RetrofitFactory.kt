// Stand-in for the maker's net library (com.cssq.base.net): builds Retrofit services (Gson over OkHttp).
// The system property citybus.serviceUrl, when set, replaces the base URL the code passes; it is read
// on every request.
package com.cssq.base.net

import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitFactory private constructor() {
    companion object {
        val instance by lazy { RetrofitFactory() }
    }

    /** [debug] is the maker's flag; this stand-in has no debug mode. */
    fun <T> create(debug: Boolean, baseUrl: String, service: Class<T>): T {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val req = chain.request()
            val to = System.getProperty("citybus.serviceUrl")
            chain.proceed(if (to == null) req else req.newBuilder()
                .url(HttpUrl.get(to).resolve(req.url().toString().removePrefix(baseUrl))!!).build())
        }.build()
        return Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(service)
    }
}
