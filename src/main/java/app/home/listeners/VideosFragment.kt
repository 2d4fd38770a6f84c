package app.home.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.listeners.FeedVisibilityCheck
import com.calvetec.newsfeedsdk.customview.VideoFeed

/**
 * Home's third page with reels off: the videos feed (VideoFeed, which loads itself); its videos
 * stop while the page is left and play again once it is back on screen.
 */
class VideosFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        VideoFeed(inflater.context)

    override fun onResume() {
        super.onResume()
        (view as? VideoFeed)?.let { if (it.adapter.autoPlay) it.post(FeedVisibilityCheck(it)) }
    }

    override fun onPause() {
        (view as? VideoFeed)?.pauseVideos()
        super.onPause()
    }
}
