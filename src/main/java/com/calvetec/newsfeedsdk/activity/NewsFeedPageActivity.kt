/*
 * Fetches a post by id through PostDetailsApi, with this activity as the callback, and fills the
 * binding in onSuccess. openPost can reload this same screen with a related post. react posts a
 * reaction and redraws the count from the server's answer. sharePost builds a short Firebase
 * dynamic link and hands it to ShareLinkListener, or to ShareFailureListener when building fails.
 * The current post and webSourceId are replaced on every successful load.
 */
package com.calvetec.newsfeedsdk.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.AdConfig
import app.AppState
import app.ads.model.ReactionType
import app.ads.view.ReactionDrawableProvider
import app.ads.view.SharedPrefsUtil
import app.api.ApiClientFactory
import app.callbacks.NewsFeedBackListener
import app.callbacks.NewsFeedLikesLongClickListener
import app.callbacks.NewsFeedWebClickListener
import app.callbacks.ShareFailureListener
import app.callbacks.ShareLinkListener
import app.content.item.NewsItem
import app.content.post.NewsFeedPost
import app.data.PostDetails
import app.data.ReactPostRequest
import app.model.PostDetailsApi
import com.bumptech.glide.Glide
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import live.cricket.scores.app.R
import master.feed.news.video.ui.home.WebViewActivity

/**
 * A feed post (FeedPostHelper.openPost: `post_id`, `post_source`, `position`): its text and image,
 * its web page, its likes and reactions, sharing, and its related posts.
 */
class NewsFeedPageActivity : AppCompatActivity(), PostDetailsApi.PostDetailsCallback {

    /**
     * onSuccess and showLikes return early while this is null.
     */
    var binding: ActivityNewsFeedPageBinding? = null

    /** Put before a post's web url when its page opens (the servers give whole urls). */
    var webUrlPrefix = ""
    /** The post whose web page opens (its share link names it). */
    var webSourceId = ""

