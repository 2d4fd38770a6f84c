/*
 * Lists podcasts in a FeedCardAdapter and fetches a page through PodcastApi at start and whenever
 * the endless scroll listener asks for more; PodcastResponseListener takes each answer and works
 * on this fragment. Tapping a card's more action calls play, which builds a PodcastMediaCard,
 * reuses or creates the one ExoPlayer and registers the episode in RequestRegistry with a pause
 * callback. resume and pause keep the player, the play/pause icon and the registry status in step,
 * and resume also asks for audio focus. onDestroyView unregisters the episode, gives up focus and
 * releases the player.
 */
package app.alerts

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AppState
import app.ads.view.AudioFocusListener
import app.ads.view.EndlessScrollListener
import app.ads.view.PodcastMediaCard
import app.ads.view.RequestRegistry
import app.content.item.FeedCard
import app.feed.ui.FeedCardAdapter
import app.listener.OnFeedItemEventListener
import app.model.PodcastApi
import app.model.PodcastListener
import app.model.PodcastResponse
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import live.cricket.scores.app.R

/**
 * Podcasts, page by page (arguments: `publisher_id` or `interests` narrow them; `podcast_id` plays
 * that one once it comes), with ad cards between them. A podcast card plays its episode in the
 * player bar, which holds the audio focus while it plays.
 */
class PodcastFragment : Fragment() {

    var cardAdapter: FeedCardAdapter? = null
    /** The podcasts loaded so far (without the ad cards). */
    val feedCards = ArrayList<FeedCard>()
    /**
     * play copies this and currentTime into each new PodcastMediaCard as its present url and
     * timestamp; it only reads them.
     */
    var currentUrl = ""
    var currentTime = 0L
    /** Where the last ad card went, counted over all pages. */
    var position = 0
    /**
     * Passed to getPodcasts as the page to fetch; load only reads it and never advances it.
     */
    var pageCount = 0

