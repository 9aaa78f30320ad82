/*
 * Holds one lazily built Retrofit client aimed at baseUrl, with a 15 s connect and 30 s read
 * timeout, Gson conversion and an interceptor that adds a Bearer Authorization header. The token
 * comes from the in-memory user first, then from stored preferences when that is null. getService
 * creates API proxies on this shared client.
 */
package com.syrino.ime.ime_flutter.net

import com.syrino.ime.ime_flutter.ext.AppConstant
import com.syrino.ime.ime_flutter.ext.SpUtils
import com.syrino.ime.ime_flutter.service.UserManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitManager {
    /**
     * The backend's address: the system property "ime.baseUrl" when set, else this machine.
     */
    val baseUrl: String = System.getProperty("ime.baseUrl") ?: "http://localhost:8080"

    /**
     * Sends the stored login token with each request.
     */
    val tokenInterceptor = Interceptor { chain ->
        val token = UserManager.userInfo?.token ?: SpUtils.getInstance().decodeString(AppConstant.LOGIN_TOKEN)
        val request = chain.request().newBuilder()
        // A null or empty token sends the request unchanged rather than a bare "Bearer " header.
        if (!token.isNullOrEmpty()) request.header("Authorization", "Bearer $token")
        chain.proceed(request.build())
    }

    /**
     * Built on first use, so the client and its timeouts are created once and shared by every
     * service.
     */
    private val retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(tokenInterceptor)
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Each call creates a new proxy, but all proxies share the one client and its interceptor.
     */
    fun <T> getService(service: Class<T>): T = retrofit.create(service)
}
