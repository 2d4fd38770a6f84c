/*
 * Maps bottom navigation taps to view pager pages without animation: home to 0, explore to 1,
 * videos to 2, and any other item to 0. Before or after switching it refreshes the fragments it is
 * not switching to: the feed fragment in slot 0 and, only when FeatureFlags.shouldShowReels is on,
 * the reels fragment in slot 2.
 */
package app.home.listeners

import android.view.MenuItem
import app.util.common.FeatureFlags
import com.google.android.material.bottomnavigation.BottomNavigationView
import live.cricket.scores.app.R
import master.feed.news.video.ui.home.HomeActivity

class BottomNavSelectListener(
    private val activity: HomeActivity,
): BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.home -> {
                if (FeatureFlags.shouldShowReels) {
                    // Hard cast: with the flag on, slot 2 must hold a ReelsFragment or this throws
                    // ClassCastException.
                    val reelsFragment = activity.fragments[2] as ReelsFragment
                    reelsFragment.refresh()
                }
                activity.getBinding().viewPager.setCurrentItem(0, false)
            }
            R.id.explore -> {
                if (FeatureFlags.shouldShowReels) {
                    val reelsFragment = activity.fragments[2] as ReelsFragment
                    reelsFragment.refresh()
                }
                // Nullable cast, so refresh is skipped when slot 0 holds something other than a
                // FeedFragment.
                val feedFragment = activity.fragments[0] as? FeedFragment
                feedFragment?.refresh()
                activity.getBinding().viewPager.setCurrentItem(1, false)
            }
            R.id.videos -> {
                val feedFragment = activity.fragments[0] as? FeedFragment
                feedFragment?.refresh()
                activity.getBinding().viewPager.setCurrentItem(2, false)
                if (FeatureFlags.shouldShowReels) {
                    val reelsFragment = activity.fragments[2] as ReelsFragment
                    // For the videos page the reels fragment gets onResume called directly after
                    // the switch to page 2, not a refresh.
                    reelsFragment.onResume()
                }
            }
            else -> {
                val feedFragment = activity.fragments[0] as? FeedFragment
                feedFragment?.refresh()
                if (FeatureFlags.shouldShowReels) {
                    val reelsFragment = activity.fragments[2] as ReelsFragment
                    reelsFragment.refresh()
                }
                activity.getBinding().viewPager.setCurrentItem(0, false)
            }
        }
        // Returning true marks the tapped item as selected.
        return true
    }
}
