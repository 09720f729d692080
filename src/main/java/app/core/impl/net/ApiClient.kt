/*
 * Builds and caches the Retrofit instance that every API interface is created from, plus the
 * addresses of the web pages that sit beside the API. The retrofit getter checks the configured
 * base URL on every call and rebuilds when it differs from the cached one. All the create aliases
 * and web-page helpers go through that getter, so they always follow the current setting. The
 * named fields all point at this same object.
 */
package app.core.impl.net

import app.core.impl.net.RequestLogInterceptor
import app.net.interceptor.ResponseInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's one Retrofit over one OkHttp client. Its base URL is a setting: the system property
 * "dorrovio.api.url" (the real backend's address is not in this source).
 */
object ApiClient {
    @JvmField
    val instance: ApiClient = this

    private var built: Retrofit? = null

    @JvmStatic
    val retrofit: Retrofit
        /**
         * The getter is synchronized, so two threads never build two instances at once.
         */
        @Synchronized get() {
            val url = System.getProperty("dorrovio.api.url", "http://localhost:8080/")
            val current = built
            // The cached instance is reused only while its base URL string matches the setting
            // exactly.
            if (current != null && current.baseUrl().toString() == url) return current
            // A rebuild also creates a new OkHttp client. The logging interceptor is added first,
            // so it sees each request before the response interceptor does.
            val client = OkHttpClient.Builder()
                .addInterceptor(RequestLogInterceptor())
                .addInterceptor(ResponseInterceptor())
                .build()
            return Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .also { built = it }
        }

    /** The same client under the other names the code reaches it by. */
    @JvmField
    val service: ApiClient = this

    @JvmField
    val shared: ApiClient = this

    @JvmField
    val client: ApiClient = this

    @JvmField
    val apiCreator: ApiClient = this

    @JvmStatic
    fun <T> create(service: Class<T>): T = retrofit.create(service)

    @JvmStatic
    fun <T> get(service: Class<T>): T = create(service)

    @JvmStatic
    fun <T> getApi(service: Class<T>): T = create(service)

    @JvmStatic
    fun <T> getInstance(service: Class<T>): T = create(service)

    fun <T> getService(service: Class<T>): T = create(service)

    /**
     * The web pages the app shows in its web dialogs. Their real addresses are not in this source:
     * they are pages on the same server as the API, under "web/".
     */
    @JvmStatic
    fun getServiceUrl(): String = webPage("service")

    @JvmStatic
    fun getFeedbackUrl(): String = webPage("feedback")

    @JvmStatic
    fun getQuestionUrl(): String = webPage("question")

    /** The income breakdown page (IncomeActivity). */
    @JvmStatic
    fun getIncomeUrl(): String = webPage("income")

    /**
     * The page is resolved against the base URL; for example, a base path /api/ gives
     * /api/web/service. A result that can't be resolved gives an empty string.
     */
    private fun webPage(name: String): String = retrofit.baseUrl().resolve("web/$name")?.toString() ?: ""
}
