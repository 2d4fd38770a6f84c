/*
 * Drives one RecyclerView of mixed feed cards. Each card's cardType, together with mediaType,
 * picks a layout id that is also the view type, and onBindViewHolder hands the card to that
 * layout's binding, building inner adapters for cards that carry lists. Card events go through
 * events, which is eventListener when set and this adapter otherwise, so the private handlers run
 * only when no outside listener is given. Network answers (reactions, follows, comments, alert
 * deletes, explore loads) change NewsItem objects in cards in place and then notify the rows
 * showing them. recyclerView is held while attached for scrolling and player lookups.
 */
package app.feed.ui

import com.calvetec.newsfeedsdk.activity.CryptoCoinDetailsActivity
import com.calvetec.newsfeedsdk.activity.CryptoListActivity
import com.calvetec.newsfeedsdk.activity.DetailsScoreCardActivity
import com.calvetec.newsfeedsdk.activity.FeedsActivity
import com.calvetec.newsfeedsdk.activity.PWACricketTabsActivity
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.GridView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AdConfig
import app.AppState
import app.StickyServiceHelper
import app.ads.model.ReactionType
import app.ads.view.FeedPostHelper
import app.ads.view.SharedPrefsUtil
import app.alerts.ReportBottomSheet
import app.api.ApiClientFactory
import app.callbacks.DynamicLinkShareListener
import app.callbacks.ShareFailureListener
import app.content.WebPlatformsModel
import app.content.item.FeedCard
import app.content.item.NewsItem
import app.content.item.TabClickListener
import app.data.CommentResponse
import app.data.FollowPublisherResponse
import app.data.ReactPostResponse
import app.data.explore.ExploreData
import app.databinding.CryptoRatingCardBinding
import app.databinding.ItemCryptoAlertListBinding
import app.databinding.ItemFeedCovidTrackerBinding
import app.databinding.ItemFeedHashtagsBinding
import app.databinding.ItemFeedPostsCategoryCardBinding
import app.databinding.ItemFeedReelsCardBinding
import app.databinding.ItemFeedVideosHorizontalCardBinding
import app.databinding.ItemInterestsCardBinding
import app.databinding.ItemLanguageCardBinding
import app.databinding.ItemPopularAccountCardBinding
import app.databinding.ItemPostVideoBinding
import app.databinding.ItemTrendingPostCardBinding
import app.databinding.LayoutCryptoGainersBinding
import app.databinding.LayoutCryptoWatchlistBinding
import app.databinding.NewsItemBinding
import app.databinding.NewsItemBindingImpl
import app.databinding.SideTextBinding
import app.databinding.VideoFeedItemBinding
import app.databinding.YoutubeNewsBinding
import app.listener.OnCommentListener
import app.listener.OnDismissListener
import app.listener.OnFeedItemEventListener
import app.listener.OnFooterClickListener
import app.listener.OnImpressionListener
import app.listener.OnItemActionListener
import app.listener.OnItemLikeListener
import app.listener.OnItemMenuListener
import app.listener.OnItemSelectListener
import app.listener.OnPageChangedListener
import app.listener.OnTabClickListener
import app.model.CommentErrorLog
import app.model.CommentPoster
import app.model.CryptoAlertApi
import app.model.ExploreApi
import app.model.ImpressionTracker
import app.model.PostActionsApi
import com.calvetec.newsfeedsdk.activity.FeedInterestsActivity
import com.calvetec.newsfeedsdk.activity.FeedLanguageActivity
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import feed.sdk.core.Constants
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import live.cricket.scores.app.R
import master.feed.news.video.ui.home.WebViewActivity
import sdk.ads.core.AdManager

/**
 * The general card list: every card type of the feed, explore, the tag and podcast lists, the
 * cricket match lists and the crypto alerts, each shown through its binding. mediaType names the
 * list ("feed", "explore", "video", "podcasts", "live_matches", "crypto_alert" ...) and picks a
 * layout where a card type has several. Card events go to eventListener when one is given, else
 * the adapter does them itself (open, react, comment, follow, share, report, hide). region is the
 * country of the lists the adapter loads itself (explore tabs).
 */
