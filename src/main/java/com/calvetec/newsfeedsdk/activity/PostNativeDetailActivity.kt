package com.calvetec.newsfeedsdk.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.AdConfig
import app.AppState
import app.ads.view.FeedPostHelper
import app.ads.view.InterstitialLoadCallback
import app.ads.view.NativeAdLoader
import app.callbacks.AdaptiveBannerReference
import app.callbacks.DynamicLinkListener
import app.callbacks.DynamicLinkShareListener
import app.callbacks.NativeAdsReference
import app.callbacks.PostDetailBackListener
import app.callbacks.PostNativeAdListener
import app.callbacks.PostNativeClickListener
import app.callbacks.ShareFailureListener
import app.data.PostDetails
import app.feed.news.core.utils.settings.AppSettings
import app.feed.ui.RelatedPostsAdapter
import app.listener.OnShareListener
import app.model.PostDetailsApi
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import kotlin.jvm.internal.Ref
import live.cricket.scores.app.R

/**
 * A native post: its text and image, related posts, sharing, and the article's ads (between the
 * image and the text, at the end, a banner at the foot, an interstitial on leaving). Opened with
 * the `post_id` extra, or by a dynamic link whose URI carries `feed_id`.
 */
class PostNativeDetailActivity : AppCompatActivity(), OnShareListener, PostDetailsApi.PostDetailsCallback {

    val TAG = "PostNativeDetail"

    var binding: ActivityPostNativeDetailBinding? = null
    val nativeAdLoader = NativeAdLoader()

    /** The slot of the between-article ad. */
    var articleBetweenLayout: LinearLayout? = null
    var interstitialAd: InterstitialAd? = null

    var feedId: String? = null
    var postId = ""
    var postUrl = ""
    var postTitle = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityPostNativeDetailBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        articleBetweenLayout = binding.betweenNative
        binding.relatedPosts.layoutManager = LinearLayoutManager(this)
        binding.backButton.setOnClickListener(PostDetailBackListener(this))
        binding.shareButton.setOnClickListener { sharePost(postId, false) }
        binding.whatsappButton.setOnClickListener { sharePost(postId, true) }
        binding.endShareButton.setOnClickListener(PostNativeClickListener(this))

        feedId = intent.getStringExtra("post_id")
        if (!feedId.isNullOrEmpty()) {
            loadPost(feedId!!)
        } else {
            FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                .addOnSuccessListener(this, DynamicLinkListener(this, this))
        }
    }

    /** Asks for the post and its related posts (GET get-posts-details). */
    fun loadPost(feedId: String) {
        PostDetailsApi().getPostDetails(
            "", feedId, intent.getStringExtra("post_source") ?: "", AppState.feedType, this
        )
    }

    override fun onSuccess(postDetails: PostDetails, responseUrl: String, responseTimeMillis: Long) {
        val binding = binding ?: return
        val post = postDetails.post ?: return onFailure()
        postId = post.post_id
        postTitle = HtmlCompat.fromHtml(post.content.title, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        postUrl = post.content.url.ifEmpty { post.content.video_url }
        binding.titleText.text = postTitle
        binding.timeText.text = post.publishedOn
        binding.descriptionText.text =
            HtmlCompat.fromHtml(post.content.description, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val image = post.content.media_list.firstOrNull()
        if (image == null) {
            binding.postImage.visibility = View.GONE
        } else {
            Glide.with(this).load(image).placeholder(R.drawable.ph_image).into(binding.postImage)
        }
        binding.relatedTitle.visibility = if (postDetails.relatedPosts.isEmpty()) View.GONE else View.VISIBLE
        binding.relatedPosts.adapter = RelatedPostsAdapter(ArrayList(postDetails.relatedPosts), this)

        if (AdConfig.adsEnabled) {
            NativeAdsReference(this).invoke()
            AdaptiveBannerReference(this).invoke()
            reloadAd(postId, postUrl, postTitle)
        }
    }

    override fun onFailure() {
        Toast.makeText(this, getString(R.string.error_some_issue_occurred), Toast.LENGTH_SHORT).show()
    }

    /** Requests the interstitial shown when the user leaves this post. */
    fun reloadAd(postId: String, postUrl: String, postTitle: String) {
        if (!AppSettings.interstitialEnabled) return
        this.postId = postId
        this.postUrl = postUrl
        this.postTitle = postTitle
        InterstitialAd.load(
            this, getString(R.string.post_interstitial_ad_unit), AdRequest.Builder().build(),
            InterstitialLoadCallback(Ref.ObjectRef(), PostNativeAdListener(this))
        )
    }

    /** Shares a post's dynamic link (`feed_id`, `is_native`), through WhatsApp or the chooser. */
    private fun sharePost(postId: String, whatsApp: Boolean) {
        if (postId.isEmpty()) return
        val link = "${AdConfig.dynamicLinkDomain}?feed_id=$postId&is_native=true"
        FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(Uri.parse(link))
            .setDomainUriPrefix(AdConfig.dynamicLinkDomain)
            .buildShortDynamicLink()
            .addOnSuccessListener(DynamicLinkShareListener(this, this, whatsApp))
            .addOnFailureListener(ShareFailureListener(whatsApp, link, this))
    }

    /** A related post's row was tapped: open it on its own screen. */
    override fun onShareSelected(postId: String, isNative: Boolean) {
        if (isNative) {
            startActivity(Intent(this, PostNativeDetailActivity::class.java).putExtra("post_id", postId))
        } else {
            FeedPostHelper.openPost(this, "related_posts", 0, postId, null)
        }
    }

    /**
     * A related post's share button (viaChooser true) or WhatsApp button (false) was
     * tapped: share that post.
     */
    override fun onShareCompleted(postId: String, caption: String, imageUrl: String, viaChooser: Boolean, url: String) {
        sharePost(postId, !viaChooser)
    }

    /** A loaded interstitial shows once on leaving; its dismissal asks for the next. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val ad = interstitialAd
        if (ad != null) {
            ad.show(this)
        } else {
            super.onBackPressed()
        }
    }
}
