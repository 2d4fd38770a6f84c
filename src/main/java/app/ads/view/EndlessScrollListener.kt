/*
 * Base scroll listener that asks subclasses for the next page when the list nears its end, and
 * hides or shows controls after a scroll in one direction. The loading flag stays true from a page
 * request until the item count grows, so only one page is requested at a time.
 */
package app.ads.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {
    private var previousTotal = 0
    private var currentPage = 0
    private var loading = true
    private val visibleThreshold = 1
    private var firstVisibleItem = 0
    private var visibleItemCount = 0
    private var totalItemCount = 0
    private var scrollDelta = 0
    private var controlsVisible = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        visibleItemCount = recyclerView.childCount
        totalItemCount = layoutManager.itemCount
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        // A shrinking count means the list was reset, so paging restarts from page 0. An empty
        // list waits for new items before loading more.
        if (totalItemCount < previousTotal) {
            currentPage = 0
            previousTotal = totalItemCount
            if (totalItemCount == 0) {
                loading = true
            }
        }

        //previous page finished loading once new items arrived
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false
                previousTotal = totalItemCount
            }
        }
        //load next page
        if (!loading && firstVisibleItem + visibleItemCount + visibleThreshold >= totalItemCount
        ) {
            // Example: with first visible item 7, 3 attached children, threshold 1 and total 11,
            // the sum is 11, which is >= 11, so page currentPage+1 is requested.
            currentPage++
            onLoadMore(currentPage)
            loading = true
        }
        //hide/show controls
        if (scrollDelta > visibleThreshold && controlsVisible) {
            onHide()
            controlsVisible = false
            scrollDelta = 0
        } else if (scrollDelta < -visibleThreshold && !controlsVisible) {
            onShow()
            controlsVisible = true
            scrollDelta = 0
        }
        // dy is added only while it moves toward a toggle, and the checks above act on totals from
        // earlier events.
        if (controlsVisible && dy > 0 || !controlsVisible && dy < 0) {
            scrollDelta += dy
        }
    }

    abstract fun onLoadMore(page: Int)
    abstract fun onShow()
    abstract fun onHide()


}
