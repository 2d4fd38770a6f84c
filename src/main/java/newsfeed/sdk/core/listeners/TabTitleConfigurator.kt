package newsfeed.sdk.core.listeners

import android.app.Activity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Names the match details tabs; tabTitles needs an entry for every page.
 */
class TabTitleConfigurator(
    private val tabTitles: ArrayList<String>,
    private val activity: Activity
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = tabTitles[position]
    }
}
