/*
 * Labels each tab a TabLayoutMediator creates with the title at the same index in tabTitles; the
 * list needs an entry for every page, or indexing throws.
 */
package app.callbacks

import com.calvetec.newsfeedsdk.activity.SettingsActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Configurator for TabLayoutMediator
 */
class SettingsTabConfigurator(
    private val tabTitles: ArrayList<String>,
    private val settingsActivity: SettingsActivity
) : TabLayoutMediator.TabConfigurationStrategy {
    
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(tabTitles[position])
        // Runs each time the mediator configures a tab, so the settings pager smooth-scrolls to
        // whichever tab was configured last.
        settingsActivity.binding!!.viewPager.setCurrentItem(tab.position, true)
    }
}
