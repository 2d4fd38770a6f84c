/*
 * Handles a resolved Firebase dynamic link for the post detail screen. When link data arrives, it
 * logs the link. It then reads feed_id from the activity's launch intent URI, not from the
 * resolved link. It stores that id on the activity and loads the post. A URI that has no feed_id
 * shows an error toast and closes the screen.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import com.calvetec.newsfeedsdk.activity.PostNativeDetailActivity
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import live.cricket.scores.app.R
import java.util.Locale

class DynamicLinkListener(
    private val activity: PostNativeDetailActivity,
    private val context: Context
) : OnSuccessListener<PendingDynamicLinkData> {
    override fun onSuccess(pendingDynamicLinkData: PendingDynamicLinkData?) {

        // A null result means no link was pending, so nothing happens and the screen stays open.
        if (pendingDynamicLinkData != null) {
            // Get deep link from result (may be null if no link is found).
            val deepLink = pendingDynamicLinkData.link
            Log.d("Firebase", deepLink.toString())
            val intent: Intent = activity.intent
            var data: Uri? = intent.data
            if (data != null) {
                // The lowercase copy is used only for this contains check. The lookup below reads
                // the original URI, so the letter case of the parameter name matters there.
                val url: String = data.toString().lowercase(Locale.getDefault())
                if (url.contains("feed_id")) {
                    if (data.getQueryParameter("feed_id") != null) {
                        val feedId = data.getQueryParameter("feed_id")
                        activity.feedId = feedId
                        activity.loadPost(feedId!!)
                    }
                } else {
                    Toast.makeText(
                        context,
                        activity.getString(R.string.error_some_issue_occurred),
                        Toast.LENGTH_SHORT
                    ).show()
                    activity.finish()
                }
            }
        }
    }
}
