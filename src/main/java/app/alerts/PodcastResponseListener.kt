/*
 * Takes each podcast page from PodcastListener and appends it to PodcastFragment's feed. When
 * AdConfig.adsEnabled is true, it first inserts up to two ad cards into the page. All paging state
 * lives on the fragment: position is an absolute card index, and position - pageCount * 10 turns
 * it into an index within this page. pageCount is incremented last, so pages must arrive in order.
 */
package app.alerts

import android.util.Log
import app.AdConfig
import app.content.item.FeedCard
import app.model.PodcastResponse
import app.model.PodcastListener

class PodcastResponseListener(val podcast: PodcastFragment) : PodcastListener {
    override fun onSuccess(podcastResponse: PodcastResponse, url: String, currentTime: Long) {
        // Records the previous page's URL and time before they are overwritten by this page's
        // values.
        podcast.recordPage(podcast.currentUrl, podcast.currentTime)
        podcast.currentUrl = url
        podcast.currentTime = currentTime
        podcast.position = podcast.position + podcastResponse.adPlacement[0]
        // feedCards gets the cards without ads; the ads go only into pageCards, the page handed to
        // the adapter.
        val pageCards = podcastResponse.cards
        podcast.feedCards.addAll(pageCards)
        if (AdConfig.adsEnabled) {
            val feedCard =
                FeedCard()
            feedCard.cardType = "ad"
            try {
                // Ad slots are kept at even offsets within the current page of 10 cards
                if ((podcast.position - podcast.pageCount * 10) % 2 != 0) {
                    podcast.position++
                }
                var adPosition = podcastResponse.adPlacement[0]
                if (podcast.feedCards.size > podcast.position) {
                    // The same FeedCard object is used for both ad slots. Any index out of range
                    // here is caught below, and the page is then sent on without the failed ads.
                    pageCards.add(podcast.position - podcast.pageCount * 10, feedCard)
                    adPosition++
                    Log.d("Podcast ad index", (podcast.position - podcast.pageCount * 10).toString())
                }
                if ((podcast.position + podcastResponse.adPlacement[0] - podcast.pageCount * 10) % 2 != 0) {
                    podcast.position++
                }
                if (podcast.position + adPosition < podcast.feedCards.size) {
                    podcast.position += adPosition
                    pageCards.add(podcast.position - podcast.pageCount * 10, feedCard)
                    Log.d("Podcast ad index", (podcast.position - podcast.pageCount * 10).toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (podcast.cardAdapter != null) podcast.cardAdapter!!.appendCards(
            pageCards,
            "podcasts",
            podcast.pageCount,
            podcast.currentUrl,
            podcast.currentTime
        )
        podcast.pageCount++
    }
}
