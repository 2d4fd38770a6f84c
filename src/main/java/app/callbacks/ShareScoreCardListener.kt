/*
 * Shares a scorecard link once a Firebase short dynamic link is ready, with the same
 * WhatsApp-or-chooser routing as ShareLinkListener but no prefix. The text is the short link, two
 * spaces, the first suffix string, AdConfig.shareUrl, the second suffix and the package name.
 */
package app.callbacks

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.AdConfig
import android.app.Activity
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.ShortDynamicLink
import live.cricket.scores.app.R

class ShareScoreCardListener(private val context: Context,
                             private val activity: Activity,
                             private val shareToWhatsapp: Boolean) : OnSuccessListener<ShortDynamicLink> {
    override fun onSuccess(shortDynamicLink: ShortDynamicLink) {
        // AdConfig.shareUrl must be set before a link arrives, because the !! throws otherwise and
        // this callback does not catch it.
        val shortLink = "${shortDynamicLink.shortLink}  ${context.getString(R.string.dynamic_link_url_suffix)} ${AdConfig.shareUrl!!} ${context.getString(R.string.dynamic_link_url_suffix2)}${activity.packageName}"
        if (shareToWhatsapp) {
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, shortLink)
                type = "text/plain"
                // Only WhatsApp may handle this intent, so a missing app surfaces as
                // ActivityNotFoundException and a toast.
                `package` = "com.whatsapp"
            }
            try {
                context.startActivity(sendIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show()
            }
        }else{
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, shortLink)
            }
            val shareIntent = Intent.createChooser(sendIntent, "Share via")
            context.startActivity(shareIntent)
        }
    }

}
