package app.alerts

import app.data.CricketSchedule

/** The live matches page: the schedule the cricket view loaded, handed over in schedule. */
class LiveMatchesFragment : MatchListFragment("live_matches") {
    override fun loadSchedule() = showSchedule(schedule ?: CricketSchedule())

    companion object {
        var schedule: CricketSchedule? = null
    }
}
