package app.callbacks

import android.view.View
import com.calvetec.newsfeedsdk.activity.PWAMatchScoreActivity

class PwaBackClickListener(
    private val pwaActivity: PWAMatchScoreActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Routes the tap through the activity's normal back-press handling.
        pwaActivity.onBackPressed()
    }
}
