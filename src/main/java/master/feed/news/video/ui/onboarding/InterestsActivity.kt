package master.feed.news.video.ui.onboarding

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AdConfig
import app.AppState
import app.feed.ui.InterestAdapter2
import live.cricket.scores.app.R
import newsfeed.sdk.core.listeners.InterestsBackListener
import newsfeed.sdk.core.listeners.InterestsProceedListener

/**
 * The interests picker of onboarding and of the home drawer (alreadySelected): every interest,
 * the user's own ticked.
 */
class InterestsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_interests)
        val pbLoader = findViewById<ProgressBar>(R.id.pbLoader)
        pbLoader.visibility = View.GONE

        val interestsMap = LinkedHashMap(AppState.interestMap)
        for (item in AdConfig.interests) {
            interestsMap[item.keyId]?.userSelected = true
        }
        val interestAdapter = InterestAdapter2(ArrayList(interestsMap.values))
        val interestsList = findViewById<RecyclerView>(R.id.rvInterests)
        interestsList.layoutManager = GridLayoutManager(this, 2)
        interestsList.adapter = interestAdapter
        interestsList.itemAnimator = null

        findViewById<View>(R.id.ivBack).setOnClickListener(InterestsBackListener(this))
        val btnProceed = findViewById<AppCompatButton>(R.id.btnProceed)
        btnProceed.setOnClickListener(InterestsProceedListener(interestAdapter, this, btnProceed, pbLoader))
    }
}
