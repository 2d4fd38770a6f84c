package app.news.feed.main.util.config

/**
 * Feature switches from remote config.
 */
object AppPrefs {
    /** Whether a returning user may see the splash ad. */
    var showSplashAd = true

    /** Whether home shows the reels tab (remote config "showReelsTab"). */
    var showReelsTab = false
}
