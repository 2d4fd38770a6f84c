/*
 * Two pager pages are built from views already in the binding. The notifications page shows switch
 * images from the stored pref and AppState, and passes its clicks to listener objects. The
 * search-bar page lists style and shortcut icons under two headers. Icon picks come back through
 * PostActionListener, registered on SharedPrefsUtil for the activity's lifetime, and are saved as
 * a single style name and a comma-joined shortcut list.
 */
package com.calvetec.newsfeedsdk.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AppState
import app.ads.view.SharedPrefsUtil
import app.callbacks.CricketNotificationToggleListener
import app.callbacks.SettingsBackListener
import app.callbacks.SettingsTabConfigurator
import app.callbacks.StickyServiceToggleListener
import app.callbacks.StopNotificationClickListener
import app.content.PostItem
import app.feed.ui.IconAdapter
import app.feed.ui.SettingsHeaderAdapter
import app.listener.PostActionListener
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import live.cricket.scores.app.R

/**
 * Settings: the sticky notification (on, off, close it now) and cricket notifications; and the
 * sticky notification's search bar: its style (one) and its shortcuts (any), kept in the prefs
 * `sticky_icon_style` and `sticky_icons`.
 */
class SettingsActivity : AppCompatActivity(), PostActionListener {

    var binding: ActivitySettingsBinding? = null
    private lateinit var preferences: SharedPrefsUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySettingsBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        // The `!!` throws here if SharedPrefsUtil has no instance yet.
        preferences = SharedPrefsUtil.getInstance()!!

        val pages = listOf(binding.notificationsPage, binding.searchBarPage)
        binding.viewPager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = pages.size
            // The view type is the position, so onCreateViewHolder can pick page 0 or 1 by
            // viewType; onBindViewHolder has nothing to bind.
            override fun getItemViewType(position: Int) = position
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                pages[viewType].apply {
                    // ViewPager2 requires each page to fill it, so the existing page views are
                    // given MATCH_PARENT before being wrapped.
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        // Titles follow the order of pages, so tab 0 is notifications and tab 1 is the search bar.
        val titles = arrayListOf(getString(R.string.settings_tab_notifications), getString(R.string.settings_tab_search_bar))
        TabLayoutMediator(binding.tabLayout, binding.viewPager, SettingsTabConfigurator(titles, this)).attach()
        binding.viewPager.setCurrentItem(0, false)

        binding.backButton.setOnClickListener(SettingsBackListener(this))
        binding.notificationSwitch.setImageResource(
            if (preferences.getBoolean("is_sticky_service_on")) R.drawable.ic_switch_on else R.drawable.ic_switch_off
        )
        binding.notificationSwitch.setOnClickListener(StickyServiceToggleListener(this, preferences))
        binding.cricketSwitch.setImageResource(
            if (AppState.cricketNotification) R.drawable.ic_switch_on else R.drawable.ic_switch_off
        )
        binding.cricketSwitch.setOnClickListener(CricketNotificationToggleListener(this))
        binding.stopNotificationButton.setOnClickListener(StopNotificationClickListener(this))

        // With nothing stored the first style counts as chosen, e.g. "" gives "classic"; a stored
        // name not in STYLES leaves every style unselected.
        val style = preferences.getString("sticky_icon_style").ifEmpty { STYLES[0] }
        val styles = STYLES.map { PostItem("solid", it, it == style) }
        // This is the selected style's index, or -1 when none matched.
        AppState.selectedIconIndex = styles.indexOfFirst { it.isSelected }
        // Empty pieces are dropped, so "" gives no shortcuts and "search,,news" gives search and
        // news.
        val shortcuts = preferences.getString("sticky_icons").split(",").filter { it.isNotEmpty() }
        binding.sectionsList.layoutManager = LinearLayoutManager(this)
        // Headers and icon adapters are paired by order: the style icons sit under the first
        // header and the shortcut icons under the second.
        binding.sectionsList.adapter = SettingsHeaderAdapter(
            listOf(PostItem("header", getString(R.string.settings_style)), PostItem("header", getString(R.string.settings_shortcuts))),
            listOf(IconAdapter(styles, false), IconAdapter(SHORTCUTS.map { PostItem("outline", it, it in shortcuts) }, true))
        )
        SharedPrefsUtil.postActionListener = this
    }

    override fun onDestroy() {
        // The identity check keeps a newer SettingsActivity's registration from being cleared when
        // an older one is destroyed.
        if (SharedPrefsUtil.postActionListener === this) SharedPrefsUtil.postActionListener = null
        super.onDestroy()
    }

    /** A shortcut was picked or dropped. */
    override fun onPostSelected(post: PostItem) {
        // The picked name is removed first and re-added at the end only if selected, so it is
        // never stored twice; e.g. "search,news" plus videos gives "search,news,videos", and
        // dropping search gives "news".
        val shortcuts = preferences.getString("sticky_icons").split(",").filter { it.isNotEmpty() && it != post.iconName }
        preferences.putString("sticky_icons", (if (post.isSelected) shortcuts + post.iconName else shortcuts).joinToString(","))
    }

    /** A style was picked (or its pick undone). */
    override fun onPostUpdated(post: PostItem) {
        // An undone pick stores "", which onCreate reads back as STYLES[0].
        preferences.putString("sticky_icon_style", if (post.isSelected) post.iconName else "")
    }

    /** Logs a settings change to analytics: category is the event, with action = label. */
    fun trackEvent(category: String, action: String, label: String) {
        val params = Bundle()
        // The action string becomes the parameter key and the label its value.
        params.putString(action, label)
        FirebaseAnalytics.getInstance(this).logEvent(category, params)
    }

    companion object {
        private val STYLES = listOf("classic", "ocean", "forest", "sunset")
        private val SHORTCUTS = listOf("search", "videos", "podcasts", "news")
    }
}
