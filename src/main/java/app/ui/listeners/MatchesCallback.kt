package app.ui.listeners

import app.AppState.MediaType
import app.content.item.FeedCard
import app.data.CricketSchedule
import app.listener.OnCompleteCallback
import app.model.CricketScheduleRepository
import feed.sdk.core.Constants
import java.util.Locale

/**
 * Keeps the live schedule's cards under "live_matches", as live match cards, then tells listener;
 * a failure keeps the cards already there.
 */
class MatchesCallback(private val listener: OnCompleteCallback) : CricketScheduleRepository.ScheduleCallback {
    override fun onSuccess(cricketScheduleResponse: CricketSchedule) {
        cricketScheduleResponse.cards.forEach {
            if (MediaType.CRICKET_MATCHES.toString().lowercase(Locale.getDefault()) == it.cardType) {
                it.cardType = MediaType.CRICKET_MATCHES_LIVE.toString().lowercase(Locale.getDefault())
            }
        }
        Constants.cardsMap["live_matches"] = ArrayList<FeedCard>(cricketScheduleResponse.cards)
        listener.onComplete()
    }

    override fun onFailure(error: Throwable) {}
}
