package feed.sdk.core

import app.AppState
import app.content.Interest

/**
 * Values the feed views share. cardsMap is AppState.cardsMap.
 */
object Constants {
    val cardsMap get() = AppState.cardsMap

    /** Whether the live matches strip offers "View all". */
    var showViewAll = false

    /** The interest the explore feed was last asked for. */
    var selectedInterestId = ""

    /** The interest ids sent with the last explore request; null when none. */
    var interestIdsQuery: String? = null

    /** Every interest by keyId, as the explore feed last loaded them. */
    val interestsMap = HashMap<String, Interest>()

    /** The live score notifications switch; it is AppState.cricketNotification. */
    var notificationsEnabled: Boolean
        get() = AppState.cricketNotification
        set(value) {
            AppState.cricketNotification = value
        }
}
