package app.model

/**
 * Receives a page of podcasts with the URL it came from and when it arrived.
 */
interface PodcastListener {
    fun onSuccess(podcastResponse: PodcastResponse, url: String, currentTime: Long)
}
