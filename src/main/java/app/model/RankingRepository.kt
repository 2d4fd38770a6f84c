package app.model

import android.util.Log
import app.ads.view.SharedPrefsUtil
import app.api.ApiClientFactory
import app.content.PlayerRanking
import app.content.PlayerRankingData
import app.content.item.FeedCard
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * The cricket rankings: the players' (player-ranking) and the series' points tables
 * (points-table). Both answer cards; callbacks run on the main thread, failures are only logged.
 */
object RankingRepository {

    private fun handleApiError(throwable: Throwable) {
        throwable.message?.let { Log.e(RankingRepository::class.java.simpleName, "handleApiError: $it") }
    }

    private fun token() = SharedPrefsUtil.getInstance()?.getString("JWT_TOKEN") ?: ""

    /** Player rankings of every format; each card is one table, its side text "<format>/<kind>". */
    fun getPlayerRanking(callback: (PlayerRankingData) -> Unit) {
        val service = ApiClientFactory().create(false) ?: return
        service.getPlayerRanking(token(), languageQuery())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback(rankingData(it.cards)) }, { handleApiError(it) })
    }

    /** One points_table card per series, its side text the series. */
    fun getPointsTable(callback: (List<FeedCard>) -> Unit) {
        val service = ApiClientFactory().create(false) ?: return
        service.getPointsTable(token(), languageQuery())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback(it.cards) }, { handleApiError(it) })
    }

    /** Items are players: title the name, category the team, value the points. */
    private fun rankingData(cards: List<FeedCard>): PlayerRankingData {
        val data = PlayerRankingData()
        for (card in cards) {
            val side = card.sideText.orEmpty().lowercase(Locale.ROOT).split("/")
            val format = when (side[0]) {
                "t20" -> data.t20 ?: PlayerRankingData.FormatRankings().also { data.t20 = it }
                "odi" -> data.odi ?: PlayerRankingData.FormatRankings().also { data.odi = it }
                "test" -> data.test ?: PlayerRankingData.FormatRankings().also { data.test = it }
                else -> continue
            }
            val players = card.items.map { PlayerRanking(it.content?.title ?: it.id, it.category, it.value) }
            when (side.getOrNull(1)) {
                "batsmen" -> format.batsmen = players
                "bowlers" -> format.bowlers = players
                "all_rounders" -> format.allRounders = players
            }
        }
        return data
    }
}
