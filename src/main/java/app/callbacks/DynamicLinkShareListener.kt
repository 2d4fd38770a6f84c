/*
 * Turns a newly created Firebase short dynamic link into a plain-text share. The text is the short
 * link followed by two string resources, AdConfig.shareUrl and the activity's package name. It
 * goes straight to WhatsApp when whatsAppShare is true, otherwise through the system share
 * chooser.
 */
package app.callbacks

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.AdConfig
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.ShortDynamicLink
import live.cricket.scores.app.R

/**
 * Listener for dynamic link share success
 */
class DynamicLinkShareListener(
    private val context: Context,
    private val postActivity: Activity,
    private val whatsAppShare: Boolean
) : OnSuccessListener<ShortDynamicLink> {
    
    override fun onSuccess(dynamicLink: ShortDynamicLink) {
        // Example: short link L gives L + suffix + " " + shareUrl + " " + suffix2 + packageName;
        // no separator is added before the package name.
        val suffix = context.getString(R.string.dynamic_link_url_suffix) + " " + AdConfig.shareUrl + ' ' +
                context.getString(R.string.dynamic_link_url_suffix2) + postActivity.packageName
        val i = Intent(Intent.ACTION_SEND)
        i.type = "text/plain"
        i.putExtra(Intent.EXTRA_TEXT, dynamicLink.shortLink.toString() + suffix)
        if (whatsAppShare) {
            i.setPackage("com.whatsapp")
            try {
                context.startActivity(i)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, "Whatsapp have not been installed.", Toast.LENGTH_SHORT)
                    .show()
            }
        } else {
            context.startActivity(
                Intent.createChooser(
                    i,
                    "Share via"
                )
            )
        }
    }
}
