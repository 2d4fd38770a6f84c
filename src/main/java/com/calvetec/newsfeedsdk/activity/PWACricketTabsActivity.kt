/*
 * Builds a cricket screen from a tab list fetched remotely: a horizontal tab strip above a
 * ViewPager2 with one fragment per tab. onCreate reads the "interest" and "link" extras and
 * requests the tabs from CricketScheduleRepository. On success it makes one fragment per item of
 * the first card: a NewsFeedFragment for the "cricket_news" item and a PwaFragment for every other
 * item. As a result, index n in the items, the fragments, the pager and the tab strip all refer to
 * the same tab. Each page change sends the tab's "filename" query parameter to the listeners in
 * AppState.pwaListeners and scrolls the strip after a 200 ms delay.
 */
package com.calvetec.newsfeedsdk.activity

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.calvetec.newsfeedsdk.customview.NewsFeedList
import app.AppState
import app.feed.ui.TabsAdapter
import app.feed.sdk.adapters.RankingPagerAdapter
import newsfeed.sdk.core.databinding.ActivityPwaCricketTabsBinding
import newsfeed.sdk.core.fragments.NewsFeedFragment
import newsfeed.sdk.core.fragments.PwaFragment
import app.listener.OnTabClickListener
import app.data.CricketSchedule
import app.content.item.NewsItem
import app.model.CricketScheduleRepository
import live.cricket.scores.app.R

class PWACricketTabsActivity : AppCompatActivity() {
    /**
     * Stays empty until the tab request succeeds, then is replaced with one fragment per item in
     * item order. onBackPressed depends on this order.
     */
    var fragments = arrayListOf<Fragment>()

    lateinit var binding: ActivityPwaCricketTabsBinding

