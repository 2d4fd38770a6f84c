/*
 * Player listener for one feed video item. On every state change it clears youtubeView and applies
 * the global mute setting. When playback ends, it reports the position and duration, then rewinds.
 * When playback starts, it pauses the player held in a Ref shared between items.
 */
package app.content.item

import android.util.Log
import android.widget.LinearLayout
import app.AppState
import app.listener.OnPageChangedListener
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import kotlin.jvm.internal.Ref

class VideoPlayerListener(
    var data: String,
    val youtubeView: LinearLayout,
    val itemPlayedListener: OnPageChangedListener,
    val pos: Int,
    private val currentItem: ExoPlayer,
    private val currentPlayer: Ref.ObjectRef<ExoPlayer>
) : Player.Listener {

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        try {
            youtubeView.removeAllViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // onPageChanged receives this item's position and its duration, and seekTo(0) then rewinds
        // so a replay starts from the beginning.
        if (playbackState == Player.STATE_ENDED) {
            itemPlayedListener.onPageChanged(
                pos,
                currentItem.duration
            )
            currentItem.seekTo(0)
        }
        if (playWhenReady) {
            // Pause the previously playing player when another one starts
            if (currentPlayer.element != null && currentPlayer.element !== currentItem) {
                currentPlayer.element!!.setPlayWhenReady(false)
                currentPlayer.element = currentItem
            }
        }

        // Volume is set again on every state change, so a change to AppState.isMuted takes effect
        // at the next player event.
        if (AppState.isMuted){
            currentItem.setVolume(0f)
        }
        else {
            currentItem.setVolume(1f)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        try {
            // Logs data, the video's source string, under the tag videoUrl before clearing
            // youtubeView.
            Log.e("videoUrl", data)
            youtubeView.removeAllViews()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
