package app.ads.view

/**
 * The players that asked for audio focus, by post id. On a lasting loss of focus
 * (AudioFocusListener) each one whose status is not the idle [PAUSED] is told to stop.
 */
object RequestRegistry {

    /** The status of a player that is not playing. */
    const val PAUSED = "paused"

    val requests = LinkedHashMap<String, Request>()

    class Request(var status: String, val callback: Callback)

    fun interface Callback {
        fun onFailure()
    }
}
