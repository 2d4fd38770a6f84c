/*
 * Builds a share message once Firebase Dynamic Links returns a short link. The message joins, in
 * order: prefix, the short link, a suffix string, AdConfig.shareUrl, a second string and the app's
 * package name. If isWhatsApp is exactly "true", it sends the text straight to the WhatsApp
 * package. Otherwise it opens the system share chooser.
 */
package app.alerts

import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.ShortDynamicLink
import app.AdConfig
import kotlin.jvm.internal.Ref
import live.cricket.scores.app.R

/**
 * prefix is read only when the link arrives, so it uses whatever value it holds at that moment.
 */
class ShareLinkListener(val prefix: Ref.ObjectRef<String>, val owner: WebViewFragment, val isWhatsApp: String) :
    OnSuccessListener<Any> {
    override fun onSuccess(result: Any) {
        // The result must be a ShortDynamicLink, or the cast throws.
        val shortLink = (result as ShortDynamicLink).shortLink

        // requireContext throws if owner is no longer attached when the link arrives.
        val urlSuffix = owner.requireContext().getString(R.string.dynamic_link_url_suffix)

        val shareMessage = "${prefix.element}$shortLink$urlSuffix ${AdConfig.shareUrl} ${
            owner.requireContext().getString(R.string.dynamic_link_url_suffix2)
        }${owner.requireContext().packageName}"

        if (isWhatsApp == "true") {
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                `package` = "com.whatsapp"
                putExtra(Intent.EXTRA_TEXT, shareMessage)
            }

            try {
                owner.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // Only a missing WhatsApp activity is caught; the chooser branch has no such
                // handling.
                Toast.makeText(owner.context, "WhatsApp is not installed!", Toast.LENGTH_SHORT)
                    .show()
            }
        } else {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, shareMessage)
            }
            owner.startActivity(Intent.createChooser(shareIntent, "Share via"))
        }
    }


}
