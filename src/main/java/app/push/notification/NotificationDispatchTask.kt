/*
 * Runs as a Runnable, posted to the main looper by NotificationStorageTask, and hands a
 * notification's extras to one of the service's type-specific display methods, picked by the
 * "notificationType" extra.
 */
package app.push.notification

import android.content.Context
import android.os.Bundle
import android.util.Log

import com.calvetec.pushNotifications.MyFirebaseMessagingService

class NotificationDispatchTask(val extras: Bundle, val service: MyFirebaseMessagingService, val context: Context) : Runnable {

        // Routes the notification to the handler for its type
        override fun run() {
            // A missing key gives the empty string, which matches no branch and so takes the
            // default path.
            when(extras.getString("notificationType","")){
                "Z"->service.showNotificationTypeZ(context,extras)
                "R"->service.showNotificationTypeR(context,extras)
                "O"->service.showNotificationTypeO(context,extras)
                "N"->service.showNotificationTypeN(context,extras)
                else->{
                    Log.d("PushFCMService", "onMessageReceived: in else part")
                    // Any unknown or absent type is shown through the service's
                    // DefaultNotificationTask, started with execute().
                    service.DefaultNotificationTask(context,extras).execute()
                }
            }
        }

    }
