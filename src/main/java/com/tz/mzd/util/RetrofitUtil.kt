/*
 * Builds the shared ApiService from an OkHttp client with logging interceptors and read and write
 * timeouts, Gson conversion and RxJava2 call adapters. newInstance() must run before apiService is
 * read, or the lateinit property throws.
 */
package com.tz.mzd.util

import android.util.Log
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitUtil {
    lateinit var apiService: ApiService
    /**
     * Each call builds a new client and replaces apiService, then returns the same singleton so
     * calls can be chained.
     */
    fun newInstance(): RetrofitUtil {
        val client = OkHttpClient.Builder()
                .addInterceptor(HttpLoggingInterceptor())
                .addNetworkInterceptor(HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message -> Log.d("Test", "RetrofitUtil.HttpLoggingInterceptor---->$message") }))
                .readTimeout(5000, TimeUnit.MILLISECONDS)
                .writeTimeout(3000, TimeUnit.MILLISECONDS)
                .build()

        // When the system property mzd.baseUrl is set, it takes the place of ApiService.baseUrl.
        val retrofit = Retrofit.Builder().baseUrl(System.getProperty("mzd.baseUrl") ?: ApiService.baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).client(client).build()
        apiService = retrofit.create(ApiService::class.java)

        return this
    }
}
