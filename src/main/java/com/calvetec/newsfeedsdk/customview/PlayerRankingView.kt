/*
 * Shows player rankings for one match format as three swipeable tabs, with a native ad. setData
 * stores the rankings, fills the format spinner and does the first build. Each later spinner
 * choice stores its position in selectedType and rebuilds everything through setupTabsAndAds. A
 * build creates three fragments for the same format, installs a new pager adapter, swaps the tab
 * mediator and loads an ad. playerRankingData must be set before any build, because each build
 * unwraps it with !!.
 */
package com.calvetec.newsfeedsdk.customview

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import app.AdConfig
import app.feed.sdk.adapters.RankingPagerAdapter
import app.ads.view.NativeAdLoader
import app.alerts.PlayerRankingFragment
import app.feed.sdk.listeners.TabConfigStrategy
import app.content.PlayerRankingData
import app.feed.sdk.models.utils.FontUtils

import live.cricket.scores.app.R

class PlayerRankingView(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs), AdapterView.OnItemSelectedListener {
    /**
     * Holds what inflate returns with this view as parent, which is this view itself, so lookups
     * through it search the inflated children.
     */
    private var rootView: View?
    private var playerRankingData: PlayerRankingData? = null
    /**
     * Spinner position of the chosen format (0, 1 or 2 for T20s, ODI and Test), passed unchanged
     * to every fragment of a build.
     */
    private var selectedType: Int =
        DEFAULT_INDEX
    private var adLayout: LinearLayout? = null
    /**
     * Kept between builds so that the next build can detach it before attaching a fresh one.
     */
    private var tabMediator: TabLayoutMediator? = null

    init {
        rootView = inflate(context, R.layout.layout_player_ranking, this)
        FontUtils.setFontFamily(
            rootView?.findViewById(R.id.playerRankingTitle),
            R.font.roboto_regular,
            true
        )
    }

    private fun setupTabsAndAds() {
        //INIT VIEWS
        val tabLayout = rootView?.findViewById<TabLayout>(R.id.tab_layout)!!
        val viewPager = rootView?.findViewById<ViewPager2>(R.id.vpRankings)!!

        //SETUP TABS
        val tabTitles = arrayListOf("Batting", "Bowling", "All-Rounders")
        // Tab indexes 0, 1 and 2 line up with the titles above, and all three fragments get the
        // same format. For example, choosing ODI (position 1) creates Batting, Bowling and
        // All-Rounders fragments that each get type 1.
        val fragments = ArrayList<Fragment>()
        fragments.add(
            PlayerRankingFragment.newInstance(
                playerRankingData!!,
                0,
                selectedType
            )
        )
        fragments.add(
            PlayerRankingFragment.newInstance(
                playerRankingData!!,
                1,
                selectedType
            )
        )
        fragments.add(
            PlayerRankingFragment.newInstance(
                playerRankingData!!,
                2,
                selectedType
            )
        )
        // The view's context may wrap the hosting FragmentActivity
        viewPager.adapter =
            RankingPagerAdapter(
                (if ((context as ContextWrapper).baseContext is FragmentActivity) (context as ContextWrapper).baseContext else context) as FragmentActivity,
                fragments
            )
        viewPager.isUserInputEnabled = true
        // Runs after the adapter is set, because attach requires the ViewPager2 to already have
        // one. The mediator of an earlier build is detached first, so its listeners go.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(
            tabLayout, viewPager, TabConfigStrategy(
                this,
                tabTitles,
                viewPager
            )
        )
        tabMediator?.attach()
        // Ad setup is wrapped so that a missing ad container or a failing loader is only printed.
        // The tabs above are already built by this point, and every rebuild starts a new ad load.
        try {
            adLayout = rootView?.findViewById(R.id.llAdLayout)
            val upperAdLayout: LinearLayout = rootView!!.findViewById(R.id.upperAdLayout)!!
        // Ads load only when AdConfig.adsEnabled is true.
        if (AdConfig.adsEnabled) {
            // CricHouse shows the native ad in the upper slot, others in the ad layout
            if (AdConfig.companyName == "CricHouse") {
                val nativeAds = NativeAdLoader()
                nativeAds.loadNativeAd(upperAdLayout, R.layout.native_ad_feed,
                    AdConfig.adsModel?.ad_id_player_ranking.toString(), "category"
                )
            } else{
                val nativeAds = NativeAdLoader()
                nativeAds.loadNativeAd(
                adLayout!!, R.layout.native_ad_feed,
                AdConfig.adsModel?.ad_id_player_ranking.toString(), "category"
                )
            }
        }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replaces the whole pager content instead of updating fragments in place. Every format change
     * therefore creates new fragments, a new adapter and a new ad request.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        selectedType =
            position
        setupTabsAndAds()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /**
     * Order matters here: the data is stored before the first build, and the spinner listener is
     * set only after that build. No selection callback can run a build before playerRankingData
     * exists.
     */
    fun setData(playerRankingData: PlayerRankingData) {
        this.playerRankingData = playerRankingData
        val typeSpinnerView = rootView?.findViewById<Spinner>(R.id.type)!!
        typeSpinnerView.adapter =
            TypefaceArrayAdapter(
                context,
                R.layout.list_item_state_covid_tracker, arrayListOf("T20s", "ODI", "Test")
            )
        setupTabsAndAds()
        typeSpinnerView.onItemSelectedListener = this
    }

    /**
     * Applies AdConfig.customTypeface, or roboto_medium when it is null, to both the closed and dropdown
     * rows. The item layout's root must be a TextView.
     */
    class TypefaceArrayAdapter(context: Context?, resource: Int, list: ArrayList<String>?) :
        ArrayAdapter<String>(context!!, resource, list!!) {
        override fun getDropDownView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            // super may hand back the recycled convertView, so the typeface is applied again on
            // every call rather than once per row.
            val view = super.getDropDownView(position, convertView, parent)
            (view as TextView).typeface = AdConfig.customTypeface
                ?: ResourcesCompat.getFont(
                    parent.context,
                    R.font.roboto_medium
                )
            return view
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)
            (view as TextView).typeface = AdConfig.customTypeface
                ?: ResourcesCompat.getFont(
                    parent.context,
                    R.font.roboto_medium
                )
            return view
        }
    }

    companion object {
        /**
         * Start value of selectedType, which is the first spinner entry, T20s.
         */
        private const val DEFAULT_INDEX =
            0
    }
}
