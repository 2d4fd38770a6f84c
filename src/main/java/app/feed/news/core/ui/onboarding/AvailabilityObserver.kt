/*
 * Shows the username check's answer on UserDetailsActivity and stores it in activity.available,
 * which ProceedClickListener reads before letting the user go on.
 */
package app.feed.news.core.ui.onboarding

import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import live.cricket.scores.app.R
import master.feed.news.video.ui.onboarding.UserDetailsActivity

/**
 * Shows the username check's answer: a green tick when free, a red mark when taken.
 */
class AvailabilityObserver(
    private val activity: UserDetailsActivity
) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        // Stored before any view is touched, so the flag is current even when the icon or progress
        // views are null and every call below is skipped.
        activity.available = value
        // The answer has arrived, so the spinner gives way to the icon.
        activity.loadingProgress?.visibility = View.GONE
        activity.availabilityIcon?.visibility = View.VISIBLE
        activity.availabilityIcon?.setImageResource(if (value) R.drawable.ic_tick_selected else R.drawable.ic_taken)
        // The tint, the image and the spoken description all follow the same value, so the three
        // never disagree.
        activity.availabilityIcon?.setColorFilter(
            ContextCompat.getColor(
                activity,
                if (value) android.R.color.holo_green_light else android.R.color.holo_red_light
            ), PorterDuff.Mode.SRC_IN
        )
        activity.availabilityIcon?.contentDescription =
            activity.getString(if (value) R.string.username_available else R.string.username_taken)
    }
}
