package app.ui.listeners

import android.view.View
import android.widget.ImageView

/**
 * A tap on an innings card's header works as a tap on its arrow.
 */
class ViewClickListener(private val arrow: ImageView) : View.OnClickListener {
    override fun onClick(v: View?) {
        arrow.performClick()
    }
}
