/*
 * When a Play services task reports failure, shares the plain post URL instead. The text is
 * postUrl, a SHARE_MESSAGE value from SharedPrefsUtil, the share_link_prefix string and the app
 * package name. It goes straight to WhatsApp when whatsAppShare is true, otherwise through the
 * system chooser. Any exception while building or sending it ends in a generic error toast.
 */
package app.callbacks

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.ads.view.SharedPrefsUtil
import com.google.android.gms.tasks.OnFailureListener
import live.cricket.scores.app.R

/**
 * Callback for share operation failure
 */
class ShareFailureListener(
    private val whatsAppShare: Boolean,
    private val postUrl: String,
    private val context: Context
) : OnFailureListener {
    
    override fun onFailure(e: Exception) {
        try {
            if (whatsAppShare) {
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "text/plain"
                sendIntent.setPackage("com.whatsapp")
                // trimIndent drops the blank first and last lines and the indent, so postUrl
                // "post/42" becomes "post/42\n\n", followed by the message, the prefix and the
                // package name.
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    """
                                        $postUrl


                                        """.trimIndent() + SharedPrefsUtil.getInstance()!!.getPref("SHARE_MESSAGE") + context.getString(
                        R.string.share_link_prefix
                    ) + context.packageName
                )
                // This inner catch handles only a missing WhatsApp; other exceptions, including a
                // null from SharedPrefsUtil.getInstance(), reach the outer catch.
                try {
                    context.startActivity(sendIntent)
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(context, "Whatsapp have not been installed.", Toast.LENGTH_SHORT)
                        .show()
                }
            } else {
                // Same text as the WhatsApp branch, with no target package, so the user picks the
                // app in the chooser.
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "text/plain"
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    """
                                        $postUrl


                                        """.trimIndent() + SharedPrefsUtil.getInstance()!!.getPref("SHARE_MESSAGE") + context.getString(
                        R.string.share_link_prefix
                    ) + context.packageName
                )
                context.startActivity(
                    Intent.createChooser(
                        sendIntent,
                        "Share via"
                    )
                )
            }
        } catch (exc: Exception) {
            Toast.makeText(context, R.string.error_share_post, Toast.LENGTH_SHORT)
                .show()
        }
    }
}
