package com.calvetec.newsfeedsdk.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import sdk.ads.core.AdManager
import feed.sdk.core.Constants
import app.feed.ui.FeedCardAdapter
import app.model.ExploreApi
import app.model.InterestApi
import app.model.UserApi
import app.ui.listeners.ExploreLoadCallback
import app.listener.OnCompleteCallback
import app.content.Interest
import app.data.InterestResponse
import app.data.UserDetailsResponse
import app.content.item.FeedCard
import app.ads.view.SharedPrefsUtil
import app.ads.view.ViewTracker
import live.cricket.scores.app.R
import java.util.ArrayList
import java.util.Locale

/**
 * Loads only after the user is initialized, then fetches user details and interests in parallel
 * and requests the explore feed once both have arrived.
 */
class ExploreFeed : LinearLayout, OnCompleteCallback {
    companion object {
        val defaultIndex = 0
        /**
         * Called from both response callbacks. It does nothing until both responses are set, so
         * whichever response arrives second sends the request.
         */
        fun requestExplore(viewInstance: ExploreFeed) {
            var candidates = mutableListOf<Interest>()
            if(viewInstance.interestResponse != null && viewInstance.userResponse != null) {
                // Indexes every interest by keyId here and in the shared Constants.interestsMap. A
                // null interest list or a null keyId throws.
                viewInstance.interestResponse?.interestList!!.forEach {
                    viewInstance.interestsById[it.keyId!!] = it
                    Constants.interestsMap[it.keyId!!] = it
                }
                // Without user interests every interest is a candidate, else only the unselected ones
                candidates = if (viewInstance.userResponse?.user?.interests == null || viewInstance.userResponse?.user?.interests!!.isEmpty()) {
                    (viewInstance.interestResponse?.interestList as ArrayList<Interest>?)!!
                } else {
                    // The candidates are interests whose keyId is not among the user's interests.
                    viewInstance.interestsById.values.forEach {
                        if (!viewInstance.userResponse?.user?.interests!!.contains(it.keyId)) {
                            candidates.add(it)
                        }
                    }
                    candidates
                }
                // Reset on every call so ids from an earlier request are not appended to.
                viewInstance.interestIds = ""
                // Joins the lowercased category ids with commas and no trailing comma. For
                // example, "Cricket" and "News" give "cricket,news".
                AdManager.categories.forEachIndexed { index, interest ->
                    if (index < AdManager.categories.size - 1) viewInstance.interestIds =
                        "${viewInstance.interestIds}${interest.id.lowercase(Locale.getDefault())},"
                    else viewInstance.interestIds =
                        "${viewInstance.interestIds}${interest.id.lowercase(Locale.getDefault())}"
                }
                // With no categories the ids are sent as null rather than an empty string.
                if (viewInstance.interestIds == "") {
                    viewInstance.interestIds = null
                }
                Constants.interestIdsQuery = viewInstance.interestIds
                // CricHouse always uses "cricket". Otherwise a random candidate is picked. If
                // there are no candidates, the user's interest at index 1 is used, or the only one
                // when there is just one. A null result throws.
                Constants.selectedInterestId = if (AdManager.appName == "CricHouse") {
                    "cricket"
                } else (if (candidates.isEmpty()) viewInstance.userResponse?.user?.interests?.run {
                    getOrNull(1) ?: firstOrNull()
                } else {
                    candidates.random()
                        .keyId.toString()
                })!!
                // Country falls back to "in" when AdManager.country is null.
                val apiInstance = ExploreApi()
                apiInstance.explore(
                    AdManager.userId,
                    viewInstance.interestIds,
                    (AdManager.country
                        ?: "in"),
                    Constants.selectedInterestId,
                    ExploreLoadCallback(viewInstance)
                )
            }
        }
    }


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupWhenReady()
    }

    var exploreAdapter: FeedCardAdapter? = null
    private var userResponse: UserDetailsResponse? = null
    private var interestResponse: InterestResponse? = null
    private var interestIds: String? = ""
    private var interestsById = hashMapOf<String, Interest>()
    var recyclerView: RecyclerView? = null
    var progressBar: ProgressBar? = null
    var cards = mutableListOf<FeedCard>()


    private fun setFonts(view: View?) {
        FeedCard.setFontFamily(view?.findViewById<TextView>(R.id.podcastBottomTitle), R.font.roboto_regular)
        FeedCard.setFontFamily(
            view?.findViewById<TextView>(R.id.podcastBottomPublisherName),
            R.font.roboto_regular
        )
    }

    /**
     * AdManager.userInitializeCallback holds one callback, so registering here replaces any
     * callback set earlier.
     */
    private fun setupWhenReady() {
        if (AdManager.isUserInitialized) {
            // User is already initialized, load content
            loadContent()
        } else {
            // User is not yet initialized, register callback to load content later
            AdManager.userInitializeCallback = object : AdManager.CricketInitCallback {
                override fun onInitialized() {
                    loadContent()
                }
            }
        }
    }

    /**
     * Drops the current cards and both responses and reruns the whole load, including both
     * fetches, so the explore request waits for the new responses.
     */
    override fun onComplete() {
        cards = mutableListOf()
        userResponse = null
        interestResponse = null
        setupWhenReady()
    }

    /**
     * The layout is inflated and attached to this view in place of any earlier copy. The view is
     * registered under "explore" in SharedPrefsUtil.viewMap and tracked under the same key.
     */
    private fun loadContent() {
        // Inflate the layout into this view
        removeAllViews()
        val view = inflate(context, R.layout.explore_feed, this)
        setFonts(view)
        SharedPrefsUtil.viewMap["explore"] = this
        ViewTracker.track(view, "explore")
        recyclerView = view.findViewById(R.id.rvExplore)
        progressBar = view.findViewById(R.id.pbLoading)
        val userApi = UserApi()
        userApi.getUserResponse(AdManager.userId, object : UserApi.UserResponseListener {
            override fun onSuccess(userDetails: UserDetailsResponse) {
                this@ExploreFeed.userResponse = userDetails
                requestExplore(this@ExploreFeed)
            }
        })
        InterestApi().getInterests(AdManager.userId, object : InterestApi.InterestResponseListener {
            override fun onSuccess(interestResponseModel: InterestResponse) {
                this@ExploreFeed.interestResponse = interestResponseModel
                requestExplore(this@ExploreFeed)
            }
        })
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // The flag is cleared before the adapter is refreshed, so each time the flag is set the
        // cards are refreshed only once.
        if (hasWindowFocus) {
            if (AdManager.tabFlags["explore"] == true){
                AdManager.tabFlags["explore"] = false
                Constants.cardsMap["explore"]?.let { exploreAdapter?.updateCards(it) }
            }
        }
    }
}
