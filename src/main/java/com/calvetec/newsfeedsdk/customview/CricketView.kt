/*
 * A RelativeLayout that builds a cricket screen: a horizontal tab strip over a ViewPager2 of
 * pages. On construction it either starts SDK initialization, giving the init listener this view,
 * or loads at once. loadContent re-inflates the layout and fires a user request and a language
 * request; each callback stores its answer and calls loadData, which acts only once both fields
 * are set. loadData publishes the user's languages to AppState and AdConfig, then asks for the
 * live-match schedule with a callback that holds this view. showSchedule fetches the cricket home
 * data and, in its success callback, builds the tabs and one page per known tab, then keeps the
 * strip following the pager.
 */
package com.calvetec.newsfeedsdk.customview

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.AdConfig
import app.AppState
import app.feed.sdk.adapters.RankingPagerAdapter
import app.feed.ui.TabsAdapter
import app.model.CricketHomeRepository
import app.model.CricketScheduleRepository
import app.model.ImpressionTracker
import app.model.LanguageRepository
import app.model.UserApi
import app.listener.OnCompleteCallback
import app.alerts.LiveMatchesFragment
import app.alerts.ResultsFragment
import app.alerts.TeamRankingFragment
import app.alerts.UpcomingMatchesFragment
import app.ui.listeners.CricketInitListener
import app.ui.listeners.CricketScheduleCallback
import app.ui.listeners.CricketTabListener
import app.data.Category
import newsfeed.sdk.core.fragments.NewsFeedFragment
import app.data.CricketHomeData
import app.data.CricketSchedule
import app.data.UserDetailsResponse
import app.content.item.FeedCard
import app.content.item.NewsItem
import app.ads.view.SharedPrefsUtil
import java.util.Locale
import live.cricket.scores.app.R

/**
 * Implements OnCompleteCallback so that code holding this view can restart loading through
 * onComplete.
 */
