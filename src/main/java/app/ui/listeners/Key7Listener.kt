/*
 * Appends the digit 7 to the num pad input when clicked.
 */
package app.ui.listeners

import android.view.View
import com.calvetec.newsfeedsdk.customview.CustomNumPad

class Key7Listener(private val numPad: CustomNumPad) : View.OnClickListener {
    override fun onClick(v: View?) {
        numPad.appendKey("7")
    }
}
