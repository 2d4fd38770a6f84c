package app.content.item

import android.view.View
import app.feed.ui.TabsAdapter
import app.listener.OnTabClickListener
import kotlin.jvm.internal.Ref

class TabClickListener(
    var category: Ref.ObjectRef<TabsAdapter?>,
    var v: View,
    var data: NewsItem
) :
    OnTabClickListener {

    override fun onTabClicked(v: View, position: Int) {
        category.element?.selectTab(
            position
        )
        // Tab 0 shows the entry at covidInitialStateIndex and any other tab the one at
        // covidCountryIndex. Both indexes must be valid for covidData.
        if (position == 0) {
            FeedCard.setCovidData(
                this.v,
                data.covidData[data.covidInitialStateIndex] as NewsItem.CovidEntry
            )
        } else {
            FeedCard.setCovidData(
                this.v,
                data.covidData[data.covidCountryIndex] as NewsItem.CovidEntry
            )
        }
    }
}