class FeedCardAdapter(
    cards: List<FeedCard>,
    var eventListener: OnFeedItemEventListener?,
    var mediaType: String,
    var impressionListener: OnImpressionListener? = null,
    var region: String? = null
) : RecyclerView.Adapter<FeedCardAdapter.CardViewHolder>(), OnFeedItemEventListener, ScreenController {

    /** The shown cards; match and alert cards are split into one card per item. */
    val cards = ArrayList<FeedCard>()

    /**
     * ScreenController sees the live cards list itself, not a copy.
     */
    override val feedItems: List<FeedCard> get() = cards
    /**
     * openVideo sets it and drops further player taps while it is true; ResetFlagRunnable is
     * handed this adapter after OPEN_GUARD_MILLIS.
     */
    override var isFlagActive = false

    /** Whether a video card starts playing when its player comes into view (VideoFeed). */
    var autoPlay = false

    /**
     * Null while the adapter is detached; the scroll calls on it then do nothing.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Read at each use: bindings get the listener that is current at bind time, while the comment
     * click looks it up when tapped.
     */
    private val events: OnFeedItemEventListener get() = eventListener ?: this

    init {
        // The constructor's cards go through split too, so they follow the same one-item-per-row
        // rule as updateCards and appendCards.
        this.cards.addAll(split(cards))
    }

    /** One row; binding is null for the rows without one (tabs, web platforms). */
    class CardViewHolder(val binding: ViewDataBinding?, view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = cards.size

    /**
     * The layout id itself is the view type, so onCreateViewHolder inflates it directly and the
     * binding's class later tells the rows apart.
     */
    override fun getItemViewType(position: Int): Int = layoutOf(cards[position])

    /**
     * An unknown cardType gets item_empty. For match cards the first item's key_id, else
     * mediaType, picks the layout: "upcoming_matches" gives item_upcoming_match, "past_matches" or
     * "results" item_past_match, any other key item_live_match.
     */
    private fun layoutOf(card: FeedCard): Int = when (card.cardType) {
        "media_image" -> when {
            // Outside explore every image card uses the one layout; only explore tells small from
            // big.
            mediaType != "explore" -> R.layout.item_media_image
            // Example: in explore, a card whose first item's mediaList is null or empty gets
            // item_news_feed_small, and so does a card with no items at all; any media gives
            // item_feed_big.
            card.items.firstOrNull()?.content?.mediaList.isNullOrEmpty() -> R.layout.item_news_feed_small
            else -> R.layout.item_feed_big
        }
        "media_video_big" -> if (mediaType == "video") R.layout.item_feed_video else R.layout.item_video_big
        "podcast" -> R.layout.item_media_podcast
        "tabs" -> R.layout.item_feed_tabs
        "hashtags" -> R.layout.item_feed_hashtags
        "trending_posts" -> R.layout.item_trending_post_card
        "popular_accounts" -> R.layout.item_popular_account_card
        "reels" -> R.layout.item_feed_reels_card
        "videos_horizontal" -> R.layout.item_feed_videos_horizontal_card
        "posts_category" -> R.layout.item_feed_posts_category_card
        "interests" -> R.layout.item_interests_card
        "languages" -> R.layout.item_language_card
        "share" -> R.layout.item_share_card
        "telegram" -> R.layout.item_telegram_card
        "rating" -> R.layout.item_rating_card
        "crypto_rating" -> R.layout.crypto_rating_card
        "covid_tracker" -> R.layout.item_feed_covid_tracker
        "web_platforms" -> R.layout.item_web_platforms
        "ad" -> if (mediaType == "podcasts") R.layout.item_ad_layout_large else R.layout.item_ad_layout
        "load_more" -> R.layout.item_load_more
        "cricket_home" -> R.layout.item_cricket_home_view
        "live_matches" -> R.layout.item_live_matches_view
        "cricket_matches", "cricket_matches_live" -> when (card.items.firstOrNull()?.key_id ?: mediaType) {
            "upcoming_matches" -> R.layout.item_upcoming_match
            "past_matches", "results" -> R.layout.item_past_match
            else -> R.layout.item_live_match
        }
        "crypto_alert" -> R.layout.item_crypto_alert_list
        "crypto_gainers" -> R.layout.layout_crypto_gainers
        "crypto_watchlist" -> R.layout.layout_crypto_watchlist
        else -> R.layout.item_empty
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // These two layouts are plain views, so their holder gets a null binding and
        // onBindViewHolder fills them by hand.
        if (viewType == R.layout.item_feed_tabs || viewType == R.layout.item_web_platforms) {
            return CardViewHolder(null, inflater.inflate(viewType, parent, false))
        }
        // Every other layout is inflated through data binding, and the binding's root becomes the
        // row view.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, viewType, parent, false)
        return CardViewHolder(binding, binding.root)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val card = cards[position]
        val binding = holder.binding
        // A null binding means a tabs or web platforms row; any such row whose cardType is not
        // "tabs" is treated as web platforms.
        if (binding == null) {
            if (card.cardType == "tabs") bindTabs(holder.itemView, card) else bindWebPlatforms(holder.itemView, card)
            return
        }
        when (binding) {
            is ItemCryptoAlertListBinding -> {
                // An alert row shows its card's single item; alertListener gets the row position
                // and looks the card up again when tapped.
                binding.setItem(card.items.firstOrNull())
                binding.setListener(alertListener)
                binding.setPosition(position)
            }
            is SideTextBinding -> {
                binding.setItem(card)
                // Cards without their own side text fall back to AppState.getBannerId().
                binding.setSideText(card.sideText ?: AppState.getBannerId())
            }
            is ItemFeedVideosHorizontalCardBinding, is ItemFeedPostsCategoryCardBinding,
            is ItemInterestsCardBinding, is ItemLanguageCardBinding,
            is LayoutCryptoGainersBinding, is LayoutCryptoWatchlistBinding -> {
                // Only these card types get a footer listener; footerListener picks the footer's
                // action from cardType when it is tapped.
                binding.setVariable(3, card)
                binding.setVariable(9, footerListener(card))
                bindLists(binding, card)
            }
            is ItemFeedHashtagsBinding, is ItemPopularAccountCardBinding, is ItemFeedReelsCardBinding,
            is ItemTrendingPostCardBinding, is ItemFeedCovidTrackerBinding -> {
                // These cards have no footer action; their inner lists handle the taps.
                binding.setVariable(3, card)
                bindLists(binding, card)
            }
            is VideoFeedItemBinding -> {
                binding.setItem(card)
                binding.setEventListener(events)
                // When a big video ends, nextVideo scrolls the list one card on.
                binding.setPageChangedListener(nextVideo)
                binding.setPosition(position)
            }
            is ItemPostVideoBinding -> {
                binding.setFeed(card)
                binding.setListener(events)
                // The attach and detach listeners play and pause the player as the row enters and
                // leaves view, playing only with autoPlay on.
                binding.setOnAttachedListener(playOnAttach)
                binding.setOnDetachedListener(pauseOnDetach)
                binding.setPosition(position)
            }
            else -> {
                // Any other binding gets the card, the event listener and the position by variable
                // id; setVariable passes over an id the layout does not declare.
                binding.setVariable(3, card)
                binding.setVariable(9, events)
                binding.setVariable(12, position)
            }
        }
        // Applied now so the views hold the card's data before the like and comment views are
        // looked up and wired below.
        binding.executePendingBindings()
        // A long press on the like view opens the reaction picker and consumes the press; the
        // comment view, llComment or else ivComment, sends its taps to events with the row's
        // position at tap time.
        likeView(binding)?.setOnLongClickListener { showReactions(it, holder) }
        (holder.itemView.findViewById<View?>(R.id.llComment) ?: holder.itemView.findViewById<View?>(R.id.ivComment))
            ?.setOnClickListener { events.onFeedItemComment(it, holder.bindingAdapterPosition) }
    }

    override fun onViewAttachedToWindow(holder: CardViewHolder) {
        // Runs on every attach, so a card scrolled back into view is reported to
        // impressionListener again.
        val position = holder.bindingAdapterPosition
        // An attached holder can have no position (-1); getOrNull then skips it.
        val card = cards.getOrNull(position) ?: return
        // Only post cards (image, big video, podcast) register their items' post ids.
        card.items.forEach { item -> if (isPost(card)) item.postId?.let { ImpressionTracker.addImpression(it) } }
        // The same position is passed for both index arguments.
        impressionListener?.onImpression(card, position, position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Kept for the scroll calls (nextVideo, loadExplore) and as the stop for findPlayer's
        // upward search.
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Cleared so the adapter holds no list it no longer serves.
        this.recyclerView = null
    }

    // The lists' calls

    /** Shows these cards instead of the current ones. */
    fun updateCards(cards: List<FeedCard>) {
        // notifyDataSetChanged rebinds every row, and each bind builds its inner adapters anew.
        val shown = split(cards)
        this.cards.clear()
        this.cards.addAll(shown)
        notifyDataSetChanged()
    }

    /**
     * Adds a loaded page of key's list (page counted from 0) after the current cards; the page's url
     * and time are kept as the last answer's (AppState.apiConfig).
     */
    fun appendCards(cards: List<FeedCard>, key: String, page: Int, url: String?, time: Long) {
        // The url and timestamp are written to the shared AppState.apiConfig before any card is
        // added.
        AppState.apiConfig.api_uri = url
        AppState.apiConfig.timestamp = time
        // The load-more row comes off first so the new cards follow the last real card. Example:
        // 20 cards plus load-more; after removal start is 20, and a page that splits into 10 rows
        // notifies 10 rows from position 20.
        removeLoadMore()
        val start = this.cards.size
        this.cards.addAll(split(cards))
        // The count is taken after split, so a match card of 3 items adds 3 rows.
        notifyItemRangeInserted(start, this.cards.size - start)
    }

    /** The next page of a tag or publisher feed: as appendCards. */
    fun updateFeeds(cards: List<FeedCard>, key: String, page: Int, url: String?, time: Long) =
        appendCards(cards, key, page, url, time)

    /** Shows the "loading more" row at the end (NewsFeedList while a next page loads). */
    fun showLoadMore() {
        // Keeps at most one load-more row, and only at the end.
        if (cards.lastOrNull()?.cardType == "load_more") return
        cards.add(FeedCard(cardType = "load_more"))
        notifyItemInserted(cards.size - 1)
    }

    fun removeLoadMore() {
        if (cards.lastOrNull()?.cardType != "load_more") return
        cards.removeAt(cards.size - 1)
        // After the removal the list's size equals the removed row's old index, so cards.size is
        // the position notified.
        notifyItemRemoved(cards.size)
    }

    /** Takes a card off the list (closed, hidden or reported). */
    fun removeCard(position: Int) {
        // A stale position, such as the -1 that indexOf gives for a card already gone, is ignored.
        if (position !in cards.indices) return
        cards.removeAt(position)
        notifyItemRemoved(position)
    }

    // Card events

    /** A post card's follow, a video's tap, a match, or a rating / telegram card's action. */
    override fun onFeedItemTap(view: View, position: Int) {
        // Events carry adapter positions; one no longer in the list is dropped.
        val card = cards.getOrNull(position) ?: return
        val item = card.items.firstOrNull()
        // A big video tap opens the player only in the video list's layout; elsewhere the same tap
        // toggles following. A rating card needs an Activity, found by unwrapping the view's
        // context, and does nothing without one.
        when (card.cardType) {
            "media_video_big" -> if (getItemViewType(position) == R.layout.item_feed_video) openVideo(view, position) else follow(position)
            "media_image", "podcast" -> follow(position)
            "cricket_matches", "cricket_matches_live" -> item?.let { openMatch(view.context, it) }
            "telegram" -> item?.link?.let { openLink(view.context, it) }
            "rating", "crypto_rating" -> rate(activityOf(view.context) ?: return)
        }
    }

    /** The share card: sends the app's store link. */
    override fun onFeedItemShare(view: View, card: FeedCard, position: Int) {
        // Example: the localized body text, one space, then AdConfig.shareUrl.
        val text = view.context.getString(R.string.shareBodyText) + " " + AdConfig.shareUrl
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // The chooser lets the user pick the receiving app on each share.
        view.context.startActivity(Intent.createChooser(intent, view.context.getString(R.string.share_via)))
    }

    /** A podcast card: opens the episode's post. */
    override fun onFeedItemMore(v: View, position: Int, card: FeedCard) = openPost(v, position)

    /** A card's close or hide: closes the rating / share / telegram cards, reports a post. */
    override fun onFeedItemHide(view: View, position: Int) {
        val card = cards.getOrNull(position) ?: return
        // Non-post cards (rating, share, telegram and any other) are simply removed; post cards
        // open the report sheet instead.
        if (!isPost(card)) {
            removeCard(position)
            return
        }
        // The sheet needs a FragmentActivity's fragment manager; without one, or without a post
        // id, nothing happens.
        val activity = activityOf(view.context) as? FragmentActivity ?: return
        val sheet = ReportBottomSheet()
        sheet.postId = card.items.firstOrNull()?.postId ?: return
        // The sheet closing on the report's answer takes the post off the list (a reported post
        // leaves the user's lists at the servers too).
        sheet.listener = OnDismissListener { removeCard(cards.indexOf(card)) }
        // The removal finds the card by identity when the sheet closes, since rows may have moved
        // while it was open; a card already gone gives -1, which removeCard ignores.
        sheet.show(activity.supportFragmentManager, "report")
    }

    override fun onFeedItemSave(view: View, position: Int) {
    }

    /** A tap on a post card's body: opens the post. */
    override fun onFeedItemReport(view: View, position: Int) = openPost(view, position)

    override fun onFeedItemFollow(v: View, position: Int, card: FeedCard) = follow(position)

    /** A tap on the like: likes the post, or takes the user's reaction back. */
    override fun onFeedItemLike(v: View, position: Int, card: FeedCard) {
        val item = cards.getOrNull(position)?.items?.firstOrNull() ?: return
        // No current reaction sends LIKE, any current reaction sends null. Example: isReacted null
        // or "" leads to "like"; isReacted "love" leads to a null reaction.
        react(position, if (item.isReacted.isNullOrEmpty()) ReactionType.LIKE else null)
    }

    /** The comment box of the post; an empty comment is refused. */
    override fun onFeedItemComment(view: View, position: Int) {
        val item = cards.getOrNull(position)?.items?.firstOrNull() ?: return
        // The comment box opens only for an item that has a post id.
        val postId = item.postId ?: return
        showCommentBox(view.context, object : OnCommentListener {
            override fun onCommentPosted(comment: String) {
                // Posted as type "text" for AdConfig.userId; only a success is handled here.
                CommentPoster().postComment(AdConfig.userId, postId, "text", comment, object : CommentPoster.CommentListener {
                    override fun onSuccess(commentResponse: CommentResponse) {
                        item.appComments = commentResponse.appComments
                        // The row is found again by item identity, since the list may have changed
                        // while the request ran.
                        notifyItemChanged(cards.indexOfFirst { it.items.firstOrNull() === item })
                    }
                })
            }

            override fun onCommentCancelled() {
            }
        })
    }

    /** "" is a post card's more or a video's play (opens the post); else a publisher's id (its posts). */
    override fun onFeedItemTagClick(v: View, position: Int, card: FeedCard, tag: String) {
        // Example: tag "" opens the post at position; tag "p42" opens FeedsActivity with
        // publisher_id set to "p42".
        if (tag.isEmpty()) openPost(v, position) else openFeed(v.context, "publisher_id", tag)
    }

    /** Share (enabled: to WhatsApp): a short link to the post, else the post's own link. */
    override fun onFeedItemToggle(v: View, position: Int, card: FeedCard, enabled: Boolean) {
        val link = card.items.firstOrNull()?.link ?: return
        val context = v.context
        // A post without a link, or a view whose context has no Activity, shares nothing.
        val activity = activityOf(context) ?: return
        // The short link is built asynchronously; enabled goes to both the success and the failure
        // listener, and the failure listener also gets the post's own link.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(Uri.parse(link))
            .setDomainUriPrefix(AdConfig.dynamicLinkDomain)
            .setAndroidParameters(DynamicLink.AndroidParameters.Builder(context.packageName).build())
            .buildShortDynamicLink()
            .addOnSuccessListener(DynamicLinkShareListener(context, activity, enabled))
            .addOnFailureListener(ShareFailureListener(enabled, link, context))
    }

    // What the events do

    /** The in-app review; where it cannot run, ReviewCompleteListener opens the store page. */
    @Suppress("UNCHECKED_CAST")
    private fun rate(activity: Activity) {
        // requestReviewFlow's task is cast to Task<Any?> so it can be handed to
        // ReviewCompleteListener, together with the manager and the activity.
        val manager = ReviewManagerFactory.create(activity)
        (manager.requestReviewFlow() as Task<Any?>).addOnCompleteListener(ReviewCompleteListener(manager, activity))
    }

    private fun openPost(view: View, position: Int) {
        val item = cards.getOrNull(position)?.items?.firstOrNull() ?: return
        // Only the first item's post id is passed, with mediaType and the row's position.
        FeedPostHelper.openPost(view.context, mediaType, position, item.postId, null)
    }

    /** A video card's player tap: opens its post once, however often it is tapped meanwhile. */
    private fun openVideo(view: View, position: Int) {
        // Taps are dropped while isFlagActive is true.
        if (isFlagActive) return
        // A row without a player opens the post directly, and the guard is not set.
        val playerView = findPlayer(view) ?: return openPost(view, position)
        isFlagActive = true
        // The open runs on a later turn of the main loop; the reset runnable is posted
        // OPEN_GUARD_MILLIS (1000 ms) later.
        Handler(Looper.getMainLooper()).post(FeedOpenRunnable(playerView, this, position))
        Handler(Looper.getMainLooper()).postDelayed(ResetFlagRunnable(this), OPEN_GUARD_MILLIS)
    }

    private fun react(position: Int, reaction: ReactionType?) {
        val item = cards.getOrNull(position)?.items?.firstOrNull() ?: return
        val postId = item.postId ?: return
        // The reaction's enum name goes to the API in lower case; a null reaction sends null.
        PostActionsApi().react(postId, reaction?.name?.lowercase(), object : PostActionsApi.ReactionCallback {
            override fun onSuccess(reactPostResponse: ReactPostResponse) {
                // A response without a count keeps the old count; isReacted is taken as returned,
                // even when null.
                item.reactionsCount = reactPostResponse.reactionsCount ?: item.reactionsCount
                item.isReacted = reactPostResponse.isReacted
                notifyItemChanged(cards.indexOfFirst { it.items.firstOrNull() === item })
            }
        })
    }

    private fun showReactions(anchor: View, holder: CardViewHolder): Boolean {
        // The position is read when a reaction is picked, not when the picker opens; returning
        // true consumes the long press.
        StickyServiceHelper.showPopup(anchor, null, { react(holder.bindingAdapterPosition, it) }, false, anchor)
        return true
    }

    /** Follows the card's publisher, or stops; every card of that publisher shows the change. */
    private fun follow(position: Int) {
        val item = cards.getOrNull(position)?.items?.firstOrNull() ?: return
        val publisherId = item.publisherId ?: return
        // The requested state is the opposite of the item's current one; null counts as not
        // following.
        PostActionsApi().follow(publisherId, item.isFollowingPublisher != true, object : PostActionsApi.FollowCallback {
            override fun onSuccess(followResponse: FollowPublisherResponse) {
                // Every row holding an item of this publisher is refreshed; a row with several
                // matching items is notified once per item.
                cards.forEachIndexed { index, card ->
                    card.items.filter { it.publisherId == publisherId }.forEach {
                        it.isFollowingPublisher = followResponse.isFollowingPublisher
                        notifyItemChanged(index)
                    }
                }
                // The explore page's cards show it too once explore is back in front (ExploreFeed).
                if (mediaType != "explore") {
                    Constants.cardsMap["explore"]?.flatMap { it.items }?.filter { it.publisherId == publisherId }
                        ?.forEach { it.isFollowingPublisher = followResponse.isFollowingPublisher }
                    AdManager.tabFlags["explore"] = true
                }
            }
        })
    }

    private fun showCommentBox(context: Context, listener: OnCommentListener) {
        // Inflated without a parent, since the dialog supplies the window.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_comment, null)
        val input = view.findViewById<TextView>(R.id.commentInput)
        val dialog = AlertDialog.Builder(context).setView(view).create()
        view.findViewById<View>(R.id.btnPostComment).setOnClickListener {
            val comment = input.text.toString().trim()
            // The text is trimmed first, so a comment of only spaces is refused with a toast and
            // the dialog stays open.
            if (comment.isEmpty()) {
                Toast.makeText(context, R.string.comment_empty, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The dialog closes before the listener runs, so the post request does not hold it
            // open.
            dialog.dismiss()
            listener.onCommentPosted(comment)
        }
        view.findViewById<View>(R.id.btnCancelComment).setOnClickListener {
            dialog.dismiss()
            listener.onCommentCancelled()
        }
        dialog.show()
    }

    /** A match card: its score card (DetailsScoreCardActivity). */
    private fun openMatch(context: Context, item: NewsItem) {
        // The match's postId is sent as filename, and matchType falls back to mediaType in the
        // same way layoutOf does.
        context.startActivity(
            Intent(context, DetailsScoreCardActivity::class.java)
                .putExtra("filename", item.postId)
                .putExtra("matchType", item.key_id ?: mediaType)
                .putExtra("post_source", mediaType)
        )
    }

    /** The posts of a tag, a publisher or an interest (key: "tag", "publisher_id", "interest"). */
    private fun openFeed(context: Context, key: String, value: String) {
        context.startActivity(Intent(context, FeedsActivity::class.java).putExtra(key, value))
    }

    private fun openLink(context: Context, url: String) {
        // A link that no installed app can open shows a toast instead of throwing.
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, R.string.no_app_for_link, Toast.LENGTH_SHORT).show()
        }
    }

    // The cards with lists of their own

    private fun footerListener(card: FeedCard) = OnFooterClickListener { view ->
        when (card.cardType) {
            "interests" -> view.context.startActivity(Intent(view.context, FeedInterestsActivity::class.java).putExtra("alreadySelected", true))
            "languages" -> view.context.startActivity(Intent(view.context, FeedLanguageActivity::class.java).putExtra("alreadySelected", true))
            "videos_horizontal" -> ReelsAdapter(card.items).onItemPress(view, 0)
            "crypto_gainers", "crypto_watchlist" ->
                view.context.startActivity(Intent(view.context, CryptoListActivity::class.java).putExtra("contentType", card.cardType))
            else -> card.items.firstOrNull { it.selected }?.key_id?.let { openFeed(view.context, "interest", it) }
        }
    }

    /**
     * Shared by the inner lists whose rows open a post; it passes 0 as the position.
     */
    private val itemOpener = PostClickListener { view, item, _ ->
        FeedPostHelper.openPost(view.context, mediaType, 0, item?.postId, null)
    }

    /**
     * Each bind makes new inner adapters and layout managers, so the nested lists show the card's
     * items as they are now.
     */
    private fun bindLists(binding: ViewDataBinding, card: FeedCard) {
        val context = binding.root.context
        // Local helper: a horizontal list, unless a branch sets its own layout manager.
        fun RecyclerView.show(adapter: RecyclerView.Adapter<*>) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            this.adapter = adapter
        }
        when (binding) {
            is ItemFeedHashtagsBinding -> binding.hashtagsList.show(CardItemsAdapter(card.items, R.layout.item_hashtags_circle,
                PostClickListener { view, item, _ -> (item?.key_id ?: item?.value)?.let { openFeed(view.context, "tag", it) } }))
            is ItemTrendingPostCardBinding -> binding.postsList.show(CardItemsAdapter(card.items, R.layout.item_trending_posts, itemOpener))
            is ItemPopularAccountCardBinding -> binding.accountsList.show(CardItemsAdapter(card.items, R.layout.item_popular_account,
                PostClickListener { view, item, _ -> item?.let { account(view, it, binding.accountsList) } }))
            is ItemFeedReelsCardBinding -> binding.reelsList.show(ReelsAdapter(card.items))
            is ItemFeedVideosHorizontalCardBinding -> binding.videosList.show(CardItemsAdapter(card.items, R.layout.item_feed_video_horizontal,
                OnItemSelectListener { view, position -> FeedPostHelper.openPost(view.context, mediaType, position, card.items[position].postId, null) }))
            is ItemFeedPostsCategoryCardBinding -> bindCategories(binding, card)
            is ItemInterestsCardBinding -> binding.interestsList.show(InterestAdapter(card.items) { view ->
                view.context.startActivity(Intent(view.context, FeedInterestsActivity::class.java).putExtra("alreadySelected", true))
            })
            is ItemLanguageCardBinding -> binding.languagesList.show(FeedLanguageAdapter(card.items, footerListener(card)))
            is ItemFeedCovidTrackerBinding -> bindCovid(binding, card)
            // A coin opens its details; the watchlist card shows the coins on the user's watchlist.
            is LayoutCryptoGainersBinding -> binding.gainersList.show(CryptoListAdapter(card.items))
            is LayoutCryptoWatchlistBinding -> CommentErrorLog().watchlistString.let { watchlist ->
                binding.watchlistList.layoutManager = LinearLayoutManager(context)
                // Only coins on the saved watchlist are shown, and the adapter is given the same
                // watchlist string. Example: watchlist "btc,eth" with items btc and sol gives a
                // single row for btc.
                binding.watchlistList.adapter = CoinAdapter(ArrayList(card.items.filter { CoinAdapter.isInWatchlist(watchlist, it.coinId) }),
                    false, "crypto_watchlist", false, watchlist, null)
            }
        }
    }

    /** A popular account: its status text follows it, the rest opens its posts. */
    private fun account(view: View, item: NewsItem, list: RecyclerView) {
        val publisherId = item.publisherId ?: return
        // Without a publisher id nothing happens. A tap on a TextView (the status text) toggles
        // following; any other view opens the publisher's posts.
        if (view !is TextView) return openFeed(view.context, "publisher_id", publisherId)
        PostActionsApi().follow(publisherId, item.isFollowingPublisher != true, object : PostActionsApi.FollowCallback {
            override fun onSuccess(followResponse: FollowPublisherResponse) {
                item.isFollowingPublisher = followResponse.isFollowingPublisher
                // The whole inner list is rebound, since the account's row position is not kept.
                list.adapter?.notifyDataSetChanged()
            }
        })
    }

    /**
     * A categories card: its categories as tabs over the posts of the selected one (those posts are
     * the card's selected items, which "View all" opens).
     */
    private fun bindCategories(binding: ItemFeedPostsCategoryCardBinding, card: FeedCard) {
        val context = binding.root.context
        // One category per distinct key_id, named by the first item that has it. Example: items
        // keyed a, b, a give categories a and b.
        val categories = card.items.distinctBy { it.key_id }.map { NewsItem(key_id = it.key_id, value = it.category) }
        fun select(keyId: String?) {
            categories.forEach { it.selected = it.key_id == keyId }
            card.items.forEach { it.selected = it.key_id == keyId }
        }
        // A category already selected stays selected across binds; otherwise the first category is
        // taken.
        select(card.items.firstOrNull { it.selected }?.key_id ?: categories.firstOrNull()?.key_id)
        val posts = CardItemsAdapter(card.items.filter { it.selected }, R.layout.item_search_feed_small, itemOpener)
        // lateinit lets the tab listener reach its own adapter to redraw the selection.
        lateinit var tabs: CardItemsAdapter
        tabs = CardItemsAdapter(categories, R.layout.item_feed_post_category, OnTabClickListener { _, position ->
            select(categories[position].key_id)
            // posts gets a new filtered list before the notify, since CardItemsAdapter reads items
            // directly.
            posts.items = card.items.filter { it.selected }
            posts.notifyDataSetChanged()
            tabs.notifyDataSetChanged()
        })
        binding.categoriesList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.categoriesList.adapter = tabs
        binding.postsList.layoutManager = LinearLayoutManager(context)
        binding.postsList.adapter = posts
    }

    /**
     * The covid tracker: tab 0 shows the item's initial state, the other tab its country; the
     * spinner picks any entry.
     */
    private fun bindCovid(binding: ItemFeedCovidTrackerBinding, card: FeedCard) {
        val item = card.items.firstOrNull() ?: return
        val context = binding.root.context
        // Two tabs, named after the entries at covidInitialStateIndex and covidCountryIndex; an
        // index out of range gives a tab with a null name.
        val tabs = listOf(item.covidInitialStateIndex, item.covidCountryIndex)
            .map { NewsItem(value = item.covidData.getOrNull(it)?.name) }
        // The ref lets TabClickListener reach the adapter it is passed into, which only exists
        // once the listener has been built.
        val adapterRef = Ref.ObjectRef<TabsAdapter?>()
        adapterRef.element = TabsAdapter(tabs, TabClickListener(adapterRef, binding.root, item))
        binding.tabsList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.tabsList.adapter = adapterRef.element
        binding.stateSpinner.adapter =
            ArrayAdapter(context, R.layout.list_item_state_covid_tracker, item.covidData.map { it.name ?: "" })
        // Starts on the initial state's entry without animation; its figures are also set directly
        // at the end.
        binding.stateSpinner.setSelection(item.covidInitialStateIndex, false)
        binding.stateSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // A position out of range passes null to setCovidData.
                FeedCard.setCovidData(binding.root, item.covidData.getOrNull(position))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        FeedCard.setCovidData(binding.root, item.covidData.getOrNull(item.covidInitialStateIndex))
    }

    /**
     * A tabs card: in explore the interests (a tap loads explore for that interest), elsewhere the
     * cricket pages (a tap opens that page).
     */
    private fun bindTabs(view: View, card: FeedCard) {
        val list = view.findViewById<RecyclerView>(R.id.rvTabs)
        list.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        // The selected tab is the first item marked selected, or -1 when none is.
        list.adapter = TabsAdapter(card.items, OnTabClickListener { v, position ->
            val tab = card.items[position]
            // A tab without a key_id does nothing.
            val key = tab.key_id ?: return@OnTabClickListener
            if (mediaType == "explore") {
                loadExplore(key)
            } else {
                v.context.startActivity(
                    Intent(v.context, PWACricketTabsActivity::class.java).putExtra("interest", key).putExtra("link", tab.pwaLink)
                )
            }
        }, "cricket", card.items.indexOfFirst { it.selected })
    }

    /** Explore for another interest; its cards replace these and the cached ones. */
    private fun loadExplore(interestId: String) {
        Constants.selectedInterestId = interestId
        // The country falls back from region to AdManager.country, then to "in".
        ExploreApi().explore(AdManager.userId, Constants.interestIdsQuery, region ?: AdManager.country ?: "in", interestId,
            object : ExploreApi.ExploreCallback {
                override fun onSuccess(exploreResponseModel: ExploreData, url: String, timestamp: Long) {
                    // The cache keeps the response's cards as received, while the list shows them
                    // after split.
                    AppState.cardsMap["explore"] = ArrayList(exploreResponseModel.cards)
                    updateCards(exploreResponseModel.cards)
                    // Back to the top, since the old scroll offset belongs to the replaced cards.
                    recyclerView?.scrollToPosition(0)
                }
            })
    }

    /** The web platforms card: a platform opens its site (the item's link) in the web screen. */
    private fun bindWebPlatforms(view: View, card: FeedCard) {
        val grid = view.findViewById<GridView>(R.id.gvPlatforms)
        // The grid lists the items' values; items without a value are left out.
        grid.adapter = WebPlatformAdapter(view.context, WebPlatformsModel(card.items.mapNotNull { it.value }),
            object : WebPlatformListener {
                override fun onPlatformSelected(platform: String) {
                    // A pick is matched back to the first item with that value, so two items
                    // sharing a value both open the first one's link.
                    val link = card.items.firstOrNull { it.value == platform }?.link ?: return
                    view.context.startActivity(Intent(view.context, WebViewActivity::class.java).putExtra("url", link))
                }
            })
    }

    // Videos

    /** A video card whose player comes into view starts playing, with autoPlay on. */
    private val playOnAttach = OnItemLikeListener { view, _ -> if (autoPlay) (view as? StyledPlayerView)?.player?.play() }

    /** ... and stops when it leaves. */
    private val pauseOnDetach = OnItemMenuListener { view, _ -> (view as? StyledPlayerView)?.player?.pause() }

    /** A big video that ended: the list moves on to the next card. */
    private val nextVideo = OnPageChangedListener { position, _ -> recyclerView?.smoothScrollToPosition(position + 1) }

    private fun findPlayer(view: View): StyledPlayerView? {
        // Walks up from the tapped view, searching each ancestor's whole subtree, and stops at the
        // row's root (whose parent is recyclerView), so only the tapped row is searched.
        var parent: View? = view
        while (parent != null) {
            if (parent is StyledPlayerView) return parent
            if (parent is ViewGroup) findPlayerIn(parent)?.let { return it }
            if (parent.parent === recyclerView) return null
            parent = parent.parent as? View
        }
        return null
    }

    private fun findPlayerIn(group: ViewGroup): StyledPlayerView? {
        // Depth first, children in order; the first player found wins.
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is StyledPlayerView) return child
            if (child is ViewGroup) findPlayerIn(child)?.let { return it }
        }
        return null
    }

    // Crypto alerts

    /** An alert row opens its coin; its delete icon deletes the alert. */
    private val alertListener = object : OnItemActionListener {
        override fun onItemAction(view: View, position: Int) {
            // The position is the card's row, and after split an alert card holds a single item.
            val item = cards.getOrNull(position)?.items?.firstOrNull() ?: return
            view.context.startActivity(
                Intent(view.context, CryptoCoinDetailsActivity::class.java)
                    .putExtra("coin_id", item.coinId)
                    .putExtra("coin_symbol", item.coinSymbol)
            )
        }

        override fun onItemDismiss(view: View, position: Int) {
            val card = cards.getOrNull(position) ?: return
            val coinId = card.items.firstOrNull()?.coinId ?: return
            // A null client or call skips the delete, and an empty token is sent when none is
            // stored. Only a successful response removes the card, found again by identity; errors
            // are printed.
            ApiClientFactory().create(false)
                ?.deleteCryptoAlert(
                    SharedPrefsUtil.getInstance()?.getString("JWT_TOKEN") ?: "",
                    CryptoAlertApi.CryptoAlertRequest(coinId, null, null, AppState.currency)
                )
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ if (it.isSuccessful) removeCard(cards.indexOf(card)) }, { it.printStackTrace() })
        }
    }

    // Helpers

    private fun likeView(binding: ViewDataBinding): View? = when (binding) {
        is YoutubeNewsBinding -> binding.likeLayout
        is NewsItemBinding -> binding.likeLayout
        is NewsItemBindingImpl -> binding.shareButton
        is VideoFeedItemBinding -> binding.likeIcon
        is ItemPostVideoBinding -> binding.layoutLike
        else -> null
    }

    /**
     * Post cards are the ones that register impressions and open the report sheet instead of
     * simply closing.
     */
    private fun isPost(card: FeedCard) = card.cardType == "media_image" || card.cardType == "media_video_big" || card.cardType == "podcast"

    /** Match and alert cards hold several items but show one each: one card per item. */
    private fun split(cards: List<FeedCard>): List<FeedCard> = cards.flatMap { card ->
        if (card.cardType in SPLIT_TYPES && card.items.size > 1) card.items.map { FeedCard(arrayListOf(it), card.cardType, card.sideText) }
        else listOf(card)
    }

    private fun activityOf(context: Context): Activity? {
        var current: Context? = context
        // Unwraps ContextWrapper layers until an Activity turns up, so a view inflated with a
        // themed wrapper still reaches its activity; a context that is not a wrapper gives null.
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    companion object {
        /**
         * Example: a crypto_alert card with 3 alerts becomes 3 rows, each keeping cardType and
         * sideText; a card with 0 or 1 item stays as it is.
         */
        private val SPLIT_TYPES = setOf("cricket_matches", "cricket_matches_live", "crypto_alert")
        /**
         * The length of the window after which openVideo's reset runnable runs.
         */
        private const val OPEN_GUARD_MILLIS = 1000L
    }
}
