/*
 * Places CryptoNewsView in an activity, gives it two pages with titles and checks that the tabs
 * show those titles and that selecting a tab turns the pager to the matching page, whose fragment
 * is then added.
 */
package com.calvetec.newsfeedsdk.customview

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import live.cricket.scores.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CryptoNewsViewTest {

    @Test
    fun placedInALayoutItShowsItsPagesUnderTheirTabs() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Built with an empty attribute set and set as the whole content view.
        val view = CryptoNewsView(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(view)
        view.setPages(activity, arrayListOf(Fragment(), Fragment()), listOf("Coins", "Watchlist"))
        // Idled so the work posted when the pages are set has run before the tabs are read.
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = view.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Coins", "Watchlist"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Selecting tab 1 must move the pager to page 1 and leave its fragment added.
        tabs.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, view.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        assertEquals(true, view.fragmentList[1].isAdded)
    }
}
