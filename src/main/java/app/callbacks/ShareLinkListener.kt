/*
 * Shares a news post once a Firebase short dynamic link is ready. The message joins
 * prefix.element, the short link, the two suffix strings around AdConfig.shareUrl, and the app
 * package name. Depending on shareToWhatsapp, it is sent straight to WhatsApp or through the
 * system share chooser.
 */
package app.callbacks

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.AdConfig
import com.calvetec.newsfeedsdk.activity.NewsFeedPageActivity
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.ShortDynamicLink
import kotlin.jvm.internal.Ref
import live.cricket.scores.app.R

/**
 * Because prefix is an ObjectRef, the text used is whatever element holds when the link arrives,
 * not what it held when this listener was built.
 */
class ShareLinkListener(private val prefix: Ref.ObjectRef<String>,
                        private val context: Context,
                        private val activity: NewsFeedPageActivity,
                        private val shareToWhatsapp: Boolean) : OnSuccessListener<ShortDynamicLink> {
    override fun onSuccess(shortDynamicLink: ShortDynamicLink) {
        val shortLink = "${prefix.element}${shortDynamicLink.shortLink}${context.getString(R.string.dynamic_link_url_suffix)} ${AdConfig.shareUrl} ${context.getString(R.string.dynamic_link_url_suffix2)}${activity.packageName}"
        if (shareToWhatsapp) {
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, shortLink)
                type = "text/plain"
                // Setting the package means only WhatsApp may handle the intent. If WhatsApp is
                // not installed, startActivity throws ActivityNotFoundException, which is caught
                // below.
                `package` = "com.whatsapp"
            }
            try {
                context.startActivity(sendIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show()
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
