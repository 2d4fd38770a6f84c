/*
 * onCreate inflates ActivityHomeBinding and puts a ViewPager2 over the fixed fragments list,
 * keeping the bottom navigation's checked item in step with the page shown. It hands every click
 * to a listener object, starts the remote config fetch, the banner and the location step, and then
 * acts on the launching intent's extras. A later intent replaces the current one, and a posted
 * runnable picks the tab from it. The order of fragments is relied on: onActivityResult casts
 * positions 0 and 2. The private handler is used only for banner retries and is cleared in
 * onDestroy.
 */
package master.feed.news.video.ui.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.calvetec.newsfeedsdk.activity.MatchesActivity
import com.calvetec.newsfeedsdk.activity.PWAMatchScoreActivity
import com.calvetec.newsfeedsdk.activity.PostNativeDetailActivity
import app.AppState
import app.alerts.PodcastFragment
import app.ads.view.FeedPostHelper
import app.ads.view.SharedPrefsUtil
import app.feed.news.core.utils.settings.AppSettings
import app.home.listeners.BottomNavSelectListener
import app.home.listeners.DrawerMenuListener
import app.home.listeners.ExploreFragment
import app.home.listeners.FeedFragment
import app.home.listeners.NotificationToggleListener
import app.home.listeners.OpenDrawerClickListener
import app.home.listeners.PrivacyPolicyClickListener
import app.home.listeners.ReelsFragment
import app.home.listeners.RefreshRunnable
import app.home.listeners.RemoteConfigFetchListener
import app.home.listeners.SelectStartTabRunnable
import app.home.listeners.SelectTabFromIntentRunnable
import app.home.listeners.TermsClickListener
import app.home.listeners.VideosFragment
import app.util.common.FeatureFlags
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The main screen: feed, explore and videos pages under a bottom navigation, a drawer of settings,
 * and a banner slot. It opens what the splash handed on (a post, a podcast, a match, the matches).
 */
class HomeActivity : AppCompatActivity() {

    /** The pages: 0 the feed, 1 explore, 2 the videos (the reels, or with reels off the videos feed). */
    val fragments = arrayListOf<Fragment>(FeedFragment(), ExploreFragment(), if (FeatureFlags.shouldShowReels) ReelsFragment() else VideosFragment())

