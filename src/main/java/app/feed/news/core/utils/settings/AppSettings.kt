package app.feed.news.core.utils.settings

import app.feed.news.core.data.callbacks.AdStateCallback

/**
 * App-wide ad switches and the user's picks as the servers last reported them.
 */
object AppSettings {
    var bannerEnabled = true
    var interstitialEnabled = true
    var adCallback: AdStateCallback? = null

    /** Language ids and interest keyIds of the user. */
    var userLanguages: List<String> = emptyList()
    var userInterests: List<String> = emptyList()
}