class CricketView(context: Context?, attrs: AttributeSet?) :
    RelativeLayout(context, attrs), OnCompleteCallback {
    /**
     * Both stay null until their requests answer, and loadContent resets them, so loadData only
     * runs on a matching fresh pair.
     */
    private var userDetails: UserDetailsResponse? = null
    private var languages: ArrayList<Category>? = null
    var rvCricketTabs: RecyclerView? = null
    var vpCricketFeed: ViewPager2? = null
    var pbLoading: ProgressBar? = null
    var mainLayout: LinearLayout? = null
    /**
     * Keyed by the id as received, not lowercased; loadData only adds or overwrites entries here.
     */
    private var languageMap: HashMap<String, Category> = HashMap()
    /**
     * Holds the last built query; getLanguageQuery rebuilds it only when languages are selected
     * and otherwise returns this value, which starts empty.
     */
    private var languageParam = ""
    /**
     * Replaced with a new list on each successful home response.
     */
    var fragmentList = ArrayList<Fragment>()
    /**
     * One listener instance shared by every TabsAdapter built in showSchedule.
     */
    private val tabListener = CricketTabListener(this)

    init {
        // Before initialization succeeds, no content is loaded here; the listener is handed this
        // view instead.
        if (!AdConfig.isSdkIntializationSuccessful) {
            AdConfig().initSdk(
                CricketInitListener(this)
            )
        } else {
            Log.d("FeedSdk", "if isSdkInitializationSuccessful")
            loadContent()
        }

    }


    // Runs once both the user details and the language list have arrived
    private fun loadData() {
        // Whichever callback arrives first finds the other field still null and does nothing; the
        // second one proceeds.
        if (userDetails != null && languages != null) {
            val selectedLanguages = ArrayList<Category>()
            languages!!.forEach {
                languageMap[it.id] = it
            }
            // If the user lists no languages, selectedLanguages stays empty and AdConfig receives
            // an empty list.
            if (!userDetails?.user?.languages.isNullOrEmpty()
            ) {
                // The global map is replaced before refilling, so it ends up holding only this
                // user's languages, keyed by lowercased id.
                AppState.setLanguageMap(HashMap())
                // Matching compares the lowercased id with the user's list in the default locale;
                // for example, id "EN" matches a user entry "en".
                languageMap.values.forEach { language ->
                    if (userDetails?.user?.languages!!.contains(
                            language.id.lowercase(
                                Locale.getDefault()
                            )
                        )
                    ) {
                        selectedLanguages.add(language)
                        AppState.getLanguageMap()[language.id.lowercase(Locale.getDefault())] =
                            language
                    }
                }
            }
            AdConfig.setSelectedLanguages(selectedLanguages)
            // Always requests the "live_matches" schedule at DEFAULT_INDEX.
            CricketScheduleRepository().getCricketSchedule(
                "live_matches",
                CricketScheduleCallback(this),
                DEFAULT_INDEX
            )
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Joins the selected ids, lowercased, with commas and no trailing comma; for example, ids EN
     * and HI give "en,hi". With none selected it returns languageParam unchanged.
     */
    private fun getLanguageQuery(): String {
        if (AdConfig.getSelectedLanguages().size > 0) {
            languageParam = ""
            for (i in AdConfig.getSelectedLanguages().indices) {
                languageParam = if (i < AdConfig.getSelectedLanguages().size - 1) {
                    languageParam + AdConfig.getSelectedLanguages().get(i).id.lowercase(Locale.getDefault()) + ","
                } else {
                    languageParam + AdConfig.getSelectedLanguages().get(i).id.lowercase(Locale.getDefault())
                }
            }
        }
        return  languageParam;
    }

    override fun onComplete() {
        loadContent()
    }

    /**
     * Fires the user and language requests together. loadData waits for both. This is also the
     * refresh path passed to the news pages: the earlier layout, its pages and its answers give
     * way to new ones.
     */
    fun loadContent() {
        // The old pager's adapter is detached before its view is removed and a fresh layout is
        // inflated into this view.
        vpCricketFeed?.adapter = null
        removeAllViews()
        // With this view as the root, inflate attaches the layout, so the lookups below search
        // this view.
        val v = inflate(context, R.layout.cricket_view, this)
        rvCricketTabs = v.findViewById(R.id.rvCricketTabs)
        vpCricketFeed = v.findViewById(R.id.vpCricketFeed)
        pbLoading = v.findViewById(R.id.pbLoading)
        mainLayout = v.findViewById(R.id.mainLayout)
        // Stores this view in a shared map under "cricketView", replacing any earlier entry with
        // that key.
        SharedPrefsUtil.viewMap["cricketView"] = this
        pbLoading?.visibility = View.VISIBLE
        // Cleared before the requests go out, so loadData cannot pair a new answer with one from
        // an earlier load.
        userDetails = null
        languages = null
        UserApi().getUserResponse(
            AdConfig.getAuthToken(),
            object : UserApi.UserResponseListener {
                override fun onSuccess(userDetails: UserDetailsResponse) {
                    this@CricketView.userDetails = userDetails
                    loadData()
                }
            })
        LanguageRepository().getLanguages(object : LanguageRepository.LanguageResponseListener() {
            override fun onSuccess(languageResponseModel: List<Category>) {
                // Stored by a cast rather than a copy, so the response list must already be an
                // ArrayList.
                this@CricketView.languages = languageResponseModel as ArrayList<Category>
                loadData()
            }
        })
    }

    /**
     * Records an impression for the cricket post, then requests the home feed for the country code
     * (defaulting to "in") and the language query. All layout work happens in the success
     * callback. The schedule is only passed on to the live matches page.
     */
    fun showSchedule(schedule: CricketSchedule?) {
        // Captured by the callbacks below; it stays null when neither checked card is a tabs card.
        var tabsAdapter: TabsAdapter? = null
        ImpressionTracker().addCricketPostImpression(
            context,
            AppState.getCricketPostId()
        )
        CricketHomeRepository().getCricketHome(
            AdConfig.countryCode ?: "in",
            getLanguageQuery(), DEFAULT_INDEX, object : CricketHomeRepository.CricketHomeResponseListener {
                override fun onSuccess(cricketHomeResponse: CricketHomeData) {
                    pbLoading?.visibility = View.GONE
                    mainLayout?.visibility = View.VISIBLE
                    val newsItems =
                        java.util.ArrayList<NewsItem>()
                    // "Live Matches" always comes first, ahead of the tab card's items.
                    newsItems.add(
                        NewsItem(key_id = "live_matches", category = "Live Matches")
                    )
                    rvCricketTabs?.apply {
                        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                        // Only cards 0 and 2 are checked, by comparing cardType with the
                        // lowercased TABS name, for example "tabs". Card 0 wins if both match.
                        if (cricketHomeResponse.cards[0].cardType ==
                            AppState.MediaType.TABS.toString().lowercase(Locale.getDefault())
                        ) {
                            newsItems.addAll(cricketHomeResponse.cards[0].items)
                            tabsAdapter = TabsAdapter(
                                newsItems,
                                tabListener
                            )
                            adapter = tabsAdapter
                        } else if (cricketHomeResponse.cards[2].cardType ==
                            AppState.MediaType.TABS.toString().lowercase(Locale.getDefault())
                        ) {
                            newsItems.addAll(cricketHomeResponse.cards[2].items)
                            tabsAdapter = TabsAdapter(
                                newsItems,
                                tabListener
                            )
                            adapter = tabsAdapter
                        }

                    }

                    // "Sports" is always the last page.
                    newsItems.add(
                        NewsItem(key_id = "sports", category = "Sports")
                    )
                    fragmentList = ArrayList()
                    // Pages follow the order of newsItems; an item whose key_id is null or matches
                    // no branch adds no page.
                    for (item in newsItems) {
                        if (item.key_id != null) {
                            when {
                                item.key_id == "live_matches" -> {
                                    // The schedule reaches the page through a field on
                                    // LiveMatchesFragment that is set before the page is created.
                                    LiveMatchesFragment.schedule = schedule
                                    fragmentList.add(
                                        LiveMatchesFragment()
                                    )
                                }
                                item.key_id == "cricket_news" -> {
                                    // The news page receives the home cards as its starting feed,
                                    // and its refresh reloads this whole view. AppState.interests
                                    // must contain "cricket", or the !! throws.
                                    fragmentList.add(
                                        NewsFeedFragment.newInstance(
                                            AppState.interests["cricket"]!!.keyId.toString(),
                                            0,
                                            ArrayList(),
                                            false,
                                            object : NewsFeedList.OnRefreshListener {
                                                override fun onRefresh() {
                                                    loadContent()
                                                }

                                            },
                                            cricketHomeResponse.cards as ArrayList<FeedCard>
                                        )
                                    )
                                }
                                item.key_id == "results" -> {
                                    fragmentList.add(ResultsFragment())
                                }
                                item.key_id == "upcoming_matches" -> {
                                    fragmentList.add(
                                        UpcomingMatchesFragment()
                                    )
                                }
                                item.key_id == "team_ranking" -> {
                                    // Team and player ranking use the same fragment type and
                                    // differ only by the argument, 1 here and 0 below.
                                    fragmentList.add(
                                        TeamRankingFragment.newInstance(
                                            1
                                        )
                                    )
                                }
                                item.key_id == "player_ranking" -> {
                                    fragmentList.add(
                                        TeamRankingFragment.newInstance(
                                            0
                                        )
                                    )
                                }
                                item.key_id == "sports" -> {
                                    fragmentList.add(
                                        NewsFeedFragment.newInstance(
                                            AppState.interests["sports"]!!.keyId.toString(),
                                            1,
                                            ArrayList(),
                                            false,
                                            object : NewsFeedList.OnRefreshListener {
                                                override fun onRefresh() {
                                                    loadContent()
                                                }
                                            }
                                        )
                                    )
                                }
                            }
                        }

                    }
                    vpCricketFeed?.apply {
                        isUserInputEnabled = true
                        // The host is the base context if the context is a ContextWrapper whose
                        // base is a FragmentActivity; otherwise the context itself must be a
                        // FragmentActivity.
                        adapter = RankingPagerAdapter(
                            if ((this@CricketView.context as ContextWrapper).baseContext is FragmentActivity) (this@CricketView.context as ContextWrapper).baseContext as FragmentActivity else this@CricketView.context as FragmentActivity,
                            fragmentList
                        )
                    }
                    vpCricketFeed?.apply {
                        registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                            override fun onPageSelected(position: Int) {
                                super.onPageSelected(position)
                                // Without a tabs card there is no tab strip to keep in step.
                                if (tabsAdapter == null) return
                                // Keeps a neighbouring tab in view: at or past halfwayIndex it
                                // scrolls to the next tab, before it to the previous one, clamped
                                // at the ends. With halfwayIndex 2 and 5 tabs, page 3 scrolls to
                                // 4, page 4 stays at 4, page 1 scrolls to 0 and page 0 stays at 0.
                                if (tabsAdapter!!.halfwayIndex <= position) {         //when scrolling normally to right and left
                                    if (tabsAdapter!!.itemCount > position + 1) {
                                        rvCricketTabs?.scrollToPosition(position + 1)
                                    } else {
                                        rvCricketTabs?.scrollToPosition(position)
                                    }
                                } else {
                                    if (position - 1 > -1) {
                                        rvCricketTabs?.scrollToPosition(position - 1)
                                    } else {
                                        rvCricketTabs?.scrollToPosition(position)
                                    }
                                }
                                // Highlights the tab matching the shown page.
                                tabsAdapter?.setSelectedPosition(position)
                            }
                        })
                    }
                }

            })
    }

}
