/*
 * Checks that scheduling the impressions upload twice leaves one enqueued job under the unique
 * work name "ImpressionsWork", tagged with ImpressionWorker's class name, so a second call never
 * adds a second upload.
 */
package app.ads.view

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.calvetec.newsfeedsdk.utils.ImpressionWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ImpressionSchedulerTest {

    @Test
    fun scheduleQueuesOneImpressionsUpload() {
        ImpressionScheduler().schedule(null, 60_000)
        ImpressionScheduler().schedule(null, 60_000)

        // Only ENQUEUED entries are counted, so an earlier request that was cancelled or replaced
        // but is still listed under the unique name does not break the count of one.
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
            .getWorkInfosForUniqueWork("ImpressionsWork").get(5, TimeUnit.SECONDS)
            .filter { it.state == WorkInfo.State.ENQUEUED }
        assertEquals(1, work.size)
        assertTrue(work[0].tags.contains(ImpressionWorker::class.java.name))
    }
}
