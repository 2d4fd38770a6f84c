/*
 * Hand-written view binding: the private constructor takes the inflated root and looks up every
 * view at once. Because each lookup is assigned to a non-null property, an id missing from the
 * layout throws while the binding is built, not later when the view is used.
 */
package master.feed.news.video.ui.home

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import live.cricket.scores.app.R

/**
 * View binding of layout/activity_home: the drawer, the pages, the banner slot and the bottom
 * navigation; the notifications switch, privacy and terms sit in the drawer's header.
 */
class ActivityHomeBinding private constructor(val drawerLayout: DrawerLayout) : ViewBinding {
    val viewPager: ViewPager2 = drawerLayout.findViewById(R.id.viewPager)
    val bottomNavigation: BottomNavigationView = drawerLayout.findViewById(R.id.bottomNavigation)
    val navigationView: NavigationView = drawerLayout.findViewById(R.id.navigationView)
    val adContainer: FrameLayout = drawerLayout.findViewById(R.id.adContainer)
    val menuButton: View = drawerLayout.findViewById(R.id.ivMenu)
    /**
     * The first header of navigationView; the switch, privacy and terms lookups below all search
     * inside it, so the layout must give the drawer at least one header.
     */
    private val header: View = navigationView.getHeaderView(0)
    val notificationSwitch: SwitchCompat = header.findViewById(R.id.swNotifications)
    val privacyText: View = header.findViewById(R.id.tvPrivacy)
    val termsText: View = header.findViewById(R.id.tvTerms)

    override fun getRoot(): View = drawerLayout

    companion object {
        /**
         * Inflates without a parent view, so the layout's root must be a DrawerLayout or the cast
         * throws; the caller then passes root to setContentView.
         */
        fun inflate(inflater: LayoutInflater) =
            ActivityHomeBinding(inflater.inflate(R.layout.activity_home, null, false) as DrawerLayout)
    }
}
