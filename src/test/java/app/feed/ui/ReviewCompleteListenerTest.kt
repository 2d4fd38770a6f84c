package app.feed.ui

import android.content.Intent
import android.os.Looper
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import live.cricket.scores.app.R
import master.feed.news.video.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReviewCompleteListenerTest {

    @Test
    fun rateAsksForTheInAppReviewAndOpensTheStorePageWhereItCannotRun() {
        val context = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(context)
        FirebaseRemoteConfig.getInstance().setDefaults(R.xml.remote_config_all)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.getBinding().navigationView.menu.performIdentifierAction(R.id.rate, 0)
        val deadline = System.currentTimeMillis() + 20_000
        var store: Intent? = null
        while (store == null) {
            check(System.currentTimeMillis() < deadline) { "no store page" }
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            store = shadowOf(home).nextStartedActivity
        }
        assertEquals("market://details?id=${context.packageName}", store.dataString)
    }
}
