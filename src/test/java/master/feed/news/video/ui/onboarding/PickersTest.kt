/*
 * Tests the language and interest pickers for a signed-up user. Each test signs up through signUp,
 * taps rows, presses proceed and reads back with signedUpUser what the servers stored. setUp
 * resets the shared static state (the AppPrefs singleton, the saved view map, AdConfig's chosen
 * lists and AppState's language and interest maps), so every test sees the same two languages, en
 * and hi, and the same two interests, 7 Cricket and 9 Business. tapItem clicks a row by adapter
 * position and then idles the main looper.
 */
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

/** The language and interests pickers of onboarding and of the home drawer. */
@RunWith(RobolectricTestRunner::class)
class PickersTest {
    /**
     * A getter over the current application's shadow; its nextStartedActivity pops the next intent
     * that was started.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        AppPrefs.instance = null
        // Views other tests left there would reload on the saved choices too.
        SharedPrefsUtil.viewMap.clear()
        AdConfig.languages = ArrayList()
        AdConfig.interests = ArrayList()
        // The language list is built from this map, so it has exactly these two rows.
        AppState.setLanguageMap(hashMapOf("en" to Category("en", "English", "English"), "hi" to Category("hi", "Hindi", "हिन्दी")))
        AppState.interestMap.clear()
        // Tapping row 0 of the interests is expected to pick id 7, as the later check for
        // listOf("7") shows.
        AppState.interestMap["7"] = Interest("7", "Cricket")
        AppState.interestMap["9"] = Interest("9", "Business")
    }

    private fun tapItem(activity: Activity, list: Int, position: Int) {
        activity.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun languagesAreRequiredThenSavedAndInterestsFollow() {
        signUp("lena@example.com")
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        // Proceeding with nothing picked only shows the select_language toast.
        activity.findViewById<View>(R.id.btnProceed).performClick()
        assertEquals(activity.getString(R.string.select_language), ShadowToast.getTextOfLatestToast())

        // Row 0 is tapped once and row 1 twice, which turns it back off, so exactly one language
        // stays picked; AdConfig.languages.single() fails unless exactly one is.
        tapItem(activity, R.id.rvLanguages, 0)
        tapItem(activity, R.id.rvLanguages, 1)
        tapItem(activity, R.id.rvLanguages, 1)
        activity.findViewById<View>(R.id.btnProceed).performClick()
        // Saving runs asynchronously, so the test waits for the activity to finish.
        awaitMain { activity.isFinishing }

        // The servers must hold only the id of the one language that stayed picked.
        assertEquals(listOf(AdConfig.languages.single().id), signedUpUser().languages)
        assertTrue(AppPrefs.getInstance()!!.getBoolean("language_selected", false))
        // During onboarding the language picker goes on to the interest picker.
        assertEquals(InterestsActivity::class.java.name, app.nextStartedActivity.component?.className)
    }

    @Test
    fun interestsChangedFromHomeAreSavedForTheSignedUpUserAlone() {
        // A language already chosen, so the saved user is expected to keep en next to the new
        // interest.
        AdConfig.languages = arrayListOf(Category("en", "English", "English"))
        signUp("ivan@example.com")
        val intent = Intent(RuntimeEnvironment.getApplication(), InterestsActivity::class.java)
            .putExtra("alreadySelected", true)
        val activity = Robolectric.buildActivity(InterestsActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.btnProceed).performClick()
        assertEquals(activity.getString(R.string.select_interest), ShadowToast.getTextOfLatestToast())

        tapItem(activity, R.id.rvInterests, 0)
        activity.findViewById<View>(R.id.btnProceed).performClick()
        awaitMain { activity.isFinishing }

        assertEquals(listOf("7"), signedUpUser().interests)
        assertEquals(listOf("en"), signedUpUser().languages)
        assertTrue(AppPrefs.getInstance()!!.getBoolean("interest_selected", false))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(null, app.nextStartedActivity)
        // Interest 9 was never tapped, so it stays unselected in the shared map.
        assertFalse(AppState.interestMap["9"]!!.userSelected)

        // Logged out (the prefs cleared), a sign-up with another address is another user.
        SharedPrefsUtil.getInstance()!!.sharedPreferences!!.edit().clear().commit()
        signUp("ida@example.com")
        // Both lists come back empty, so en and interest 7 stayed with the earlier user.
        assertEquals(listOf<String>(), signedUpUser().interests)
        assertEquals(listOf<String>(), signedUpUser().languages)
    }
}
