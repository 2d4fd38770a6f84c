package app.content.item

import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import app.AdConfig
import app.AppState
import app.ads.view.ReactionDrawableProvider
import app.feed.sdk.models.utils.FontUtils
import app.listener.OnFeedItemEventListener
import app.listener.OnItemLikeListener
import app.listener.OnItemMenuListener
import app.listener.OnPageChangedListener
import app.model.RankingRepository
import com.bumptech.glide.Glide
import com.calvetec.newsfeedsdk.customview.PlayerRankingView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.gson.annotations.SerializedName
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Ref
import live.cricket.scores.app.R

/**
 * One card of a feed: its type (a lowercased AppState.MediaType name, "ad", "load_more" ...) and
 * the items it shows.
 */
data class FeedCard(
    @SerializedName("items") var items: List<NewsItem> = ArrayList(),
    @SerializedName("card_type") var cardType: String = "",
    @SerializedName("side_text") var sideText: String? = null
) {

    /** What the card bindings call to put a card's values on its views. */
    companion object {
        /** Server times, as RelatedPostsAdapter reads them too. */
        private val TIME_FORMATS = arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss")

        /** The player that started last; another one starting pauses it (VideoPlayerListener). */
        private val currentPlayer = Ref.ObjectRef<ExoPlayer>()

        @JvmStatic
        @JvmOverloads
        fun setFontFamily(view: TextView?, fontRes: Int, isBold: Boolean = false) {
            FontUtils.setFontFamily(view, fontRes, isBold)
        }

        /** The same, called on the view. */
        @JvmStatic
        @JvmName("setFontFamilyOf")
        fun TextView?.setFontFamily(fontRes: Int, isBold: Boolean = false) {
            FontUtils.setFontFamily(this, fontRes, isBold)
        }

        /**
         * Loads a card's picture; the card's own callback blurs the backdrop of image cards (blur)
         * and retries once. No url hides the view.
         */
        @JvmStatic
        fun loadImage(view: AppCompatImageView, url: String?, blur: Boolean, cardType: String?) {
            if (url.isNullOrEmpty()) {
                view.visibility = View.GONE
                return
            }
            view.visibility = View.VISIBLE
            AppState.loadImage(view.context, url, view, CardImageCallback(view, blur, cardType ?: "", url))
        }

        /**
         * Loads a publisher's picture; without one (or when it fails twice) the view with initialId
         * near it shows the first letter of name instead.
         */
        @JvmStatic
        fun loadImage(view: CircleImageView, url: String?, initialId: Int, name: String?) {
            val initial = findNear<AppCompatTextView>(view, initialId)
            if (url.isNullOrEmpty()) {
                view.visibility = View.GONE
                if (initial != null && !name.isNullOrEmpty()) {
                    initial.visibility = View.VISIBLE
                    initial.text = name.substring(0, 1).uppercase()
                }
                return
            }
            view.visibility = View.VISIBLE
            initial?.visibility = View.GONE
            if (initial == null || name.isNullOrEmpty()) {
                Glide.with(view.context).load(url).into(view)
            } else {
                AppState.loadImage(view.context, url, view, PublisherImageCallback(view, initial, url, name))
            }
        }

        /** The title, else the description, without its HTML. */
        @JvmStatic
        fun setTitle(view: TextView, title: String?, description: String?) {
            view.text = plainText(if (!title.isNullOrEmpty()) title else description)
        }

        /** A video's caption line: the title, else the caption, else the description. */
        @JvmStatic
        fun setVideoTitle(
            view: TextView, title: String?, description: String?, caption: String?, platform: String?
        ) {
            view.text = plainText(listOf(title, caption, description).firstOrNull { !it.isNullOrEmpty() })
            view.contentDescription = platform
        }

        /** The user's reaction (a ReactionType name) as the like icon; none shows the plain icon. */
        @JvmStatic
        fun setLiked(view: ImageView, reacted: String?) {
            view.setImageDrawable(
                ReactionDrawableProvider().getReactionDrawable(reacted ?: "", view.context, false)
            )
        }

        /** As setLiked, in the white icons drawn over videos. */
        @JvmStatic
        fun setLikedVideo(view: ImageView, reacted: String?) {
            view.setImageDrawable(
                ReactionDrawableProvider().getReactionDrawableByColor(reacted ?: "", view.context, false, "white")
            )
        }

        /** The post's platform icon; a post with no platform shows none. */
        @JvmStatic
        fun setPlatform(view: ImageView, platform: String?) {
            if (platform.isNullOrEmpty()) {
                view.visibility = View.GONE
                return
            }
            view.visibility = View.VISIBLE
            view.setImageDrawable(ReactionDrawableProvider().getPlatformDrawable(platform, view.context))
        }

        /** Shows the YouTube marks only on YouTube videos. */
        @JvmStatic
        fun setYoutubeView(view: View, isVideo: Boolean, platform: String?) {
            view.visibility =
                if (isVideo && platform.equals("youtube", true)) View.VISIBLE else View.GONE
        }

        /** The publish time as the time since ("5 minutes ago"); an unreadable one as it came. */
        @JvmStatic
        fun setFormattedTime(view: TextView, publishedOn: String?) {
            if (publishedOn.isNullOrEmpty()) {
                view.text = ""
                return
            }
            val time = TIME_FORMATS.firstNotNullOfOrNull {
                try {
                    SimpleDateFormat(it, Locale.US).parse(publishedOn)
                } catch (e: Exception) {
                    null
                }
            }
            view.text = if (time == null) publishedOn else DateUtils.getRelativeTimeSpanString(
                time.time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS
            )
        }

        /** All reactions of a post as one count; none leaves the text empty. */
        @JvmStatic
        fun setPostLikes(
            view: TextView, likeCount: Int, angryCount: Int, laughCount: Int, loveCount: Int,
            sadCount: Int, wowCount: Int
        ) {
            val total = likeCount + angryCount + laughCount + loveCount + sadCount + wowCount
            view.text = if (total > 0) total.toString() else ""
        }

        /** "Following" in the accent colour, or "Follow". */
        @JvmStatic
        fun setFollowing(view: TextView, following: Boolean) {
            view.setText(if (following) R.string.following else R.string.follow)
            view.setTextColor(
                ContextCompat.getColor(view.context, if (following) R.color.cricket_feed_grey else R.color.colorAccent)
            )
        }

        /**
         * A click on the publisher area reports a tag click whose tag is the publisher's id, with
         * the item as a one-item card.
         */
        @JvmStatic
        fun setPublisherListener(
            view: View, item: NewsItem?, position: Int, listener: OnFeedItemEventListener?
        ) {
            if (item == null || listener == null) {
                view.setOnClickListener(null)
                return
            }
            view.setOnClickListener {
                listener.onFeedItemTagClick(it, position, FeedCard(arrayListOf(item)), item.publisherId ?: "")
            }
        }

        /** A podcast's length: seconds as m:ss (h:mm:ss from an hour), other text as it came. */
        @JvmStatic
        fun setPodcastDuration(view: TextView, duration: String?) {
            val seconds = duration?.toDoubleOrNull()?.toLong()
            view.text = when {
                seconds == null -> duration ?: ""
                seconds >= 3600 -> String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                else -> String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
            }
            view.visibility = if (duration.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        /**
         * Puts a banner of adUnit in the card's container; with ads off, no unit or no fill the
         * container stays empty and hidden.
         */
        @JvmStatic
        fun loadAd(container: LinearLayout, adUnit: String?, adType: String?) {
            for (i in container.childCount - 1 downTo 0) {
                if (container.getChildAt(i) is AdView) container.removeViewAt(i)
            }
            if (!AdConfig.adsEnabled || adUnit.isNullOrEmpty()) {
                container.visibility = View.GONE
                return
            }
            val adView = AdView(container.context)
            adView.adUnitId = adUnit
            adView.contentDescription = adType
            adView.setAdSize(
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    container.context,
                    (container.resources.displayMetrics.widthPixels / container.resources.displayMetrics.density).toInt()
                )
            )
            adView.adListener = object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    container.removeView(adView)
                    container.visibility = View.GONE
                }
            }
            container.addView(adView)
            adView.loadAd(AdRequest.Builder().build())
        }

        /** A coin's price in the user's currency, two decimals; no price leaves it empty. */
        @JvmStatic
        fun setPrice(view: TextView, price: Double?) {
            view.text = if (price == null) "" else AppState.getCurrencySymbol() + String.format(Locale.US, "%,.2f", price)
        }

        /** A ball of an over: its runs, or W for a wicket, on a circle coloured by what it was. */
        @JvmStatic
        fun setBall(view: TextView, runs: String?, wicket: Boolean, boundary: Boolean) {
            view.text = if (wicket) "W" else runs ?: ""
            view.setBackgroundResource(
                when {
                    wicket -> R.drawable.bg_ball_wicket
                    boundary -> R.drawable.bg_ball_boundary
                    else -> R.drawable.bg_ball
                }
            )
        }

        /**
         * The rankings view shows when the card has rankings, filled with every format's tables
         * from player-ranking, and is hidden otherwise.
         */
        @JvmStatic
        fun setPlayerRankingView(view: PlayerRankingView, items: List<NewsItem>?) {
            view.visibility = if (items.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!items.isNullOrEmpty()) RankingRepository.getPlayerRanking { view.setData(it) }
        }

        /** Puts one state's or country's covid figures on the tracker card view. */
        @JvmStatic
        fun setCovidData(view: View, entry: NewsItem.CovidEntry?) {
            view.findViewById<TextView>(R.id.tvStateName)?.text = entry?.name
            view.findViewById<TextView>(R.id.tvConfirmed)?.text = entry?.confirmed
            view.findViewById<TextView>(R.id.tvActive)?.text = entry?.active
            view.findViewById<TextView>(R.id.tvRecovered)?.text = entry?.recovered
            view.findViewById<TextView>(R.id.tvDeceased)?.text = entry?.deceased
        }

        /**
         * Prepares a post's video in its player (looping for short videos, muted by
         * AppState.isMuted, the mute view toggling it); with no url the unavailable view shows
         * instead. The YouTube layout is for the big video card only.
         */
        @JvmStatic
        fun setVideoUrl(
            playerView: StyledPlayerView, url: String?, unavailableId: Int, ytLayoutId: Int,
            muteId: Int, playControllerId: Int, postId: String?, shortVideo: Boolean
        ) {
            val unavailable = findNear<View>(playerView, unavailableId)
            val mute = findNear<ImageView>(playerView, muteId)
            findNear<View>(playerView, ytLayoutId)?.visibility = View.GONE
            findNear<View>(playerView, playControllerId)?.visibility =
                if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
            playerView.contentDescription = postId
            if (url.isNullOrEmpty()) {
                playerView.visibility = View.GONE
                unavailable?.visibility = View.VISIBLE
                mute?.visibility = View.GONE
                return
            }
            playerView.visibility = View.VISIBLE
            unavailable?.visibility = View.GONE
            val player = playerFor(playerView, url)
            player.repeatMode = if (shortVideo) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
            if (mute != null) {
                mute.visibility = View.VISIBLE
                showMuted(mute, player)
                mute.setOnClickListener {
                    AppState.isMuted = !AppState.isMuted
                    showMuted(mute, player)
                }
            }
        }

        /**
         * The big video card's player: a YouTube video (platform youtube with a short code) plays
         * in the YouTube layout next to the player, other videos in the player, which reports a
         * finished video to listener.
         */
        @JvmStatic
        fun setBigVideoUrl(
            playerView: StyledPlayerView, url: String?, shortCode: String?, platform: String?,
            position: Int, listener: OnPageChangedListener?
        ) {
            val youtubeLayout = findNear<LinearLayout>(playerView, R.id.llYoutubeView)
            val unavailable = findNear<View>(playerView, R.id.unavailable)
            youtubeLayout?.removeAllViews()
            if (platform.equals("youtube", true) && !shortCode.isNullOrEmpty() && youtubeLayout != null) {
                playerView.visibility = View.GONE
                unavailable?.visibility = View.GONE
                youtubeLayout.visibility = View.VISIBLE
                val youTubePlayerView = YouTubePlayerView(playerView.context)
                youtubeLayout.addView(youTubePlayerView)
                youTubePlayerView.addYouTubePlayerListener(YoutubeVideoListener(shortCode))
                return
            }
            youtubeLayout?.visibility = View.GONE
            if (url.isNullOrEmpty()) {
                playerView.visibility = View.GONE
                unavailable?.visibility = View.VISIBLE
                return
            }
            playerView.visibility = View.VISIBLE
            unavailable?.visibility = View.GONE
            val player = playerFor(playerView, url)
            if (listener != null && youtubeLayout != null) {
                player.addListener(VideoPlayerListener(url, youtubeLayout, listener, position, player, currentPlayer))
            }
        }

        /** Reports the player view's attach (videoSource) and detach (videoState) with position. */
        @JvmStatic
        fun setListener(
            playerView: View, videoState: OnItemMenuListener?, videoSource: OnItemLikeListener?,
            position: Int
        ) {
            (playerView.getTag(R.id.attachListener) as? View.OnAttachStateChangeListener)?.let {
                playerView.removeOnAttachStateChangeListener(it)
            }
            val listener = AttachDetachListener(videoSource, position, videoState)
            playerView.addOnAttachStateChangeListener(listener)
            playerView.setTag(R.id.attachListener, listener)
        }

        /** The player of playerView, made on first use, prepared with url. */
        private fun playerFor(playerView: StyledPlayerView, url: String): ExoPlayer {
            val player = playerView.player as? ExoPlayer
                ?: ExoPlayer.Builder(playerView.context).build().also { playerView.player = it }
            player.setMediaItem(MediaItem.fromUri(url))
            player.volume = if (AppState.isMuted) 0f else 1f
            player.prepare()
            return player
        }

        private fun showMuted(mute: ImageView, player: ExoPlayer) {
            player.volume = if (AppState.isMuted) 0f else 1f
            mute.setImageResource(if (AppState.isMuted) R.drawable.ic_volume_off else R.drawable.ic_volume_on)
        }

        private fun plainText(html: String?): String =
            if (html.isNullOrEmpty()) "" else HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()

        /** The view with id in the nearest enclosing layout that has one. */
        private fun <T : View> findNear(view: View, id: Int): T? {
            var parent = view.parent
            while (parent is View) {
                parent.findViewById<T>(id)?.let { return it }
                parent = parent.parent
            }
            return null
        }
    }
}
