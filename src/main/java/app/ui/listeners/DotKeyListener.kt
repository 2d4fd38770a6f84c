package app.ui.listeners

import android.view.View
import com.calvetec.newsfeedsdk.customview.CustomNumPad

/**
 * Adds a decimal point, but only after some input.
 */
class DotKeyListener(private val numPad: CustomNumPad) : View.OnClickListener {
    /**
     * A dot is added only after some input, so the input never starts with a dot.
     */
    override fun onClick(v: View?) {
        if (numPad.input.isNotEmpty()) numPad.appendKey(".")
    }
}
