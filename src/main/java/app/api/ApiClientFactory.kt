package app.api

import app.AdConfig
import app.ads.view.SharedPrefsUtil
import app.push.notification.api.NotificationApi
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

/**
 * Builds the app's services on AdConfig.baseUrl. With needsAuth every request carries the stored
 * JWT_TOKEN as its Authorization header.
 */
class ApiClientFactory {

    fun create(needsAuth: Boolean): FeedApiService? = retrofit(needsAuth).create(FeedApiService::class.java)

    /** The notifications service on the same servers. */
    fun createNotificationApi(needsAuth: Boolean): NotificationApi =
        retrofit(needsAuth).create(NotificationApi::class.java)

    /** Any other service interface on the same servers and client. */
    fun <T> createService(service: Class<T>, needsAuth: Boolean = false): T = retrofit(needsAuth).create(service)

    private fun retrofit(needsAuth: Boolean): Retrofit {
        val key = AdConfig.baseUrl to needsAuth
        return synchronized(clients) { clients.getOrPut(key) { build(key.first, needsAuth) } }
    }

    private fun build(baseUrl: String, needsAuth: Boolean): Retrofit {
        val client = OkHttpClient.Builder()
        if (needsAuth) {
            client.addInterceptor { chain ->
                val token = SharedPrefsUtil.getInstance()?.getString("JWT_TOKEN") ?: ""
                chain.proceed(chain.request().newBuilder().header("Authorization", token).build())
            }
        }
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client.build())
            .addConverterFactory(JsonObjectConverterFactory)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * Gson cannot build an org.json JSONObject, so bodies typed JSONObject are read as plain JSON
     * text here.
     */
    private object JsonObjectConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *>? {
            if (type != JSONObject::class.java) return null
            return Converter<ResponseBody, JSONObject> { body ->
                val text = body.string()
                if (text.isBlank()) JSONObject() else JSONObject(text)
            }
        }
    }

    private companion object {
        /** One client per server address and auth mode. */
        val clients = HashMap<Pair<String, Boolean>, Retrofit>()
    }
}
