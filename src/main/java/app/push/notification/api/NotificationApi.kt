/*
 * Retrofit call for GET "notifications", sending the Authorization header and the package_id
 * query, and returning the list of NotificationPayload objects that NotificationStorageTask
 * consumes.
 */
package app.push.notification.api

import app.push.notification.model.NotificationPayload

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface NotificationApi {
    @GET("notifications")
    fun fetchNotifications(@Header("Authorization") authorization: String,
                           @Query("package_id") packageId: String
    ): Call<ArrayList<NotificationPayload>>
}
