package app.feed.ui

import app.ads.view.FeedPostHelper
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * Pauses a card's video once its post screen has been asked for, so it does not play on behind
 * that screen.
 */
class PlayerViewCallback(private val playerView: StyledPlayerView) : FeedPostHelper.PostOpenCallback {
    override fun onPostOpened() {
        playerView.player?.pause()
    }
}
