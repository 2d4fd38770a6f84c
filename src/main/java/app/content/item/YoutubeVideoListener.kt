package app.content.item

import f.a.a.a.b.f_2
import f.a.a.a.b.h.a

class YoutubeVideoListener(var videoId: String) : a() {

    override fun onReady(youTubePlayer: f_2) {
        // Runs only after the player reports ready; videoId and 0f are passed before play is
        // called.
        youTubePlayer.e(videoId, 0f)
        youTubePlayer.play()
    }
}
