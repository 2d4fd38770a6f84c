package master.feed.news.video.ui.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import app.AdConfig
import app.AppState
import app.ads.view.SharedPrefsUtil
import app.content.Interest
import app.data.Category
import app.feed.news.core.data.local.prefs.AppPrefs
import host.awaitMain
import live.cricket.scores.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The language and interests pickers of onboarding and of the home drawer. */
@RunWith(RobolectricTestRunner::class)
class PickersTest {
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        AppPrefs.instance = null
        // Views other tests left there would reload on the saved choices too.
        SharedPrefsUtil.viewMap.clear()
        AdConfig.languages = ArrayList()
        AdConfig.interests = ArrayList()
        AppState.setLanguageMap(hashMapOf("en" to Category("en", "English", "English"), "hi" to Category("hi", "Hindi", "हिन्दी")))
        AppState.interestMap.clear()
        AppState.interestMap["7"] = Interest("7", "Cricket")
        AppState.interestMap["9"] = Interest("9", "Business")
    }

    private fun tapItem(activity: Activity, list: Int, position: Int) {
        activity.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun languagesAreRequiredThenSavedAndInterestsFollow() {
        LocalAnswers { _, _, _ -> 200 to "\"updated\"" }.use { server ->
            val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
            activity.findViewById<View>(R.id.btnProceed).performClick()
            assertEquals(activity.getString(R.string.select_language), ShadowToast.getTextOfLatestToast())
            assertTrue(server.requests.isEmpty())

            tapItem(activity, R.id.rvLanguages, 0)
            tapItem(activity, R.id.rvLanguages, 1)
            tapItem(activity, R.id.rvLanguages, 1)
            activity.findViewById<View>(R.id.btnProceed).performClick()
            awaitMain { activity.isFinishing }

            val picked = AdConfig.languages.single().id
            assertTrue(server.requests.single().startsWith("update-user  {\"language\":\"$picked\"}"))
            assertTrue(AppPrefs.getInstance()!!.getBoolean("language_selected", false))
            assertEquals(InterestsActivity::class.java.name, app.nextStartedActivity.component?.className)
        }
    }

    @Test
    fun interestsChangedFromHomeAreSavedAndReturned() {
        AdConfig.languages = arrayListOf(Category("en", "English", "English"))
        LocalAnswers { _, _, _ -> 200 to "\"updated\"" }.use { server ->
            val intent = Intent(RuntimeEnvironment.getApplication(), InterestsActivity::class.java)
                .putExtra("alreadySelected", true)
            val activity = Robolectric.buildActivity(InterestsActivity::class.java, intent).setup().get()
            activity.findViewById<View>(R.id.btnProceed).performClick()
            assertEquals(activity.getString(R.string.select_interest), ShadowToast.getTextOfLatestToast())

            tapItem(activity, R.id.rvInterests, 0)
            activity.findViewById<View>(R.id.btnProceed).performClick()
            awaitMain { server.requests.isNotEmpty() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))

            assertTrue(server.requests.single().contains("{\"interests\":\"7\",\"language\":\"en\"}"))
            assertTrue(AppPrefs.getInstance()!!.getBoolean("interest_selected", false))
            assertTrue(activity.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            assertEquals(null, app.nextStartedActivity)
            assertFalse(AppState.interestMap["9"]!!.userSelected)
        }
    }
}
