package master.feed.news.video.ui.onboarding

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AdConfig
import app.AppState
import app.feed.ui.LanguageAdapter
import live.cricket.scores.app.R
import newsfeed.sdk.core.listeners.LanguageBackListener
import newsfeed.sdk.core.listeners.LanguageProceedListener
import java.util.Locale

/**
 * The language picker of onboarding and of the home drawer (alreadySelected): the languages of
 * the user's country, the user's own ticked.
 */
class LanguageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_language)
        findViewById<View>(R.id.pbLoading).visibility = View.GONE

        val languagesMap = AppState.languageMap
        for (item in AdConfig.languages) {
            languagesMap[item.id.lowercase(Locale.getDefault())]?.isSelected = true
        }
        val languageAdapter = LanguageAdapter(ArrayList(languagesMap.values))
        val languagesList = findViewById<RecyclerView>(R.id.rvLanguages)
        languagesList.layoutManager = GridLayoutManager(this, 2)
        languagesList.adapter = languageAdapter

        findViewById<View>(R.id.btnProceed).setOnClickListener(LanguageProceedListener(languageAdapter, this))
        findViewById<View>(R.id.ivBack).setOnClickListener(LanguageBackListener(this))
    }
}
