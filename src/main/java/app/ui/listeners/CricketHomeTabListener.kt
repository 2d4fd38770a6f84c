package app.ui.listeners

import android.view.View
import app.listener.OnTabClickListener
import com.calvetec.newsfeedsdk.customview.CricketHomeView

class CricketHomeTabListener(private val homeView: CricketHomeView) : OnTabClickListener {
    override fun onTabClicked(v: View, position: Int) {
        // The tab position is used as the page index; nothing happens while binding is null.
        homeView.binding?.viewPager?.currentItem = position
    }
}
