/*
 * Switches the cricket pager to the clicked tab's position, and does nothing while there is no
 * pager.
 */
package app.ui.listeners

import android.view.View
import app.listener.OnTabClickListener
import com.calvetec.newsfeedsdk.customview.CricketView

class CricketTabListener(private val cricketView: CricketView) : OnTabClickListener {
    override fun onTabClicked(v: View, position: Int) {
        cricketView.vpCricketFeed?.currentItem = position
    }
}
