package app.alerts

import androidx.recyclerview.widget.LinearLayoutManager
import app.model.CryptoAlertApi

/**
 * The coin picker's paging: near the end of the list the picker's next page of coins loads
 * (CardsLoadHandler shows it). Hide and show events are ignored.
 */
class EndlessScrollListener(private val fragment: AlertFragment, layoutManager: LinearLayoutManager) :
    app.ads.view.EndlessScrollListener(layoutManager) {

    override fun onLoadMore(page: Int) {
        CryptoAlertApi().getCryptoDetails(null, null, fragment.pageIndex, CardsLoadHandler(fragment))
    }

    override fun onShow() {
    }

    override fun onHide() {
    }
}
