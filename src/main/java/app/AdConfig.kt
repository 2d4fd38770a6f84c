package app

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import app.ads.view.SharedPrefsUtil
import app.content.Interest
import app.data.AdsModel
import app.data.Category
import live.cricket.scores.app.R
import sdk.ads.core.AdManager

/**
 * Settings of the feed SDK: where its servers are, who the user is, what the user picked, and the
 * ad and share settings. An instance only starts the SDK (initSdk).
 */
class AdConfig {

    /** Told when the SDK has finished starting. */
    interface CricketInitCallback {
        fun onInitSuccess()
    }

    /** Calls callback once the SDK has started, at once when it already has. */
    fun initSdk(callback: CricketInitCallback) {
        if (isSdkIntializationSuccessful) {
            callback.onInitSuccess()
        } else {
            initCallbacks.add(callback)
            AdManager.initialize()
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        var context: Context? = null

        /**
         * The app's servers: the app.server system property (the start command and the tests set
         * it), else the app_server string.
         */
        val baseUrl: String
            get() = System.getProperty("app.server") ?: context!!.getString(R.string.app_server)

        /** The store link put in shared texts. */
        var shareUrl: String? = null

        /** Title of shared links; shareTag is the same value. */
        var shareTitle: String? = null
        val shareTag: String? get() = shareTitle

        /** Domain prefix of the app's dynamic links; dynamicLinkPrefix is the same value. */
        var dynamicLinkDomain: String = ""
        val dynamicLinkPrefix: String get() = dynamicLinkDomain

        const val homeActivityClassName = "master.feed.news.video.ui.home.HomeActivity"

        var userId: String? = null

        /** Key of this app at the servers. */
        var adKey: String? = null

        var companyName: String? = null

        /** The user's country; adCountry and getCountryCode() are the same value. */
        @JvmField
        var countryCode: String? = null
        val adCountry: String? get() = countryCode

        var isSdkIntializationSuccessful = false
        internal val initCallbacks = ArrayList<CricketInitCallback>()

        /**
         * Whether ad slots are requested at all; adEnabled, isAdEnabled, isStatus and showBannerAds
         * are the same flag.
         */
        var adsEnabled = true
        val adEnabled get() = adsEnabled
        val isAdEnabled get() = adsEnabled
        val isStatus get() = adsEnabled
        val showBannerAds get() = adsEnabled

        /** Ad unit ids and ad timings; adConfig, adIds and config are the same model. */
        var adsModel: AdsModel? = AdsModel()
        val adConfig get() = adsModel
        val adIds get() = adsModel
        val config get() = adsModel

        /** Font chosen by the user for the feed, null for the app's fonts; typeface is the same value. */
        var customTypeface: Typeface? = null
        val typeface get() = customTypeface

        /** The user's interests and languages. */
        var interests = ArrayList<Interest>()
        var languages = ArrayList<Category>()

        /** Categories the feed is narrowed to: the user's languages (the same value). */
        val onlineCategories get() = languages

        private var selectedLanguages = ArrayList<Category>()

        fun getSelectedLanguages(): ArrayList<Category> = selectedLanguages

        fun setSelectedLanguages(languages: ArrayList<Category>) {
            selectedLanguages = languages
        }

        fun getCountryCode(): String? = countryCode

        /** The stored sign-in token, sent as the Authorization header. */
        fun getAuthToken(): String = SharedPrefsUtil.getInstance()?.getString("JWT_TOKEN") ?: ""
    }
}
