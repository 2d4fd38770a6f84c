/*
 * Inflates the settings screen and both of its page layouts up front, each with no parent, and
 * looks up page views from each page's own root. The two page roots are kept as constructor
 * properties next to the lookups. getRoot returns only the screen root, so the pages are not part
 * of it until something adds them.
 */
package com.calvetec.newsfeedsdk.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import live.cricket.scores.app.R

/**
 * View binding of layout/activity_settings and its two pages: settings_page_notifications (the
 * sticky notification and cricket switches, the close-notification button) and
 * settings_page_search_bar (the search bar's sections).
 */
class ActivitySettingsBinding private constructor(
    private val rootView: View,
    val notificationsPage: View,
    val searchBarPage: View
) : ViewBinding {
    val backButton: View = rootView.findViewById(R.id.backButton)
    val tabLayout: TabLayout = rootView.findViewById(R.id.tabLayout)
    val viewPager: ViewPager2 = rootView.findViewById(R.id.viewPager)
    /**
     * Looked up in notificationsPage, because the page is inflated apart from the screen layout
     * and rootView.findViewById would not reach it.
     */
    val notificationSwitch: ImageView = notificationsPage.findViewById(R.id.notificationSwitch)
    val cricketSwitch: ImageView = notificationsPage.findViewById(R.id.cricketSwitch)
    val stopNotificationButton: View = notificationsPage.findViewById(R.id.stopNotificationButton)
    /**
     * Found in searchBarPage for the same reason.
     */
    val sectionsList: RecyclerView = searchBarPage.findViewById(R.id.sectionsList)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * The three inflations run in the constructor's parameter order: screen, notifications
         * page, search bar page.
         */
        fun inflate(inflater: LayoutInflater) = ActivitySettingsBinding(
            inflater.inflate(R.layout.activity_settings, null, false),
            inflater.inflate(R.layout.settings_page_notifications, null, false),
            inflater.inflate(R.layout.settings_page_search_bar, null, false)
        )
    }
}
