/*
 * Shows every interest held in AppState.interestMap as a two-column grid of tiles, with those
 * listed in AdConfig.interests marked as selected. The loader and proceed button are handed,
 * together with the adapter, to InterestsProceedListener, which handles what happens on proceed;
 * back goes to InterestsBackListener.
 */
package com.calvetec.newsfeedsdk.activity

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.GridLayoutManager
import app.AdConfig
import app.AppState
import app.feed.ui.InterestTileAdapter
import newsfeed.sdk.core.databinding.ActivityFeedInterestsBinding
import newsfeed.sdk.core.listeners.InterestsBackListener
import newsfeed.sdk.core.listeners.InterestsProceedListener
import app.content.Interest
import app.content.item.FeedCard
import live.cricket.scores.app.R

open class FeedInterestsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFeedInterestsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedInterestsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The loader starts hidden and is later passed to the proceed listener.
        binding.pbLoader.visibility = View.GONE
        FeedCard.setFontFamily(binding.tvTitle, R.font.roboto_regular, true)
        FeedCard.setFontFamily(binding.tvSubTitle, R.font.roboto_regular, true)
        FeedCard.setFontFamily(binding.btnProceed, R.font.roboto_regular)

        val interests: List<Interest> = ArrayList(
            AdConfig.interests
        )
        // This copy keeps AppState's insertion order, so the tiles appear in that order. It is
        // shallow, so userSelected is set on the same Interest objects that AppState holds.
        val interestsMap = LinkedHashMap(AppState.interestMap)
        // Configured interests whose keyId is not in the map are skipped; this loop only sets
        // flags and never clears one.
        for (item in interests) {
            if (interestsMap[item.keyId] != null) {
                interestsMap[item.keyId]?.userSelected = true
            }
        }
        val feedInterestAdapter = InterestTileAdapter(ArrayList(interestsMap.values))
        binding.rvInterests.layoutManager = GridLayoutManager(this, 2)
        binding.rvInterests.adapter = feedInterestAdapter
        // With no item animator, changes to tile state redraw at once without animation.
        binding.rvInterests.itemAnimator = null

        binding.ivBack.setOnClickListener(InterestsBackListener(this))
        val pbLoader = findViewById<ProgressBar>(R.id.pbLoader)
        val btnProceed = findViewById<AppCompatButton>(R.id.btnProceed)
        btnProceed.setOnClickListener(InterestsProceedListener(feedInterestAdapter,this,btnProceed,pbLoader))
    }

    companion object {
        const val defaultIndex: Int = 0
    }
}
