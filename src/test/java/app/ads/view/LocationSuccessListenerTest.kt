/*
 * Runs HomeActivity under Robolectric with fine location granted and a GPS fix simulated through
 * the shadowed LocationManager, then reads the user record back from StandInServer to see that the
 * coordinates arrived. setUp stores a token unique to each test instance, clears the
 * IS_GEO_POINTS_UPDATED pref and the static locationRequested flag, and loads Remote Config
 * defaults. Each test waits for IS_GEO_POINTS_UPDATED to turn true before it reads the server.
 */
package app.ads.view

import android.Manifest
import android.location.Location
import android.location.LocationManager
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import host.StandInServer
import host.awaitMain
import live.cricket.scores.app.R
import master.feed.news.video.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Location for ads: home sends the device's location to the servers, or opens the location settings. */
@RunWith(RobolectricTestRunner::class)
class LocationSuccessListenerTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = SharedPrefsUtil.getInstance()!!
    private val device get() = shadowOf(app.getSystemService(LocationManager::class.java))
    /**
     * nanoTime makes the token differ between test instances, so userDetails reads a record that
     * no earlier test has written coordinates to.
     */
    private val token = "location-test-${System.nanoTime()}"

    @Before
    fun setUp() {
        StandInServer.start()
        FirebaseApp.initializeApp(app)
        FirebaseRemoteConfig.getInstance().setDefaults(R.xml.remote_config_all)
        prefs.putString("JWT_TOKEN", token)
        prefs.putBoolean("IS_GEO_POINTS_UPDATED", false)
        // A static flag keeps its value between tests in one process, so it is reset here together
        // with the pref.
        SharedPrefsUtil.locationRequested = false
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun gps(latitude: Double, longitude: Double) = device.simulateLocation(
        Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; this.longitude = longitude })

    private fun userOnServer(): String = StandInServer.userDetails(token)

    @Test
    fun homeSendsTheLastKnownLocation() {
        gps(18.52, 73.85)
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        // awaitMain polls until the flag is true; reading the server before then could miss the
        // coordinates.
        awaitMain { prefs.getBoolean("IS_GEO_POINTS_UPDATED") }
        // The server's JSON is passed as the assertion message, so a failure shows what was
        // actually stored.
        assertTrue(userOnServer(), userOnServer().contains("\"latitude\":18.52,\"longitude\":73.85"))
    }

    @Test
    fun withLocationOffHomeOpensTheSettingsThenSendsTheFirstLocation() {
        device.setLocationEnabled(false)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // With location off, home starts an IntentSender request, and the test only checks that it
        // was made with request code 100.
        awaitMain { shadowOf(home).lastIntentSenderRequest != null }
        assertEquals(100, shadowOf(home).lastIntentSenderRequest.requestCode)

        // Turning location back on and then simulating a fix plays the user accepting the prompt;
        // the first fix after that must reach the server.
        device.setLocationEnabled(true)
        gps(28.61, 77.21)
        awaitMain { prefs.getBoolean("IS_GEO_POINTS_UPDATED") }
        assertTrue(userOnServer(), userOnServer().contains("\"latitude\":28.61,\"longitude\":77.21"))
    }
}