    /**
     * Back on a web tab steps through that page's history and closes the screen once there is none
     * left. The news tab, or no tab at all (none loaded yet, or the tabs request failed), uses the
     * default back behaviour. Any exception is only logged.
     */
    override fun onBackPressed() {
        try {
            val position = binding.vpCricketFeed.currentItem
            // If cricket news tab is currently selected, or there is no tab
            if (fragments.getOrNull(position) !is PwaFragment) {
                super.onBackPressed()
            } else {
                // The check above guarantees that this element is a PwaFragment.
                val currentTab = fragments[position] as PwaFragment
                try {
                    if (currentTab.binding.webView.canGoBack()) {
                        currentTab.binding.webView.goBack()
                    } else {
                        // Finishes the hosting activity, which closes this screen.
                        currentTab.requireActivity().finish()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPwaCricketTabsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Captured by the callbacks below and set only in onSuccess, so it stays null until the
        // tabs arrive.
        var tabsAdapter: TabsAdapter? = null
        binding.backBtn.setOnClickListener {
            onBackPressed()
        }

        // A missing extra becomes an empty string, which lets the string comparisons below run
        // without null checks.
        val interestId = intent.getStringExtra("interest")?:""
        val navTabLink = intent.getStringExtra("link")?:""

        // Both values are final only after the loop. scheduleTab stays -1 when no item has the key
        // "cricket_news".
        var defaultTab = DEFAULT_TAB
        var scheduleTab = -1

        CricketScheduleRepository().getCricketTabs(object: CricketScheduleRepository.ScheduleCallback{
            override fun onSuccess(cricketScheduleResponse: CricketSchedule) {
                binding.pbLoading.visibility = View.GONE
                val items = cricketScheduleResponse.cards[0].items
                fragments = arrayListOf()
                var index = 0
                for (item in items) {
                    // Each match overwrites defaultTab, so the last matching item wins. For
                    // example, if the interest matches item 1 and the link's filename matches item
                    // 3, the screen opens on tab 3.
                    if (item.key_id == interestId) {
                        defaultTab = index
                    } else {
                        val link = item.pwaLink
                        // The filename query parameters are compared only when the incoming link
                        // contains "filename". Two links that both lack the parameter compare
                        // equal, because both values are null.
                        val isMatch = if (navTabLink.contains("filename")) {
                            val uri1 = Uri.parse(link)
                            val uri2 = Uri.parse(navTabLink)
                            val filename1 = uri1.getQueryParameter("filename")
                            val filename2 = uri2.getQueryParameter("filename")
                            filename1 == filename2
                        } else {
                            false
                        }
                        if (isMatch) {
                            defaultTab = index
                        }
                    }

                    // Records the news tab's index so the page callback can reach that fragment
                    // when a web tab is selected.
                    if (item.key_id == "cricket_news") {
                        scheduleTab = index

                        val fragment = NewsFeedFragment.newInstance(
                            AppState.interests["cricket"]!!.keyId.toString(),
                            0, arrayListOf(),
                            false,
                            object : NewsFeedList.OnRefreshListener {
                                override fun onRefresh() {

                                }
                            })
                        fragments.add(fragment)
                    } else {
                        val url = item.pwaLink
                        val id = item.key_id!!
                        val fragment = PwaFragment()
                        fragment.link = url
                        fragment.keyId = id
                        fragments.add(fragment)
                    }
                    index++
                }

                val tabRecyclerView = binding.rvCricketTabs
                val mLayoutManager = LinearLayoutManager(tabRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)
                tabRecyclerView.layoutManager = mLayoutManager
                // A tab click moves the pager without animation. The pager's page callback then
                // does the filename dispatch and the strip scroll.
                tabsAdapter = TabsAdapter(items, object : OnTabClickListener {
                    override fun onTabClicked(v: View, position: Int) {
                        binding.vpCricketFeed.setCurrentItem(position, false)
                    }
                }, "cricket", defaultTab)
                tabRecyclerView.adapter = tabsAdapter

                binding.vpCricketFeed.isUserInputEnabled = true
                // Keeps up to three pages on each side of the current one alive, so web pages hold
                // their state while the user switches tabs.
                binding.vpCricketFeed.offscreenPageLimit = 3
                binding.vpCricketFeed.adapter = RankingPagerAdapter(this@PWACricketTabsActivity, fragments)
                binding.vpCricketFeed.setCurrentItem(defaultTab, false)

                // The strip is scrolled and marked for the starting tab directly here, before the
                // page callback is registered.
                scrollTabIntoView(this@PWACricketTabsActivity, tabsAdapter, defaultTab)

                applyFilenameFromLink(this@PWACricketTabsActivity, items[defaultTab])

                binding.vpCricketFeed.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        try {
                            val navCricket = items[position]
                            applyFilenameFromLink(this@PWACricketTabsActivity, navCricket)

                            // Moving to a web tab tells the news fragment that it is now hidden.
                            if (fragments[position] is PwaFragment) {
                                (fragments[scheduleTab] as NewsFeedFragment).onTabHidden()
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                        // Sits outside the try, so the strip still scrolls and updates its
                        // selection when the dispatch above throws.
                        scrollTabIntoView(this@PWACricketTabsActivity, tabsAdapter, position)
                    }
                })
            }

            // Only hides the progress bar and shows a message. No tabs or pages are created.
            override fun onFailure(error: Throwable) {
                binding.pbLoading.visibility = View.GONE
                Toast.makeText(this@PWACricketTabsActivity, getString(R.string.error_some_issue_occurred), Toast.LENGTH_SHORT).show()
            }

        })

    }

    companion object {
        const val DEFAULT_TAB = 0
        /**
         * Does nothing unless the tab's link contains "filename". Otherwise it passes that query
         * parameter's value, or an empty string when the parameter is absent, to onUrlClick of
         * every registered listener.
         */
        fun applyFilenameFromLink(
            activity: PWACricketTabsActivity,
            navTab: NewsItem
        ) {
            if (navTab.pwaLink.contains("filename")) {
                AppState.pwaListeners.values.iterator().forEach {
                    val navCricketTabUri = navTab.pwaLink
                    val uri = Uri.parse(navCricketTabUri)
                    val filename = uri.getQueryParameter("filename")?:""
                    it.onUrlClick(filename)
                }
            }
        }

        /**
         * Compares the adapter's previously selected tab with the new position. It scrolls one tab
         * past the target in the direction of travel so the next tab shows, falling back to the
         * target itself at either end. For example, with 6 tabs, a move from 2 to 4 scrolls to 5.
         * A move from 2 to 5 also scrolls to 5, since 6 is not greater than 6. A move from 3 to 0
         * scrolls to 0.
         */
        fun scrollTabIntoView(activity: PWACricketTabsActivity, tabsAdapter: TabsAdapter?, position: Int) {
            try {
                // A null adapter throws here, and the catch below swallows it, so nothing scrolls.
                val prev = tabsAdapter!!.selectedTab
                if (prev <= position) {
                    // Scroll Right
                    if (tabsAdapter.itemCount > (position + 1)) {
                        // Each scroll is posted to the main looper 200 ms later, presumably after
                        // the strip has laid out its tabs.
                        Handler(Looper.getMainLooper()).postDelayed({
                            activity.binding.rvCricketTabs.smoothScrollToPosition(position + 1)
                        }, 200)
                    } else {
                        Handler(Looper.getMainLooper()).postDelayed({
                            activity.binding.rvCricketTabs.smoothScrollToPosition(position)
                        }, 200)
                    }
                } else {
                    // Scroll Left
                    if ((position - 1) > -1) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            activity.binding.rvCricketTabs.smoothScrollToPosition(position - 1)
                        }, 200)
                    } else {
                        Handler(Looper.getMainLooper()).postDelayed({
                            activity.binding.rvCricketTabs.smoothScrollToPosition(position)
                        }, 200)
                    }
                }
                // Runs at once, before the delayed scroll, and stores the position that the next
                // call compares against.
                tabsAdapter.selectTab(position)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