    /** The episode in the player bar. */
    var nowPlaying: PodcastMediaCard? = null
    /**
     * Created on the first play and reused for every later episode; released and cleared in
     * onDestroyView.
     */
    private var player: ExoPlayer? = null
    private var audioFocusListener: AudioFocusListener? = null
    private var playingTitle: TextView? = null
    private var playingPublisher: TextView? = null
    private var playPauseButton: ImageView? = null
    private var playerBar: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_podcast, container, false)
        view.findViewById<View>(R.id.backButton).setOnClickListener { parentFragmentManager.popBackStack() }
        playerBar = view.findViewById(R.id.playerBar)
        playingTitle = view.findViewById(R.id.playingTitle)
        playingPublisher = view.findViewById(R.id.playingPublisher)
        playPauseButton = view.findViewById<ImageView>(R.id.playPauseButton).apply { setOnClickListener { togglePlayback() } }

        val adapter = FeedCardAdapter(ArrayList(), null, "podcasts")
        // Every event except onFeedItemMore is delegated to the adapter itself; onFeedItemMore
        // plays the tapped card instead.
        adapter.eventListener = object : OnFeedItemEventListener by adapter {
            override fun onFeedItemMore(v: View, position: Int, card: FeedCard) = play(card)
        }
        cardAdapter = adapter
        val list = view.findViewById<RecyclerView>(R.id.podcastList)
        val layoutManager = LinearLayoutManager(context)
        list.layoutManager = layoutManager
        list.adapter = adapter
        list.addOnScrollListener(object : EndlessScrollListener(layoutManager) {
            // The page number the scroll listener passes is not used; load asks for pageCount.
            override fun onLoadMore(page: Int) = load()
            override fun onShow() {}
            override fun onHide() {}
        })
        load()
        return view
    }

    /** The next page (pageCount counts the pages in). */
    private fun load() {
        val args = arguments ?: Bundle()
        PodcastApi().getPodcasts(args.getString("publisher_id"), args.getString("interests"), pageCount,
            object : PodcastListener {
                override fun onSuccess(podcastResponse: PodcastResponse, url: String, currentTime: Long) {
                    // An answer that arrives after the view is destroyed is dropped.
                    if (view == null) return
                    PodcastResponseListener(this@PodcastFragment).onSuccess(podcastResponse, url, currentTime)
                    val wanted = args.getString("podcast_id")
                    // Only while nothing is playing: the first card whose first item has the
                    // wanted post id starts playing. Once something plays, later pages never start
                    // it again.
                    if (nowPlaying == null && wanted != null) {
                        feedCards.firstOrNull { it.items.firstOrNull()?.postId == wanted }?.let { play(it) }
                    }
                }
            })
    }

    /** Records the page being left (its url and when it came) as the last API answer. */
    fun recordPage(url: String, time: Long) {
        // An empty url leaves the stored config as it was.
        if (url.isEmpty()) return
        AppState.apiConfig.api_uri = url
        AppState.apiConfig.timestamp = time
    }

    /** Plays a podcast card's episode in the player bar. */
    fun play(card: FeedCard) {
        val item = card.items.firstOrNull() ?: return
        val url = item.content?.mediaList?.firstOrNull() ?: return
        val context = context ?: return
        // The previous episode's registry entry is removed before the new card replaces it.
        nowPlaying?.let { RequestRegistry.requests.remove(it.postId) }
        // position is the card's index in feedCards, or -1 when the card is not in that list.
        nowPlaying = PodcastMediaCard(
            url = url, postId = item.postId ?: "", title = item.content?.title ?: "",
            publisherName = item.publisherName ?: "", publisherId = item.publisherId ?: "",
            position = feedCards.indexOf(card), feedType = "podcasts", postSource = "podcasts",
            presentTimeStamp = currentTime, presentUrl = currentUrl
        )
        // One player serves all episodes; setMediaItem replaces whatever was loaded before.
        val player = player ?: ExoPlayer.Builder(context).build().also { player = it }
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
        playingTitle?.text = nowPlaying!!.title
        playingPublisher?.text = nowPlaying!!.publisherName
        playerBar?.visibility = View.VISIBLE
        // The episode is registered as paused, with pause() as its callback, so code holding the
        // registry can pause it; resume then marks it "playing".
        RequestRegistry.requests[nowPlaying!!.postId] = RequestRegistry.Request(RequestRegistry.PAUSED) { pause() }
        resume()
    }

    private fun togglePlayback() {
        // playWhenReady counts as playing here whether or not the audio has buffered yet.
        if (player?.playWhenReady == true) pause() else resume()
    }

    private fun resume() {
        val playing = nowPlaying ?: return
        val audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // One listener is kept for the life of the view, so onDestroyView abandons the same
        // listener that every resume requested focus with.
        val listener = audioFocusListener ?: AudioFocusListener(requireContext()).also { audioFocusListener = it }
        @Suppress("DEPRECATION")
        audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        RequestRegistry.requests[playing.postId]?.status = "playing"
        player?.playWhenReady = true
        playPauseButton?.setImageResource(R.drawable.ic_pause)
    }

    private fun pause() {
        nowPlaying?.let { RequestRegistry.requests[it.postId]?.status = RequestRegistry.PAUSED }
        player?.playWhenReady = false
        playPauseButton?.setImageResource(R.drawable.ic_play)
    }

    override fun onDestroyView() {
        // The entry is removed so its pause callback can no longer be reached through the registry
        // after this view is gone.
        nowPlaying?.let { RequestRegistry.requests.remove(it.postId) }
        audioFocusListener?.let {
            @Suppress("DEPRECATION")
            (requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager).abandonAudioFocus(it)
        }
        // The player and the widgets are nulled, so a play after this builds a new player and no
        // views of the dead layout are kept.
        player?.release()
        player = null
        playerBar = null
        playingTitle = null
        playingPublisher = null
        playPauseButton = null
        super.onDestroyView()
    }
}
