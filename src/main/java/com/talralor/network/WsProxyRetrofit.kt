package com.talralor.network

import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit clients for the app's backend and the two payment gateways. Each base URL is a
 * setting; setting one drops the client built for the old URL.
 */
object WsProxyRetrofit {
    /**
     * Retrofit requires each base URL to end in a slash. Services already created from the old
     * client keep calling the old URL.
     */
    @JvmStatic
    var baseUrl = "http://127.0.0.1:8080/"
        set(value) { field = value; client = null }

    @JvmStatic
    var paymentBaseUrl = "http://127.0.0.1:8081/"
        set(value) { field = value; paymentClient = null }

    @JvmStatic
    var jazzCashBaseUrl = "http://127.0.0.1:8082/"
        set(value) { field = value; jazzCashClient = null }

    private var client: Retrofit? = null
    private var paymentClient: Retrofit? = null
    private var jazzCashClient: Retrofit? = null

    // Answers are handed to the callers on the main thread, where they update the screens.
    private fun build(url: String): Retrofit = Retrofit.Builder().baseUrl(url)
        .client(OkHttpClient.Builder().build())
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .addConverterFactory(GsonConverterFactory.create()).build()

    /**
     * Built on first use, and again after baseUrl changes.
     */
    @JvmStatic
    fun getClient(): Retrofit? {
        if (client == null) client = build(baseUrl)
        return client
    }

    @JvmStatic
    fun getClientForPayment(): Retrofit? {
        if (paymentClient == null) paymentClient = build(paymentBaseUrl)
        return paymentClient
    }

    @JvmStatic
    fun getClientForJazzCash(): Retrofit? {
        if (jazzCashClient == null) jazzCashClient = build(jazzCashBaseUrl)
        return jazzCashClient
    }

    /**
     * Creates a new service proxy on each call. The !! holds because getClient has just built the
     * client.
     */
    @JvmStatic
    fun getApiInterface(): APIInterface = getClient()!!.create(APIInterface::class.java)
}
