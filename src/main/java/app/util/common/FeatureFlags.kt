package app.util.common

import app.news.feed.main.util.config.AppPrefs

object FeatureFlags {
    /** The remote config's showReelsTab. */
    val shouldShowReels: Boolean get() = AppPrefs.showReelsTab
}
