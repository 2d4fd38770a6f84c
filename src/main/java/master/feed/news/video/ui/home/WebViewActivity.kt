package master.feed.news.video.ui.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.alerts.WebViewFragment
import live.cricket.scores.app.R

/**
 * Shows the page of the "url" extra (privacy policy, terms, a post's page) in a WebViewFragment,
 * which gets the intent's extras (title, share and post_id too).
 */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        if (savedInstanceState == null) {
            val fragment = WebViewFragment()
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().replace(R.id.webViewContainer, fragment).commitNow()
        }
    }
}