    /**
     * Null until the first successful load, so share taps and react do nothing before then.
     */
    var post: NewsFeedPost? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityNewsFeedPageBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        binding.relatedPosts.layoutManager = LinearLayoutManager(this)
        binding.backButton.setOnClickListener(NewsFeedBackListener(this))
        binding.shareButton.setOnClickListener { post?.let { sharePost(it.post_id, binding.titleText.text.toString(), false) } }
        binding.whatsappButton.setOnClickListener { post?.let { sharePost(it.post_id, binding.titleText.text.toString(), true) } }
        // A tap sends LIKE when the user has no reaction, and otherwise sends null to take the
        // reaction back.
        binding.tvLikes.setOnClickListener { react(if (post?.isReacted == null) ReactionType.LIKE else null) }
        binding.tvLikes.setOnLongClickListener(NewsFeedLikesLongClickListener(this))
        // Without post_id the screen finishes; `return finish()` also leaves onCreate.
        loadPost(intent.getStringExtra("post_id") ?: return finish())
    }

    private fun loadPost(postId: String) {
        // post_source comes from the intent, empty when absent, and the same source is used for
        // in-place reloads.
        PostDetailsApi().getPostDetails("", postId, intent.getStringExtra("post_source") ?: "", AppState.feedType, this)
    }

    override fun onSuccess(postDetails: PostDetails, responseUrl: String, responseTimeMillis: Long) {
        val binding = binding ?: return
        // A details answer with no post goes to onFailure, which shows a toast.
        val post = postDetails.post ?: return onFailure()
        this.post = post
        webSourceId = post.post_id
        // The HTML is reduced to plain text because this title is also used for sharing and as the
        // web page's title.
        val title = HtmlCompat.fromHtml(post.content.title, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        binding.titleText.text = title
        binding.publisherText.text = post.publisherName
        binding.descriptionText.text = HtmlCompat.fromHtml(post.content.description, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val image = post.content.media_list.firstOrNull()
        binding.postImage.visibility = if (image == null) View.GONE else View.VISIBLE
        if (image != null) Glide.with(this).load(image).placeholder(R.drawable.ph_image).into(binding.postImage)
        // Falls back to video_url when url is empty; when both are empty the read-more link is
        // hidden.
        val url = post.content.url.ifEmpty { post.content.video_url }
        binding.readMoreText.visibility = if (url.isEmpty()) View.GONE else View.VISIBLE
        binding.readMoreText.setOnClickListener(NewsFeedWebClickListener(this, title, url))
        showLikes(post.reactionsCount, post.isReacted)
        binding.relatedTitle.visibility = if (postDetails.relatedPosts.isEmpty()) View.GONE else View.VISIBLE
        // A new adapter is set on every load, so an in-place reload replaces the related list.
        binding.relatedPosts.adapter = RelatedNewsAdapter(this, postDetails.relatedPosts)
        // Scrolls back to the top so an in-place load starts at the new post's title.
        binding.scrollView.scrollTo(0, 0)
    }

    override fun onFailure() {
        Toast.makeText(this, getString(R.string.error_some_issue_occurred), Toast.LENGTH_SHORT).show()
    }

    /**
     * Opens a related post: a native one on its own screen; another one in this page when inPlace,
     * else on a page of its own.
     */
    fun openPost(postId: String, inPlace: Boolean, isNative: Boolean) {
        when {
            isNative -> startActivity(Intent(this, PostNativeDetailActivity::class.java).putExtra("post_id", postId))
            // Reloads in place through onSuccess, which replaces post and webSourceId.
            inPlace -> loadPost(postId)
            else -> startActivity(
                Intent(this, NewsFeedPageActivity::class.java).putExtra("post_id", postId)
                    .putExtra("post_source", intent.getStringExtra("post_source"))
            )
        }
    }

    /** The post's web page (prefix + url), titled, with a share button when share is on. */
    fun openWebPage(context: Context, prefix: String, title: String, sourceId: String, share: Boolean, url: String) {
        // prefix and url are joined with no separator.
        context.startActivity(
            Intent(context, WebViewActivity::class.java).putExtra("url", prefix + url)
                .putExtra("title", title).putExtra("post_id", sourceId).putExtra("share", share)
        )
    }

    /** Gives the post a reaction, or takes the user's back (null): POST react-post. */
    fun react(reactionType: ReactionType?) {
        val postId = post?.post_id ?: return
        // Nothing is sent when create(false) returns null. The stored JWT_TOKEN goes as the first
        // argument, and the reaction name is lowercased, so LIKE becomes "like", while null takes
        // the reaction back.
        ApiClientFactory().create(false)
            ?.reactToPost(SharedPrefsUtil.getInstance()!!.getString("JWT_TOKEN"), ReactPostRequest(postId, reactionType?.name?.lowercase()))
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                // The server's counts and reaction replace the local ones, so the display follows
                // the server rather than the tap.
                post?.reactionsCount = it.reactionsCount
                post?.isReacted = it.isReacted
                showLikes(it.reactionsCount, it.isReacted)
            }, { onFailure() })
    }

    /** The number of reactions, beside the user's reaction (or the plain like). */
    private fun showLikes(counts: NewsItem.ReactionsCount?, reacted: String?) {
        val likes = binding?.tvLikes ?: return
        // Sums six counters: 3 likes and 1 love give 4. With no counts the total shows 0.
        val total = counts?.run { likeCount + loveCount + laughCount + wowCount + sadCount + angryCount } ?: 0
        likes.text = total.toString()
        // A null reaction is passed as an empty string, with the flag set so the provider gives
        // the plain icon.
        val icon = ReactionDrawableProvider().getReactionDrawable(reacted ?: "", this, reacted == null)
        likes.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
    }

    /** Shares a post's dynamic link (`feed_id`), after its title, through WhatsApp or the chooser. */
    fun sharePost(postId: String, title: String, whatsApp: Boolean) {
        // The long link is the dynamic-link domain with the query feed_id set to the post id.
        val link = "${AdConfig.dynamicLinkDomain}?feed_id=$postId"
        // The title prefix is given to ShareLinkListener as a Ref.ObjectRef, a shared mutable
        // holder, rather than a plain String.
        val prefix = Ref.ObjectRef<String>()
        prefix.element = "$title\n"
        FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(Uri.parse(link))
            .setDomainUriPrefix(AdConfig.dynamicLinkDomain)
            .buildShortDynamicLink()
            .addOnSuccessListener(ShareLinkListener(prefix, this, this, whatsApp))
            .addOnFailureListener(ShareFailureListener(whatsApp, link, this))
    }
}