    /**
     * Assigned first thing in onCreate; calling getBinding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityHomeBinding
    private val handler = Handler(Looper.getMainLooper())

    fun getBinding() = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The user cannot swipe between pages; the page changes only when code sets the pager's
        // current item.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = fragments.size

            // Returns the instances kept in fragments rather than new ones, so the activity can
            // reach the live pages directly, as onActivityResult does.
            override fun createFragment(position: Int) = fragments[position]
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The menu item index must match the page position, so the menu needs at least as
                // many items as there are pages, or getItem throws.
                binding.bottomNavigation.menu.getItem(position).isChecked = true
            }
        })
        binding.bottomNavigation.setOnNavigationItemSelectedListener(BottomNavSelectListener(this))
        binding.navigationView.setNavigationItemSelectedListener(DrawerMenuListener(this))
        binding.menuButton.setOnClickListener(OpenDrawerClickListener(this))
        binding.privacyText.setOnClickListener(PrivacyPolicyClickListener(this))
        binding.termsText.setOnClickListener(TermsClickListener(this))
        // The stored value is set before the listener is attached, so this first isChecked does
        // not reach NotificationToggleListener.
        binding.notificationSwitch.isChecked = AppState.showNotification
        binding.notificationSwitch.setOnCheckedChangeListener(NotificationToggleListener)

        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // The fetch finishes asynchronously; RemoteConfigFetchListener is given the same instance
        // to use when it does.
        remoteConfig.fetchAndActivate().addOnCompleteListener(RemoteConfigFetchListener(remoteConfig))

        // Posted to the pager's queue, so the start tab is chosen after onCreate returns, with the
        // adapter set above already in place.
        binding.viewPager.post(SelectStartTabRunnable(this))
        loadBannerAd()
        // Location for ads, until the servers have it (GeoPointsConsumer sets the flag).
        if (SharedPrefsUtil.getInstance()?.getBoolean("IS_GEO_POINTS_UPDATED") == false) {
            // Reached only when the stored flag is exactly false; a null SharedPrefsUtil instance
            // makes the comparison false and skips the location step. With the permission held,
            // the last location is read now; otherwise it is read from onRequestPermissionsResult.
            if (SharedPrefsUtil.hasLocationPermission(this)) SharedPrefsUtil.getLastLocation(this)
            else ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION), LOCATION_PERMISSION)
        }
        // Runs after the pages and the banner are set up, so any screen it opens starts over a
        // home that is already built.
        openPendingExtras()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults are not looked at, so getLastLocation runs after any answer to this request
        // code.
        if (requestCode == LOCATION_PERMISSION) SharedPrefsUtil.getLastLocation(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Later reads of intent see this intent, not the launching one; openPendingExtras is not
        // run again for it.
        setIntent(intent)
        binding.viewPager.post(SelectTabFromIntentRunnable(this))
    }

    /** The banner slot: hidden when banners are off; a banner that fails is tried again later. */
    fun loadBannerAd() {
        // With banners off, the slot is hidden and no AdView is created.
        if (!AppSettings.bannerEnabled) {
            binding.adContainer.visibility = View.GONE
            return
        }
        val adView = AdView(this)
        adView.adUnitId = AppState.getBannerId()
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, resources.configuration.screenWidthDp))
        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                binding.adContainer.visibility = View.GONE
                // Retries after BANNER_RETRY_MS (60 000 ms, one minute); retries still pending are
                // removed in onDestroy.
                handler.postDelayed(RefreshRunnable(this@HomeActivity), BANNER_RETRY_MS)
            }
        }
        // Clears the previous AdView, so calling this again replaces the banner instead of adding
        // a second one.
        binding.adContainer.removeAllViews()
        binding.adContainer.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    /** The language (10021) and interests (10022) pickers changed the user's choices. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on RESULT_OK from the two pickers. Page 0 is always cast to FeedFragment,
        // while page 2 is refreshed only when it is a ReelsFragment; with reels off it is a
        // VideosFragment and the as? cast gives null.
        if ((requestCode == 10021 || requestCode == 10022) && resultCode == Activity.RESULT_OK) {
            (fragments[0] as FeedFragment).refresh()
            (fragments[2] as? ReelsFragment)?.refresh()
        }
    }

    override fun onDestroy() {
        // Removes every pending banner retry, so none of them runs after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Opens the screen a deep link or notification asked for through the splash (post, match,
     * matches, podcast); the podcasts come over home, playing that one. covid_card is
     * shown by the feed (its covid card), not by a screen of its own.
     */
    private fun openPendingExtras() {
        // Each extra below is checked on its own, so one intent that carries several can open
        // several screens; a missing or empty value is skipped.
        val postId = intent.getStringExtra("post_id")
        if (!postId.isNullOrEmpty()) {
            // Only the exact string "true" opens the native detail screen; any other value, or
            // none, goes through FeedPostHelper.
            if (intent.getStringExtra("is_native") == "true") {
                startActivity(Intent(this, PostNativeDetailActivity::class.java).putExtra("post_id", postId))
            } else {
                FeedPostHelper.openPost(this, "home", 0, postId, null)
            }
        }
        val filename = intent.getStringExtra("filename")
        if (!filename.isNullOrEmpty()) {
            // matchType and link are passed on as they are, even when the intent has none.
            startActivity(
                Intent(this, PWAMatchScoreActivity::class.java)
                    .putExtra("filename", filename)
                    .putExtra("matchType", intent.getStringExtra("matchType"))
                    .putExtra("link", intent.getStringExtra("link"))
            )
        }
        val podcastId = intent.getStringExtra("podcast_id")
        if (!podcastId.isNullOrEmpty()) {
            val podcasts = PodcastFragment()
            podcasts.arguments = Bundle().apply { putString("podcast_id", podcastId) }
            // Added over the whole content area and put on the back stack, so pressing back
            // removes the podcasts and returns to home.
            supportFragmentManager.beginTransaction().add(android.R.id.content, podcasts).addToBackStack("podcasts").commit()
        }
        val matchesMode = intent.getStringExtra("matchesMode")
        if (!matchesMode.isNullOrEmpty()) {
            startActivity(Intent(this, MatchesActivity::class.java).putExtra("matchesMode", matchesMode))
        }
    }

    companion object {
        private const val BANNER_RETRY_MS = 60_000L
        /**
         * Request code of the location prompt, matched in onRequestPermissionsResult and kept
         * apart from the 10021 and 10022 picker codes.
         */
        private const val LOCATION_PERMISSION = 10023
    }
}
