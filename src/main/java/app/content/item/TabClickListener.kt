/*
 * Tab click handler that marks the clicked tab selected and redraws the card's COVID figures from
 * data.covidData for that tab.
 */
package app.content.item

import android.view.View
import app.feed.ui.TabsAdapter
import app.listener.OnTabClickListener
import kotlin.jvm.internal.Ref

class TabClickListener(
    var adapterRef: Ref.ObjectRef<TabsAdapter?>,
    var cardView: View,
    var data: NewsItem
) :
    OnTabClickListener {

    override fun onTabClicked(v: View, position: Int) {
        // The adapter is read from the Ref at click time, so one assigned after construction is
        // used; a null adapter skips selection.
        adapterRef.element?.selectTab(
            position
        )
        // Tab 0 shows the entry at covidInitialStateIndex; any other position shows the entry at
        // covidCountryIndex.
        if (position == 0) {
            FeedCard.setCovidData(
                cardView,
                data.covidData[data.covidInitialStateIndex]
            )
        } else {
            FeedCard.setCovidData(
                cardView,
                data.covidData[data.covidCountryIndex]
            )
        }
    }
}
