/*
 * Starts loading the cricket view's content once initialisation reports success, logging the event
 * first.
 */
package app.ui.listeners

import android.util.Log
import app.AdConfig
import com.calvetec.newsfeedsdk.customview.CricketView

class CricketInitListener(private val cricketView: CricketView) : AdConfig.CricketInitCallback {
    override fun onInitSuccess() {
        Log.d("FeedSdk", "else onInitSuccess")
        cricketView.loadContent()
    }
}
