/*
 * Runs the launch screen: it starts the mobile ads SDK and remote config, loads stored thresholds,
 * builds an AdManager from the saved email, name and number, and may load a splash interstitial.
 * onResume posts the login state to the view model's loggedIn LiveData, which LoginStateObserver
 * receives. navigateNext is the single exit: if a loaded ad has not yet been shown, it shows it
 * and returns; otherwise it chooses the next screen and finishes. The flags adShown,
 * readyToProceed and userLoggedIn, together with interstitialAd, are shared by the ad callbacks
 * and navigateNext, and their values at call time decide which branch runs.
 */
package master.feed.news.video.ui.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders
import app.feed.news.core.data.callbacks.AdStateCallback
import app.feed.news.core.data.local.prefs.AppPrefs
import app.feed.news.core.di.component.ActivityComponent
import app.feed.news.core.di.component.DaggerActivityComponent
import app.base.observers.BaseViewModelActivity
import app.splash.LoginStateObserver
import app.splash.RemoteConfigFetchListener
import app.feed.news.core.ui.splash.SplashBootstrap
import app.ads.InterstitialAdListener
import app.ads.InterstitialLoadCallback
import app.ads.ViewModelFactory
import app.feed.news.core.utils.settings.AppSettings
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.android.gms.ads.MobileAds
import kotlin.jvm.internal.Ref
import live.cricket.scores.app.R
import master.feed.news.video.ui.home.HomeActivity
import master.feed.news.video.ui.onboarding.InterestsActivity
import master.feed.news.video.ui.onboarding.LanguageActivity
import master.feed.news.video.ui.onboarding.SignUpActivity
import sdk.ads.core.AdManager
import sdk.ads.core.model.User
import java.util.Objects
import java.util.concurrent.TimeUnit

class SplashActivity : BaseViewModelActivity<SplashViewModel>(), AdStateCallback {
    companion object {
        private const val DEFAULT_VALUE = 0
    }

    /**
     * Decides in navigateNext between the sign-up screen and the onboarding or home screens.
     */
    var userLoggedIn = false
    /**
     * Once true, navigateNext never shows the interstitial again and goes straight to navigation.
     */
    var adShown = false
    var timeoutReached = false
    /**
     * onAdLoaded navigates only if this is already true; otherwise the loaded ad waits in
     * interstitialAd until navigateNext is called.
     */
    var readyToProceed = false

    var prefs: AppPrefs? = null
    var interstitialAd: InterstitialAd? = null
    var isNative = false

    /**
     * These values are forwarded to HomeActivity by navigateNext, each only when it is non-empty.
     */
    var postId = ""
    var podcastId = ""

    var filename = ""
    var matchType = ""
    var matchesMode = ""

    var link = ""
    var covidCard = ""

    interface Callback {
        fun onFinished()
    }

    /**
     * Replaced in initView by stored values only when those are positive.
     */
    var interstitialThreshold: Long = 3000L
    var totalThreshold: Long = 5000L

    /**
     * Dropping the reference as well as setting adShown keeps navigateNext from calling show a
     * second time.
     */
    override fun onAdOpen() {
        adShown = true
        interstitialAd = null
    }

    /**
     * Login state is posted on every resume; with prefs still null, false is posted. getBoolean's
     * result is unwrapped with !!, so a null return throws.
     */
    override fun onResume() {
        super.onResume()
        if (prefs == null) {
            viewModel.loggedIn.postValue(false)
            return
        }

        if (prefs?.getBoolean("IS_LOGGED_IN", false)!!) {
            viewModel.loggedIn.postValue(true)
        } else {
            viewModel.loggedIn.postValue(false)
        }
    }

    override fun getLayoutId() = R.layout.activity_splash

    /**
     * Builds the SplashViewModel through a ViewModelFactory from three application-level
     * dependencies, with the ViewModel store tied to module.activity.
     */
    override fun injectComponent(activityComponent: ActivityComponent) {
        val component = activityComponent as DaggerActivityComponent
        val module = component.activityModule
        val schedulerProvider = component.applicationComponent.schedulerProvider()
        // requireNonNull throws NullPointerException with this message if the component returned
        // null.
        Objects.requireNonNull(schedulerProvider, "Cannot return null from a non-@Nullable component method")
        val compositeDisposable = component.applicationComponent.compositeDisposable()
        Objects.requireNonNull(compositeDisposable, "Cannot return null from a non-@Nullable component method")
        val networkHelper = component.applicationComponent.networkHelper()
        Objects.requireNonNull(networkHelper, "Cannot return null from a non-@Nullable component method")
        val factory = ViewModelFactory(SplashViewModel::class) {
            SplashViewModel(schedulerProvider, compositeDisposable, networkHelper)
        }
        val splashViewModel = ViewModelProviders.of(module.activity, factory)[SplashViewModel::class.java]
        Objects.requireNonNull(splashViewModel, "Cannot return null from a non-@Nullable @Provides method")
        viewModel = splashViewModel
    }

    override fun observeLiveData() {
        super.observeLiveData()
        viewModel.loggedIn.observe(this, LoginStateObserver(this))
    }

