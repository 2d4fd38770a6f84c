/*
 * Shows AppState.languageMap as a two-column grid of languages. Each entry whose key matches the
 * lowercased id of a language in AdConfig.languages is marked as selected before the adapter is
 * built. Proceed hands the adapter to LanguageProceedListener, and back goes to
 * LanguageBackListener.
 */
package com.calvetec.newsfeedsdk.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.AdConfig
import app.AppState
import app.feed.ui.LanguageAdapter
import newsfeed.sdk.core.databinding.ActivityFeedLanguageBinding
import newsfeed.sdk.core.listeners.LanguageBackListener
import newsfeed.sdk.core.listeners.LanguageProceedListener
import app.data.Category
import app.content.item.FeedCard
import live.cricket.scores.app.R
import java.util.Locale

open class FeedLanguageActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFeedLanguageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        FeedCard.setFontFamily(binding.tvTitle, R.font.roboto_regular, true)
        FeedCard.setFontFamily(binding.tvSubTitle, R.font.roboto_regular)
        FeedCard.setFontFamily(binding.btnProceed, R.font.roboto_regular)
        binding.pbLoading.visibility = View.GONE

        val languages: List<Category> = AdConfig.languages
        // Not copied: isSelected is set directly on the values held by AppState.languageMap.
        val languagesMap = AppState.languageMap
        for (item in languages) {
            // Ids are lowercased in the default locale before lookup, so an id "EN" finds the key
            // "en". Ids with no matching key are skipped, and no flag is cleared here.
            if (languagesMap[item.id.lowercase(Locale.getDefault())] != null) {
                languagesMap[item.id.lowercase(Locale.getDefault())]?.isSelected = true
            }
        }
        // The adapter gets the map's values in the map's own iteration order.
        val languageAdapter = LanguageAdapter(ArrayList(languagesMap.values))

        binding.rvLanguages.layoutManager = GridLayoutManager(this, 2)
        binding.rvLanguages.adapter = languageAdapter
        binding.btnProceed.setOnClickListener(
            LanguageProceedListener(languageAdapter,this)
        )
        binding.ivBack.setOnClickListener(LanguageBackListener(this))
    }

    companion object {
        const val defaultIndex: Int = 0
    }
}
