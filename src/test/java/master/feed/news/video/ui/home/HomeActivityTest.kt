/*
 * Drives HomeActivity under Robolectric through its bottom navigation, start intents, drawer
 * items, dialogs and sheet, and checks page indices, started intents and the shared state each
 * action changes. Each test builds the activity with launch, which runs setup() and then drains
 * the main looper so posted work has run before any assertion; select and drawer drain it the same
 * way after their action. setUp resets Firebase, the remote-config defaults, the AppPrefs
 * singleton and the reels-tab flag, and tests that change other global state put it back at their
 * end. In this file only the issue-report test starts StandInServer.
 */
package master.feed.news.video.ui.home

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.AdConfig
import app.AppState
import app.ads.view.SharedPrefsUtil
import app.alerts.AlertDialogFragment
import app.feed.news.core.data.local.prefs.AppPrefs
import app.home.listeners.ReelsFragment
import app.home.listeners.SheetFragment
import app.listener.OnEmptyListener
import app.news.feed.main.util.config.AppPrefs as FeatureConfig
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import host.StandInServer
import host.awaitMain
import live.cricket.scores.app.R
import master.feed.news.video.ui.onboarding.LanguageActivity
import master.feed.news.video.ui.splash.SplashActivity
import org.json.JSONObject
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    /**
     * A getter, so each use reads the current test's application rather than one captured earlier.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Each read pops the next intent the application recorded as started, in start order, and
     * gives null once none are left, so two reads return two different intents.
     */
    private val started get() = shadowOf(context).nextStartedActivity

    @Before
    fun setUp() {
        // FirebaseRemoteConfig.getInstance() needs a default FirebaseApp, so this has to come
        // first.
        FirebaseApp.initializeApp(context)
        // Config defaults come from the bundled resource and are set before any activity is built.
        FirebaseRemoteConfig.getInstance().setDefaults(R.xml.remote_config_all)
        // Drops the AppPrefs singleton so one made for an earlier test's application is not
        // reused.
        AppPrefs.instance = null
        // The tests expect the third page to be the reels tab, and bottomNavigationSwitchesPages
        // checks that fragments[2] is ReelsFragment.
        FeatureConfig.showReelsTab = true
    }

    /**
     * setup() runs create, start and resume, and idling afterwards runs the work posted during
     * startup; the controller is returned so a test can send a new intent to the same activity.
     */
    private fun launch(intent: Intent = Intent(context, HomeActivity::class.java)): ActivityController<HomeActivity> {
        val controller = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    /**
     * Setting selectedItemId fires the navigation's selection listener the way a tap does.
     */
    private fun HomeActivity.select(item: Int) {
        getBinding().bottomNavigation.selectedItemId = item
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * performIdentifierAction runs the drawer item's action as a tap would, with no flags.
     */
    private fun HomeActivity.drawer(item: Int) {
        getBinding().navigationView.menu.performIdentifierAction(item, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun bottomNavigationSwitchesPages() {
        val home = launch().get()
        assertEquals(0, home.getBinding().viewPager.currentItem)
        // The item-to-page mapping is home 0, explore 1 and videos 2.
        home.select(R.id.explore)
        assertEquals(1, home.getBinding().viewPager.currentItem)
        home.select(R.id.videos)
        assertEquals(2, home.getBinding().viewPager.currentItem)
        assertTrue(home.fragments[2] is ReelsFragment)
        home.select(R.id.home)
        assertEquals(0, home.getBinding().viewPager.currentItem)
    }

    @Test
    fun startPageComesFromTheIntent() {
        val controller = launch(Intent(context, HomeActivity::class.java).putExtra("page", "SDK://explore"))
        assertEquals(1, controller.get().getBinding().viewPager.currentItem)
        // newIntent delivers a second intent to the running activity, and fromSticky reels is
        // expected to move it to page 2 without a relaunch.
        controller.newIntent(Intent(context, HomeActivity::class.java).putExtra("fromSticky", "reels"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, controller.get().getBinding().viewPager.currentItem)
    }

    @Test
    fun drawerOpensThePickersPagesAndShare() {
        val home = launch().get()
        // The drawer opens by animation: each of the 60 steps advances the looper one 16 ms frame
        // and calls computeScroll so the drawer moves, which covers about 960 ms.
        home.getBinding().menuButton.performClick()
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            home.getBinding().drawerLayout.computeScroll()
        }
        assertTrue(home.getBinding().drawerLayout.isDrawerOpen(GravityCompat.START))

        // The language item starts LanguageActivity for a result with request code 10021 and
        // alreadySelected set to true.
        home.drawer(R.id.language)
        val picker = shadowOf(home).nextStartedActivityForResult
        assertEquals(LanguageActivity::class.java.name, picker.intent.component?.className)
        assertEquals(10021, picker.requestCode)
        assertTrue(picker.intent.getBooleanExtra("alreadySelected", false))

        // Each later item starts one activity, and each is read through started in turn.
        home.drawer(R.id.settings)
        assertEquals("com.calvetec.newsfeedsdk.activity.SettingsActivity", started.component?.className)
        // Share starts a chooser, and its EXTRA_INTENT holds the share intent whose text begins
        // with shareBodyText.
        home.drawer(R.id.share)
        val share = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(home.getString(R.string.shareBodyText)))
        home.drawer(R.id.rate)
        assertEquals("https://play.google.com/store/apps/details?id=${home.packageName}", started.dataString)
        home.drawer(R.id.more)
        assertEquals("market://dev?id=YOUR_DEVELOPER_ID", started.dataString)

        // The terms link starts a screen that carries its URL as the url extra.
        home.getBinding().termsText.performClick()
        val terms = started
        assertEquals("https://legal.example/terms/", terms.getStringExtra("url"))
        // Building WebViewActivity from that same intent checks that its WebView loads the URL
        // from the extra.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, terms).setup().get()
        assertEquals("https://legal.example/terms/", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun fontChangeSetsTheFeedTypeface() {
        val home = launch().get()
        home.drawer(R.id.fontChange)
        // The font picker is a DialogFragment tagged Home, and its dialog is the AlertDialog that
        // holds the spFont spinner.
        val dialog = home.supportFragmentManager.findFragmentByTag("Home") as DialogFragment
        val alert = dialog.dialog as AlertDialog
        // Spinner position 3 is expected to become Typeface.SERIF once the positive button
        // confirms it.
        alert.findViewById<Spinner>(R.id.spFont)!!.setSelection(3)
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Typeface.SERIF, AdConfig.customTypeface)
        // customTypeface is global, so it is reset for the tests that follow.
        AdConfig.customTypeface = null
    }

    @Test
    fun anIssueIsSentOnlyOncePicked() {
        // The report goes to the server, so the StandInServer process must be running; a nanoTime
        // token gives a user of its own on each run, so issues_reported can only be 1.
        StandInServer.start()
        val token = "report-issue-test-${System.nanoTime()}"
        // The same token goes as Authorization to userDetails, so the count read back belongs to
        // this user.
        SharedPrefsUtil.getInstance()!!.putString("JWT_TOKEN", token)
        val home = launch().get()
        home.drawer(R.id.reportIssue)
        val dialog = home.supportFragmentManager.findFragmentByTag("Home") as AlertDialogFragment
        val view = dialog.requireView()
        // Sending with no issue picked only shows the report_pick_issue toast and leaves the
        // dialog added.
        view.findViewById<View>(R.id.btnSendIssue).performClick()
        assertEquals(home.getString(R.string.report_pick_issue), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isAdded)
        // Picks the row at adapter position 1 and sends; the send runs asynchronously, so the test
        // waits until the dialog is being removed or is gone.
        view.findViewById<RecyclerView>(R.id.rvIssues).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        view.findViewById<View>(R.id.btnSendIssue).performClick()
        awaitMain { dialog.isRemoving || !dialog.isAdded }
        assertEquals(1, JSONObject(StandInServer.userDetails(token)).getJSONObject("user").getInt("issues_reported"))
    }

    @Test
    fun notificationsSwitchTellsTheListeners() {
        var told = 0
        // The listener map is global and keyed by name, so this entry is removed at the end
        // together with the reset of showNotification.
        SharedPrefsUtil.notificationListeners["test"] = object : OnEmptyListener {
            override fun onEmpty() {
                told++
            }
        }
        val home = launch().get()
        home.getBinding().notificationSwitch.performClick()
        // One click turns notifications off and is expected to tell this listener exactly once.
        assertFalse(AppState.showNotification)
        assertEquals(1, told)
        SharedPrefsUtil.notificationListeners.remove("test")
        AppState.showNotification = true
    }

    @Test
    fun logoutClearsThePrefsAndRestartsAtTheSplash() {
        // commit writes the flag at once, before the activity is built.
        AppPrefs.getInstance()!!.sharedPreferences!!.edit().putBoolean("IS_LOGGED_IN", true).commit()
        val home = launch().get()
        home.drawer(R.id.logout)
        // The logout confirmation is a plain dialog, not a fragment, so it is taken from
        // ShadowDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Advancing 600 ms of looper time, not just idling, also runs work posted with a delay;
        // the test then expects the flag cleared, home finishing and the splash started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertFalse(AppPrefs.getInstance()!!.getBoolean("IS_LOGGED_IN", false))
        assertTrue(home.isFinishing)
        assertEquals(SplashActivity::class.java.name, started.component?.className)
    }

    @Test
    fun remoteConfigStoresTheSplashThresholds() {
        // Launching alone is expected to write both thresholds into AppPrefs; reading with a
        // default of 0 makes a missing key fail.
        launch()
        val prefs = AppPrefs.getInstance()!!.sharedPreferences!!
        assertEquals(3000L, prefs.getLong("interstitialThreshold", 0))
        assertEquals(5000L, prefs.getLong("totalThreshold", 0))
    }

    @Test
    fun splashExtrasOpenTheirScreens() {
        // With post_id, is_native true and matchesMode set, home is expected to start two screens.
        launch(
            Intent(context, HomeActivity::class.java).putExtra("post_id", "p-1").putExtra("is_native", "true")
                .putExtra("matchesMode", "live_matches")
        )
        // started pops in start order, so the matches screen is expected first and the post detail
        // second.
        val matches = started
        val post = started
        assertEquals("com.calvetec.newsfeedsdk.activity.PostNativeDetailActivity", post.component?.className)
        assertEquals("p-1", post.getStringExtra("post_id"))
        assertEquals("com.calvetec.newsfeedsdk.activity.MatchesActivity", matches.component?.className)
        assertEquals("live_matches", matches.getStringExtra("matchesMode"))
    }

    @Test
    fun sheetActionsReachTheListenerOrDismiss() {
        val home = launch().get()
        var actions = 0
        // The sheet takes a title, an action label and a listener, and one press of its action
        // button is expected to call the listener once.
        val sheet = SheetFragment.newInstance("Turn on live scores?", "Turn on", object : SheetFragment.SheetListener {
            override fun onActionClick() {
                actions++
            }
        })
        sheet.show(home.supportFragmentManager, "sheet")
        // Idling runs the show transaction so the sheet's view exists for requireView.
        shadowOf(Looper.getMainLooper()).idle()
        sheet.requireView().findViewById<View>(R.id.btnSheetAction).performClick()
        assertEquals(1, actions)
        // The dismiss button is expected to remove the sheet once the looper has run.
        sheet.requireView().findViewById<View>(R.id.btnSheetDismiss).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)
    }
}
