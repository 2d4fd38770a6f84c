package app.alerts

import android.app.Activity
import android.view.View

/**
 * Back arrow of the price alert screens: goes back as the system back key does (the previous
 * screen of the host, or out of it).
 */
object BackClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        (view.context as? Activity)?.onBackPressed()
    }
}
