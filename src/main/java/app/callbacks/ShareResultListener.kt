/*
 * Builds a share message once a Firebase short dynamic link has been created, then sends it
 * through WhatsApp or the system chooser. The message is the short link, two spaces, the first
 * suffix string, a space, AdConfig.shareUrl, a space, and then the second suffix string joined
 * directly to the package name.
 */
package app.callbacks

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.AdConfig
import com.calvetec.newsfeedsdk.activity.PWAMatchScoreActivity
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.ShortDynamicLink
import live.cricket.scores.app.R

class ShareResultListener (private val context: Context,
                           private val activity: PWAMatchScoreActivity,
                           private val useWhatsapp: Boolean): OnSuccessListener<ShortDynamicLink> {
    override fun onSuccess(shortDynamicLink: ShortDynamicLink) {
        val shortLink = shortDynamicLink.shortLink
        val linkSuffix = context.getString(R.string.dynamic_link_url_suffix)
        // AdConfig.shareUrl must be set; if it is null, this throws before any intent is built.
        val message = "$shortLink" + "  " + linkSuffix + " " + AdConfig.shareUrl!! + " " + context.getString(
            R.string.dynamic_link_url_suffix2) + activity.packageName
        if (useWhatsapp){
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            // setPackage limits the send to WhatsApp. If WhatsApp is absent, startActivity throws
            // ActivityNotFoundException and the catch below shows a toast.
            share.setPackage("com.whatsapp")
            share.putExtra(Intent.EXTRA_TEXT, message)
            try {
                context.startActivity(share)
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(context, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show()
            }
        }else {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_TEXT, message)
            // The chooser lets the user pick any app that accepts plain text.
            context.startActivity(Intent.createChooser(sendIntent, "Share via"))
        }
    }
}
