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

        /** Title of shared links. */
        var shareTitle: String? = null

        /** Domain prefix of the app's dynamic links. */
        var dynamicLinkDomain: String = ""

        const val homeActivityClassName = "master.feed.news.video.ui.home.HomeActivity"

        var userId: String? = null

        /** Key of this app at the servers. */
        var adKey: String? = null

        var companyName: String? = null

        /** The user's country. */
        @JvmField
        var countryCode: String? = null

        var isSdkIntializationSuccessful = false
        internal val initCallbacks = ArrayList<CricketInitCallback>()

        /** Whether ad slots are requested at all. */
        var adsEnabled = true

        /** Ad unit ids and ad timings. */
        var adsModel: AdsModel? = AdsModel()

        /** Font chosen by the user for the feed, null for the app's fonts. */
        var customTypeface: Typeface? = null

        /** The user's interests and languages. */
        var interests = ArrayList<Interest>()
        var languages = ArrayList<Category>()

        private var selectedLanguages = ArrayList<Category>()

        fun getSelectedLanguages(): ArrayList<Category> = selectedLanguages

        fun setSelectedLanguages(languages: ArrayList<Category>) {
            selectedLanguages = languages
        }

        /** The stored sign-in token, sent as the Authorization header. */
        fun getAuthToken(): String = SharedPrefsUtil.getInstance()?.getString("JWT_TOKEN") ?: ""
    }
}
