package news.feed.sdk.listeners

import android.view.View
import com.calvetec.newsfeedsdk.customview.CustomNumPad

/**
 * Appends the digit 3 to the num pad input on each click.
 */
class Key3Listener(private val numPad: CustomNumPad) : View.OnClickListener {
    override fun onClick(v: View?) {
        numPad.appendKey("3")
    }
}
