package app.feed.sdk.listeners

import androidx.viewpager2.widget.ViewPager2
import com.calvetec.newsfeedsdk.customview.PlayerRankingView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Names the player rankings view's tabs; tabTitles needs an entry for every page of viewPager.
 */
class TabConfigStrategy(
    private val rankingView: PlayerRankingView,
    private val tabTitles: ArrayList<String>,
    private val viewPager: ViewPager2
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = tabTitles[position]
    }
}