    override fun initView(savedInstanceState: Bundle?) {
        prefs = AppPrefs.getInstance()
        // SplashBootstrap is passed as the listener for when the SDK initialization completes.
        MobileAds.initialize(this, SplashBootstrap)

        FirebaseRemoteConfig.getInstance().apply {
            setDefaults(R.xml.remote_config_all)
            // The cache expiration is 12 hours in seconds (43200); the XML defaults apply to any
            // key until fetched values are activated.
            fetch(TimeUnit.HOURS.toSeconds(12L)).addOnCompleteListener(RemoteConfigFetchListener(this))
        }

        if ("cricketFlavour" == "cricketFlavour") {
            AppSettings.bannerEnabled = false
        }

        AdManager.splashReady = true

        val userDetails = User()

        val appPrefs = AppPrefs.getInstance()
        if (appPrefs != null) {
            // Example: stored 2000 replaces 3000; a missing key reads as 0 and a stored -1 is not
            // above 0, so both keep the default.
            if (appPrefs.preferences!!.getLong("interstitialThreshold", DEFAULT_VALUE.toLong()) > DEFAULT_VALUE) {
                appPrefs.preferences!!.getLong("interstitialThreshold", 0L)
                    .also { interstitialThreshold = it }
            }
            if (appPrefs.preferences!!.getLong("totalThreshold", DEFAULT_VALUE.toLong()) > DEFAULT_VALUE) {
                appPrefs.preferences!!.getLong("totalThreshold", 0L)
                    .also { totalThreshold = it }
            }
        }
        // A missing pref yields "" for email and number and "Anonymous" for the name; the check
        // below also turns a stored empty name into "Anonymous".
        userDetails.email = appPrefs?.getString("email") ?: ""
        userDetails.firstName = appPrefs?.getString("name") ?: "Anonymous"
        userDetails.phoneNumber = appPrefs?.getString("number") ?: ""

        if (userDetails.firstName == "") {
            userDetails.firstName = "Anonymous"
        }
        // The flag is reset before a new AdManager is constructed with this activity's lifecycle
        // and the user built above.
        AdManager.isInitialized = false
        AdManager(
            this,
            lifecycle,
            "118",
            "1.1.8",
            userDetails,
            false,
            false
        )
        if ("cricketFlavour".equals("cricketFlavour", ignoreCase = true) || "cricketFlavour" != "bengaliFlavour") {
            findViewById<AppCompatTextView>(R.id.masterFeedText).visibility = View.GONE
        }
        // Registers this activity as the AdStateCallback, whose onAdOpen and onAdClose are the
        // overrides in this class.
        AppSettings.adCallback = this
        if ("cricketFlavour" != "bengaliFlavour") {
            if (AppSettings.interstitialEnabled) {
                val adUnitId = getString(R.string.splash_interstitial_ad_unit)
                // Bridges load and show events to this activity; only load and dismiss change
                // state, and the other events do nothing.
                val adLoadCallback = object : InterstitialAdListener {

                    override fun onAdLoaded(ad: InterstitialAd?) {
                        interstitialAd = ad
                        // adShown is set before navigateNext is called, so navigateNext takes its
                        // navigation branch here rather than showing the ad.
                        if (!adShown && readyToProceed) {
                            adShown = true
                            navigateNext()
                        }
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError, ad: InterstitialAd?) {

                    }

                    override fun onAdShown() {
                    }

                    override fun onAdFailedToShow(adError: AdError?) {
                    }

                    override fun onAdDismissed() {
                        // After dismissal the reference is cleared, so navigateNext routes to the
                        // next screen instead of showing the ad again.
                        interstitialAd = null
                        navigateNext()
                    }

                }
                // Holds the loaded ad for the load callback.
                val loadedAdRef = Ref.ObjectRef<InterstitialAd?>()
                InterstitialAd.load(
                    this,
                    adUnitId,
                    AdRequest.Builder().build(),
                    InterstitialLoadCallback("AdUtils", loadedAdRef, adLoadCallback)
                )
            }
        }

    }

    /**
     * Order of checks: logged out goes to SignUpActivity; logged in without a language goes to
     * LanguageActivity; with a language but no interests, to InterestsActivity; with both, to
     * HomeActivity. Every navigating branch calls finish(), so the splash screen leaves the back
     * stack.
     */
    fun navigateNext() {
        if (interstitialAd != null && !adShown) {
            interstitialAd?.show(this@SplashActivity)
        } else {
            if (userLoggedIn) {
                val prefs = AppPrefs.getInstance()!!
                if (prefs.getBoolean("language_selected", false)) {
                    if (prefs.getBoolean(
                            "interest_selected",
                            false
                        )
                    ) {
                        val intent = Intent(this, HomeActivity::class.java)
                        // A tapped notification opens the splash with its push extras (post_id, ...).
                        intent.putExtras(getIntent())
                        if (covidCard.isNotEmpty()) {
                            intent.putExtra("covid_card", covidCard)
                        }
                        if (postId.isNotEmpty()) {
                            intent.putExtra("post_id", postId)
                        }
                        if (isNative) {
                            intent.putExtra("is_native", "true")
                        }
                        if (podcastId.isNotEmpty()) {
                            intent.putExtra("podcast_id", podcastId)
                        }
                        // The three match extras are sent only together, when all three are
                        // non-empty.
                        if (filename.isNotEmpty() && matchType.isNotEmpty() && link.isNotEmpty()) {
                            intent.putExtra("filename", filename)
                            intent.putExtra("matchType", matchType)
                            intent.putExtra("link", link)
                        }
                        if (matchesMode.isNotEmpty()) {
                            intent.putExtra("matchesMode", matchesMode)
                        }
                        startActivity(intent)
                    } else {
                        startActivity(Intent(this, InterestsActivity::class.java))
                    }
                } else {
                    startActivity(Intent(this, LanguageActivity::class.java))
                }
                finish()
            } else {
                startActivity(Intent(this, SignUpActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Navigation after an ad happens in onAdDismissed, so this override does nothing.
     */
    override fun onAdClose() {
    }

}
