package sdk.ads.core

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.lifecycle.Lifecycle
import app.AdConfig
import app.AppState
import app.ads.view.SharedPrefsUtil
import app.api.ApiClientFactory
import app.content.Interest
import app.data.Category
import app.data.InterestResponse
import app.data.UserDetailsResponse
import app.feed.news.core.utils.settings.AppSettings
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import live.cricket.scores.app.R
import sdk.ads.core.model.User
import java.util.Locale

/**
 * Starts the feed SDK for the signed-in user: constructing it (the splash does) loads the user's
 * details with the interest and language lists, then marks the user initialised and tells the
 * views waiting for that. The ad network behind it serves no ads here.
 */
class AdManager(
    activity: Activity,
    lifecycle: Lifecycle,
    appKey: String,
    appVersion: String,
    user: User,
    testMode: Boolean,
    childDirected: Boolean
) {

    init {
        AdConfig.context = activity.applicationContext
        AdConfig.adKey = appKey
        Companion.user = user
        // A new start (the splash makes one on every launch) loads the user afresh.
        isUserInitialized = false
        initialize()
    }

    /** Told once the user is initialised. */
    interface CricketInitCallback {
        fun onInitialized()
    }

    companion object {
        private const val TAG = "AdManager"

        var splashReady = false
        var isInitialized = false
        var isUserInitialized = false
        private var starting = false

        /** Holds one callback; setting it replaces the one before. */
        var userInitializeCallback: CricketInitCallback? = null

        var user: User? = null
        val userId: String? get() = AdConfig.userId
        val country: String? get() = AdConfig.countryCode
        val categories get() = AdConfig.languages
        val appName: String? get() = AdConfig.companyName

        /** Set for a tab whose cards changed while it was not shown. */
        val tabFlags = HashMap<String, Boolean>()

        private var premiumCategories = ArrayList<String>()
        private var lockedCategories = ArrayList<String>()

        fun setPremiumCategories(categories: ArrayList<String>) {
            premiumCategories = categories
        }

        fun setLockedCategories(categories: ArrayList<String>) {
            lockedCategories = categories
        }

        fun isAdEnabled(): Boolean = AdConfig.adsEnabled

        fun getAdConfig() = AdConfig.adsModel

        /** Whether the launching intent asks for this part of the app ("page" = "SDK://<name>"). */
        fun shouldCustomize(name: String, intent: Intent?): Boolean =
            intent?.getStringExtra("page") == "SDK://$name"

        /**
         * Loads the user's details, then the interests in the user's languages and the languages
         * of the user's country, and fills AdConfig, AppSettings and AppState from them. A failed
         * request counts as an empty answer, so the SDK always finishes starting.
         */
        fun initialize() {
            val context = AdConfig.context ?: return
            if (starting || isUserInitialized) return
            starting = true
            val prefs = SharedPrefsUtil.getInstance()!!
            if (AdConfig.userId.isNullOrEmpty()) {
                AdConfig.userId = prefs.getString("user_id").ifEmpty { null }
            }
            if (AdConfig.countryCode == null) {
                AdConfig.countryCode = Locale.getDefault().country.lowercase(Locale.getDefault()).ifEmpty { null }
            }
            AdConfig.companyName = context.getString(R.string.app_name)
            AdConfig.shareTitle = context.getString(R.string.app_name)
            AdConfig.shareUrl = context.getString(R.string.store_url_prefix) + context.packageName
            AdConfig.dynamicLinkDomain = context.getString(R.string.dynamic_link_domain)

            val token = prefs.getString("JWT_TOKEN")
            val service = ApiClientFactory().create(false)!!
            service.getUserDetails(token)
                .onErrorReturnItem(UserDetailsResponse())
                .flatMap { details ->
                    val userLanguages = details.user?.languages ?: emptyList()
                    Observable.zip(
                        service.getInterests(token, userLanguages.joinToString(","))
                            .onErrorReturnItem(InterestResponse()),
                        service.getLanguages(AdConfig.countryCode ?: "in")
                            .onErrorReturnItem(emptyList()),
                        BiFunction<InterestResponse, List<Category>, Runnable> { interests, languages ->
                            Runnable { apply(details, interests, languages) }
                        }
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ it.run() }, { error ->
                    Log.e(TAG, "initialize: ${error.message}")
                    apply(UserDetailsResponse(), InterestResponse(), emptyList())
                })
        }

        private fun apply(details: UserDetailsResponse, interests: InterestResponse, languages: List<Category>) {
            val userInterests = details.user?.interests ?: emptyList()
            val userLanguages = details.user?.languages ?: emptyList()
            AppState.interestMap.clear()
            AppState.interests.clear()
            val selectedInterests = ArrayList<Interest>()
            interests.interestList?.forEach {
                val keyId = it.keyId ?: return@forEach
                AppState.interestMap[keyId] = it
                AppState.interests[it.label.lowercase(Locale.getDefault())] = it
                if (userInterests.contains(keyId)) selectedInterests.add(it)
            }
            val languageMap = HashMap<String, Category>()
            val selectedLanguages = ArrayList<Category>()
            languages.forEach {
                val id = it.id.lowercase(Locale.getDefault())
                languageMap[id] = it
                if (userLanguages.contains(id)) selectedLanguages.add(it)
            }
            AppState.setLanguageMap(languageMap)
            AdConfig.interests = selectedInterests
            AdConfig.languages = selectedLanguages
            if (userInterests.isNotEmpty()) AppSettings.userInterests = userInterests
            if (userLanguages.isNotEmpty()) AppSettings.userLanguages = userLanguages

            starting = false
            isUserInitialized = true
            AdConfig.isSdkIntializationSuccessful = true
            userInitializeCallback?.onInitialized()
            val waiting = ArrayList(AdConfig.initCallbacks)
            AdConfig.initCallbacks.clear()
            waiting.forEach { it.onInitSuccess() }
        }
    }
}
