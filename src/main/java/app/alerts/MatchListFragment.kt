/*
 * Shows the matches of one schedule mode. When the view is created, loadSchedule asks
 * CricketScheduleRepository for that mode's schedule. Either answer ends in showSchedule, which
 * hides the spinner, shows the no-matches text when there are no cards and puts the cards into a
 * FeedCardAdapter. A subclass can override loadSchedule to supply its schedule another way and
 * still finish through showSchedule.
 */
package app.alerts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.content.item.FeedCard
import app.data.CricketSchedule
import app.feed.ui.FeedCardAdapter
import app.model.CricketScheduleRepository
import live.cricket.scores.app.R

/**
 * A cricket home page listing the matches of one schedule ("live_matches", "upcoming_matches",
 * "past_matches"), fetched when the page is shown; an empty schedule shows the no-matches text.
 */
open class MatchListFragment(private val matchesMode: String) : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_matches, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The schedule is requested only once the view exists, because showSchedule finds its
        // widgets through view.
        loadSchedule()
    }

    /** Fetches the schedule; a failure shows as an empty one. */
    protected open fun loadSchedule() {
        CricketScheduleRepository().getCricketSchedule(matchesMode, object : CricketScheduleRepository.ScheduleCallback {
            override fun onSuccess(cricketScheduleResponse: CricketSchedule) = showSchedule(cricketScheduleResponse)

            // A failure becomes an empty schedule, so the spinner still stops and the no-matches
            // text shows.
            override fun onFailure(error: Throwable) = showSchedule(CricketSchedule())
        }, 0)
    }

    protected fun showSchedule(schedule: CricketSchedule) {
        // An answer that arrives after the view is gone does nothing.
        val root = view ?: return
        root.findViewById<ProgressBar>(R.id.pbLoading).visibility = View.GONE
        root.findViewById<View>(R.id.noMatches).visibility = if (schedule.cards.isEmpty()) View.VISIBLE else View.GONE
        root.findViewById<RecyclerView>(R.id.recyclerView).adapter =
            FeedCardAdapter(cards = ArrayList<FeedCard>(schedule.cards), null, mediaType = matchesMode, null, null)
    }
}
