package app.ui.listeners

import app.data.CricketSchedule
import app.model.CricketScheduleRepository
import com.calvetec.newsfeedsdk.customview.CricketView

/**
 * Passes the loaded schedule to the cricket view; on failure an empty schedule.
 */
class CricketScheduleCallback(private val cricketView: CricketView) : CricketScheduleRepository.ScheduleCallback {
    override fun onFailure(error: Throwable) {
        // On failure the view gets an empty match list instead of an error, so it always receives
        // a schedule.
        cricketView.showSchedule(CricketSchedule(cricketMatches = ArrayList()))
    }

    override fun onSuccess(cricketScheduleResponse: CricketSchedule) {
        cricketView.showSchedule(cricketScheduleResponse)
    }
}
