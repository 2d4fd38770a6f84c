/*
 * Copies query parameters from a pending Firebase Dynamic Link into SplashActivity fields and then
 * signals the callback. Each parameter is checked on its own, so each one found overwrites its
 * activity field and missing ones leave fields unchanged. Every path ends in one onFinished call:
 * with link data, without it, or after an exception.
 */
package app.splash

import android.net.Uri
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import master.feed.news.video.ui.splash.SplashActivity

class DeepLinkSuccessListener(
    private val activity: SplashActivity,
    private val callback: SplashActivity.Callback
) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        val pendingDynamicLinkData = result as PendingDynamicLinkData?
        try {
            if (pendingDynamicLinkData != null) {
                // Get deep link from result (may be null if no link is found)
                var deepLink: Uri? = null
                // Errors in this block, such as a null link failing the !!, are swallowed so that
                // onFinished below still runs.
                try {
                    deepLink = pendingDynamicLinkData.link!!
                    if (deepLink.getQueryParameter("feed_id") != null) {
                        // is_native is read only when feed_id is present; without feed_id, both
                        // are ignored.
                        if (deepLink.getQueryParameter("is_native") != null) activity.isNative =
                            true
                        activity.postId = pendingDynamicLinkData.link
                            ?.getQueryParameter("feed_id")!!
                    }
                    if (deepLink.getQueryParameter("covid_card") != null) activity.covidCard =
                        pendingDynamicLinkData.link?.getQueryParameter("covid_card")!!
                    if (deepLink.getQueryParameter("podcast_id") != null) activity.podcastId =
                        deepLink.getQueryParameter("podcast_id")!!
                    // The three match parameters are taken together, so if any one is missing,
                    // none of filename, matchType or link is set. Example:
                    // "?filename=a&matchType=b" sets nothing here.
                    if (deepLink.getQueryParameter("filename") != null && deepLink.getQueryParameter(
                            "matchType"
                        ) != null && deepLink.getQueryParameter("pwa") != null
                    ) {
                        activity.filename = deepLink.getQueryParameter("filename")!!
                        activity.matchType = deepLink.getQueryParameter("matchType")!!
                        activity.link = deepLink.getQueryParameter("pwa")!!
                    }
                    if (deepLink.getQueryParameter("matchesMode") != null) activity.matchesMode =
                        deepLink.getQueryParameter("matchesMode")!!
                } catch (e: Exception) {
                }
                // Reached after parsing, whether it succeeded or not; the else branch covers a
                // result with no link data.
                callback.onFinished()
            } else callback.onFinished()
        } catch (e: Exception) {
            // The outer catch also calls onFinished, so this path signals completion too.
            e.printStackTrace()
            callback.onFinished()
        }
    }

}
