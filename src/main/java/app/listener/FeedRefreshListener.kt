package app.listener

/**
 * Generic listener for feed-related events
 */
interface FeedRefreshListener {
    /**
     * It has two methods, so callers implement an object rather than a lambda.
     */
    fun onRefresh()
    fun onFilterChanged(filterType: String, filterValue: String)
}
