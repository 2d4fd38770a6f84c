package app.ads.view

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.location.Location
import android.os.Looper
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Tasks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LocationSuccessListenerTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun aLastLocationIsStored() {
        LocationSuccessListener(activity).onSuccess(Location("fused").apply {
            latitude = 18.52
            longitude = 73.85
        })
        val prefs = SharedPrefsUtil.getInstance()!!
        assertEquals("18.52", prefs.getString("latitude"))
        assertEquals("73.85", prefs.getString("longitude"))
    }

    @Test
    fun noLocationStartsTheSettingsCheck() {
        SharedPrefsUtil.locationRequested = false
        LocationSuccessListener(activity).onSuccess(null)
        assertTrue(SharedPrefsUtil.locationRequested)
        // The check's answer reaches ResolutionTaskListener on the main thread.
        for (i in 0 until 10) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun settingsThatNeedTheUserOpenTheResolutionDialog() {
        val resolution = PendingIntent.getActivity(activity, 0, Intent("settings"), PendingIntent.FLAG_IMMUTABLE)
        val failed = Tasks.forException<com.google.android.gms.location.LocationSettingsResponse?>(
            ResolvableApiException(Status(6, "resolution required", resolution)))

        ResolutionTaskListener(activity).onComplete(failed)

        assertEquals(100, shadowOf(activity).lastIntentSenderRequest.requestCode)
    }
}
