package master.feed.news.video

import android.app.Activity
import android.app.Application
import androidx.work.Configuration
import app.AdConfig
import app.feed.news.core.di.component.ApplicationComponent
import app.feed.news.core.utils.network.NetworkHelper
import app.feed.news.core.utils.rx.SchedulerProvider
import app.push.notification.TopicSubscriptionListener
import com.calvetec.pushNotifications.MyFirebaseMessagingService
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.disposables.CompositeDisposable
import live.cricket.scores.app.R

/**
 * The application: builds the component the activities take their view models from, and holds
 * the app-open ad shown from the splash once ads are initialised. At start it subscribes to the
 * app's push topic and replays the notifications missed while it could not receive them.
 */
class MyApplication : Application(), Configuration.Provider {

    lateinit var applicationComponent: ApplicationComponent

    var adManager: AppOpenAdManager? = null

    /** Told when the app-open ad is done: dismissed, failed, or there was none to show. */
    interface AdCompleteListener {
        fun onShowAdComplete()
    }

    override fun onCreate() {
        super.onCreate()
        AdConfig.context = applicationContext
        val schedulers = SchedulerProvider()
        val network = NetworkHelper(this)
        applicationComponent = object : ApplicationComponent {
            override fun schedulerProvider() = schedulers

            override fun compositeDisposable() = CompositeDisposable()

            override fun networkHelper() = network
        }
        FirebaseMessaging.getInstance().subscribeToTopic(packageName)
            .addOnCompleteListener(TopicSubscriptionListener(packageName))
        MyFirebaseMessagingService.fetchMissedNotifications(this)
    }

    /** WorkManager starts on its first use with this (the background impressions upload). */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    /** Begins loading an app-open ad (the splash has started the ad SDK); later calls do nothing. */
    fun initAds() {
        if (adManager == null) {
            adManager = AppOpenAdManager().also { it.loadAd() }
        }
    }

    /** Loads one app-open ad at a time and shows it when asked, if one has come. */
    inner class AppOpenAdManager {
        private var appOpenAd: AppOpenAd? = null
        private var isShowingAd = false

        fun loadAd() {
            AppOpenAd.load(
                this@MyApplication,
                getString(R.string.app_open_ad_unit),
                AdRequest.Builder().build(),
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(appOpenAd: AppOpenAd) {
                        this@AppOpenAdManager.appOpenAd = appOpenAd
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        appOpenAd = null
                    }
                })
        }

        fun showAdIfAvailable(activity: Activity, listener: AdCompleteListener) {
            if (isShowingAd) return
            val ad = appOpenAd
            if (ad == null) {
                listener.onShowAdComplete()
                loadAd()
                return
            }
            ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() = done()

                override fun onAdFailedToShowFullScreenContent(adError: AdError) = done()

                private fun done() {
                    appOpenAd = null
                    isShowingAd = false
                    listener.onShowAdComplete()
                    loadAd()
                }
            })
            isShowingAd = true
            ad.show(activity)
        }
    }
}
