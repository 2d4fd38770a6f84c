/*
 * Responds to audio focus changes for the given context. Gaining focus and both kinds of transient
 * loss are only logged. A permanent loss fails the pending requests held in RequestRegistry.
 */
package app.ads.view

import android.content.Context
import android.media.AudioManager
import android.util.Log

class AudioFocusListener(val context: Context) :
    AudioManager.OnAudioFocusChangeListener {
    override fun onAudioFocusChange(focusChange: Int) {
       when(focusChange) {

            AudioManager.AUDIOFOCUS_GAIN -> {
                Log.d("AudioFocus", "AUDIOFOCUS_GAIN $context")
            }

            // On permanent loss, every request whose status differs from RequestRegistry.PAUSED
            // gets onFailure; matching requests are skipped.
            AudioManager.AUDIOFOCUS_LOSS -> {
                Log.d("AudioFocus", "AUDIOFOCUS_LOSS $context")
                // Reads the shared RequestRegistry map directly, so every entry present at this
                // moment is visited. Each callback's onFailure runs synchronously inside this
                // focus callback.
                RequestRegistry.requests.forEach {
                    if(it.value.status != RequestRegistry.PAUSED)
                    it.value.callback.onFailure()
                }
            }

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                Log.d("AudioFocus", "AUDIOFOCUS_LOSS_TRANSIENT")
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                Log.d("AudioFocus", "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK")
            }
        }

    }
}
