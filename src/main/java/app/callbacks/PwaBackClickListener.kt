/*
 * Treats a tap on the bound view as a back press on the given activity.
 */
package app.callbacks

import android.view.View
import android.app.Activity

class PwaBackClickListener(
    private val pwaActivity: Activity
) : View.OnClickListener {
    override fun onClick(v: View) {
        pwaActivity.onBackPressed()
    }
}
