/*
 * Each NewsFeedPost is bound to one related-post row, and every tap is handed back to the
 * NewsFeedPageActivity given at construction. The row, the title and the image each get their own
 * click-listener object. The two share views call that activity's sharePost directly with the
 * title as shown in the row.
 */
package com.calvetec.newsfeedsdk.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.FeedPostClickListener
import app.callbacks.NewsFeedImageClickListener
import app.callbacks.NewsFeedItemClickListener
import app.content.post.NewsFeedPost
import app.databinding.RelatedPostBinding
import com.bumptech.glide.Glide
import live.cricket.scores.app.R

/**
 * The feed page's related posts: a row opens its post in the page, its title or image on a page
 * of its own; its share and WhatsApp buttons share it.
 */
class RelatedNewsAdapter(
    private val activity: NewsFeedPageActivity,
    private val posts: List<NewsFeedPost>
) : RecyclerView.Adapter<RelatedNewsAdapter.ViewHolder>() {

    class ViewHolder(val binding: RelatedPostBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = posts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_related_native_post, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val post = posts[position]
        val binding = holder.binding
        // The title is turned from HTML into plain text here, and the share lambdas below read it
        // back from this view at tap time, so they pass on the stripped title rather than the raw
        // markup.
        binding.title.text = HtmlCompat.fromHtml(post.content.title, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        binding.time.text = post.publisherName
        // A post with an empty media_list loads null, so the row keeps the placeholder image.
        Glide.with(binding.image).load(post.content.media_list.firstOrNull()).placeholder(R.drawable.ph_image)
            .into(binding.image)
        // The row's listener gets true while the title and image get false; those child views take
        // their own taps, so the row's listener only fires for taps elsewhere in the row.
        holder.itemView.setOnClickListener(NewsFeedItemClickListener(activity, post, true))
        binding.title.setOnClickListener(FeedPostClickListener(activity, post, false))
        binding.image.setOnClickListener(NewsFeedImageClickListener(activity, post, false))
        // Listeners are set again on every bind, so a recycled holder drops the previous post's
        // handlers and only shares the post now bound.
        binding.share.setOnClickListener { activity.sharePost(post.post_id, binding.title.text.toString(), false) }
        binding.container.setOnClickListener { activity.sharePost(post.post_id, binding.title.text.toString(), true) }
    }
}
