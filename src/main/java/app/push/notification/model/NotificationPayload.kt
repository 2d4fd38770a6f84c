/*
 * Gson model of one fetched notification: an id and a data string that holds a JSON object, with
 * value equality over both fields.
 */
package app.push.notification.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationPayload {

    @SerializedName("id")
    @Expose
    var notificationId: String = ""

    @SerializedName("data")
    @Expose
    var data: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationPayload) return false

        if (notificationId != other.notificationId) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, id hash 2 and data hash 5 give 2 × 31 + 5 = 67. Equal payloads share both
        // hashes and so hash alike.
        var result = notificationId.hashCode() * 31
        result += data.hashCode()
        return result
    }

    override fun toString(): String {
        return "NotificationPayloadModel(id=$notificationId, data=$data)"
    }
}
