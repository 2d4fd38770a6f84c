/*
 * Schedules impression posting in two ways: an optional repeating in-process Timer task and a
 * one-off WorkManager job tagged ImpressionsWork. Callers set context and timer before calling
 * schedule. If either is null, only the WorkManager job is queued. PostImpressionTask is the timer
 * body; it records post impressions through ImpressionTracker using AdConfig's context and key.
 */
package app.ads.view

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.AdConfig
import app.AppState
import app.model.ImpressionTracker
import com.calvetec.newsfeedsdk.utils.ImpressionWorker
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class ImpressionScheduler {
    public var context: Context? = null
    public var timer: Timer? = null

    public fun schedule(postImpressionTask: TimerTask?, interval: Long) {
        if (context != null) {
            // Runs at once (delay 0) and then every interval milliseconds, at a fixed rate.
            timer?.scheduleAtFixedRate(postImpressionTask, 0, interval)
        }
        val manager = WorkManager.getInstance(AdConfig.context!!)
        // Earlier queued work is cancelled first, so an interval of 0 below leaves no background
        // job at all.
        manager.cancelAllWorkByTag("ImpressionsWork")
        try {
            // If adsModel is null, null != 0 is true. The !! below then throws, and the catch
            // queues the 15 minute job instead.
            if (AdConfig.adsModel?.background_time_interval_in_min != 0) {
                val uploadWorkRequest =
                    OneTimeWorkRequest.Builder(ImpressionWorker::class.java)
                        .setInitialDelay(
                            AdConfig.adsModel?.background_time_interval_in_min!!.toLong(), TimeUnit.MINUTES
                        )
                        .addTag("ImpressionsWork")
                        .build()
                WorkManager
                    .getInstance(AdConfig.context!!)
                    .enqueueUniqueWork(
                        "ImpressionsWork",
                        ExistingWorkPolicy.REPLACE,
                        uploadWorkRequest
                    )

            }
        }
        catch (e:Exception)
        {
            // Fall back to a 15 minute delay
            val uploadWorkRequest =
                OneTimeWorkRequest.Builder(ImpressionWorker::class.java)
                    .setInitialDelay(
                        15, TimeUnit.MINUTES
                    )
                    .addTag("ImpressionsWork")
                    .build()
            WorkManager
                .getInstance(AdConfig.context!!)
                .enqueueUniqueWork(
                    "ImpressionsWork",
                    ExistingWorkPolicy.REPLACE,
                    uploadWorkRequest
                )
        }
    }

    class PostImpressionTask : TimerTask() {
        override fun run() {
            ImpressionTracker().addPostImpressions(AdConfig.context!!, AdConfig.adKey)
        }

    }
}
