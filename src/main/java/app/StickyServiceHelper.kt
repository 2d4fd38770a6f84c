package app

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import app.ads.model.ReactionType
import app.ads.view.DimensionUtils
import app.ads.view.ReactionDrawableProvider
import app.listener.OnDismissListener
import com.calvetec.newsfeedsdk.service.StickyNotificationService
import live.cricket.scores.app.R

/**
 * Starts and stops the sticky notification service, and shows the reactions popup of a post.
 */
object StickyServiceHelper {

    /** Told which reaction the user picked in the popup. */
    fun interface ReactionListener {
        fun onReaction(reactionType: ReactionType)
    }

    fun start(context: Context) {
        ContextCompat.startForegroundService(context, Intent(context, StickyNotificationService::class.java))
    }

    fun stop(context: Context) {
        context.stopService(Intent(context, StickyNotificationService::class.java))
    }

    /** Whether a service of [serviceClass] of this app is running. */
    fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        @Suppress("DEPRECATION")
        return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == serviceClass.name }
    }

    /**
     * Shows the reaction icons just above [anchor] in [parent]'s window. A tap closes the popup and
     * tells [listener] its ReactionType; [dismissListener] hears when the popup closes. [isNormal]
     * picks the like icon's state (ReactionDrawableProvider).
     */
    fun showPopup(
        anchor: View,
        dismissListener: OnDismissListener?,
        listener: ReactionListener,
        isNormal: Boolean,
        parent: View
    ) {
        val context = anchor.context
        val row = LinearLayout(context)
        row.setBackgroundResource(R.drawable.bg_reactions_popup)
        val popup = PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val size = DimensionUtils.dpToPx(36)
        for (reaction in ReactionType.values()) {
            val icon = ImageView(context)
            icon.setImageDrawable(ReactionDrawableProvider().getReactionDrawable(reaction.toString(), context, isNormal))
            icon.contentDescription = reaction.toString()
            icon.setOnClickListener {
                popup.dismiss()
                listener.onReaction(reaction)
            }
            row.addView(icon, LinearLayout.LayoutParams(size, size))
        }
        popup.setOnDismissListener { dismissListener?.onDismiss() }

        row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        popup.showAtLocation(parent, Gravity.NO_GRAVITY, location[0], location[1] - row.measuredHeight)
    }
}
