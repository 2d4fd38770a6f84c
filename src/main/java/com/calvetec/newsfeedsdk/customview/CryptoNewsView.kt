package com.calvetec.newsfeedsdk.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import live.cricket.scores.app.R

/**
 * Crypto pages under a strip of tabs. Holds only a page list, which must be assigned before it is
 * read (setPages).
 */
class CryptoNewsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs),
    LifecycleObserver {
    lateinit var fragmentList: ArrayList<Fragment>

    init {
        orientation = VERTICAL
        inflate(context, R.layout.layout_crypto_news_view, this)
    }

    /** Shows the pages of activity, one tab each with its title. */
    fun setPages(activity: FragmentActivity, pages: ArrayList<Fragment>, titles: List<String>) {
        fragmentList = pages
        val pager = findViewById<ViewPager2>(R.id.viewPager)
        pager.adapter = object : FragmentStateAdapter(activity) {
            override fun getItemCount(): Int = fragmentList.size
            override fun createFragment(position: Int): Fragment = fragmentList[position]
        }
        TabLayoutMediator(findViewById<TabLayout>(R.id.tabLayout), pager) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }
}
