package app.ui.listeners

import app.ads.view.SocketClient
import app.listener.OnCompleteCallback
import app.model.CricketScheduleRepository
import feed.sdk.core.Constants
import lib.json.GenericResponse

/**
 * Live score updates for the live matches list: an update for a match in the cached
 * "live_matches" cards reloads the live schedule (MatchesCallback, then listener); updates for
 * other matches are ignored. Connects the shared socket if it is not connected yet.
 */
class SocketCallback(private val listener: OnCompleteCallback) : SocketClient.Callback {

    init {
        if (!SocketClient.isConnected()) {
            SocketClient.connect()
        }
    }

    override fun onScoreUpdate(liveScoreData: String) {
        val filename = GenericResponse(GenericResponse(liveScoreData)["data"].toString()).getString("filename")
        val shown = Constants.cardsMap["live_matches"].orEmpty().any { card -> card.items.any { it.id == filename } }
        if (shown) {
            CricketScheduleRepository().getCricketSchedule("live_matches", MatchesCallback(listener), 0)
        }
    }

    override fun onGenericResponse(liveScoreObject: GenericResponse) {}
}
