package app.ui.listeners

import android.view.View
import app.listener.OnTabClickListener
import com.calvetec.newsfeedsdk.customview.CricketView

class CricketHomeTabListener(private val homeView: CricketView) : OnTabClickListener {
    override fun onTabClicked(v: View, position: Int) {
        // The tab position is used as the page index; nothing happens before the pages exist.
        homeView.vpCricketFeed?.currentItem = position
    }
}
