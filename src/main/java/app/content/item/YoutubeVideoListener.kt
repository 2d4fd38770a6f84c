/*
 * YouTube player listener that, once the player is ready, loads videoId from position 0 seconds
 * and starts playback.
 */
package app.content.item

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class YoutubeVideoListener(var videoId: String) : AbstractYouTubePlayerListener() {

    override fun onReady(youTubePlayer: YouTubePlayer) {
        youTubePlayer.loadVideo(videoId, 0f)
        youTubePlayer.play()
    }
}
