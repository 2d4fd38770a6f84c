/*
 * RecyclerView adapter for related posts, where each row shows a text title, an image, a relative
 * publish time and click targets. Binding takes the title from title, caption or a twice-decoded
 * description. It asks AppState.loadImage for the first media entry, with PostImageLoadCallback as
 * the fallback. Three click paths lead to the shared OnShareListener. Any exception while binding
 * is printed and leaves the row partly bound.
 */
package app.feed.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.AppState
import app.content.post.NewsFeedPost
import app.databinding.RelatedPostBinding
import app.listener.OnShareListener
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import live.cricket.scores.app.R

class RelatedPostsAdapter(
    posts: ArrayList<NewsFeedPost>,
    onRelatedPostClickListener: OnShareListener
) :
    RecyclerView.Adapter<RelatedPostsAdapter.RelatedPostViewHolder>() {
    var posts: ArrayList<NewsFeedPost> = posts
    /**
     * This listener receives every row click: the container and share presses call
     * onShareCompleted, and the whole row calls onShareSelected.
     */
    var listener: OnShareListener = onRelatedPostClickListener

    class RelatedPostViewHolder(val binding: RelatedPostBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" timestamp, read in the device's default time zone, into the
     * largest non-zero unit. For example, 90,061,000 ms is 1 d 1 h 1 min 1 s and gives "1 days
     * ago". A timestamp that does not parse gives an empty text.
     */
    fun formatTimeAgo(yourDateString: String): String {
        // Parsing uses the default locale and time zone. With ParsePosition(0), text that does not
        // match this pattern gives null instead of throwing.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val yourDate = inputFormat.parse(yourDateString, ParsePosition(0)) ?: return ""
        val currentDate = Date()
        // A future timestamp gives a negative duration, and the same steps then produce a negative
        // count: -7,200,000 ms gives 0 days, then -2 hours, so the text reads "-2 hours ago".
        val durationInMillis = currentDate.time - yourDate.time
        val second = 1000
        val minute = 60 * second
        val hour = 60 * minute
        val day = 24 * hour
        // Long divided by Int stays Long. Each later unit works on the remainder of the larger
        // one, so for past times elapsedHours is 0..23 and elapsedMinutes is 0..59.
        val elapsedDays = durationInMillis / day
        val elapsedDaysInMillis = durationInMillis % day
        val elapsedHours = elapsedDaysInMillis / hour
        val elapsedHoursInMillis = elapsedDaysInMillis % hour
        val elapsedMinutes = elapsedHoursInMillis / minute
        val elapsedMinutesInMillis = elapsedHoursInMillis % minute
        val elapsedSeconds = elapsedMinutesInMillis / second

        // Units are never combined or made singular, so exactly one hour reads "1 hours ago", and
        // less than a second reads "0 seconds ago".
        return when {
            elapsedDays != 0L -> {
                "$elapsedDays days ago"
            }

            elapsedHours != 0L -> {
                "$elapsedHours hours ago"
            }

            elapsedMinutes != 0L -> {
                "$elapsedMinutes minutes ago"
            }

            else -> {
                "$elapsedSeconds seconds ago"
            }
        }
    }

    override fun getItemCount(): Int {
        return posts.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedPostViewHolder {
        return RelatedPostViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout
                    .item_related_native_post, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RelatedPostViewHolder, position: Int) {
        try {
            val post = posts[position]
            // The title falls back from title to caption to description. Because isNullOrEmpty is
            // used, an empty title also moves on to the next source.
            if (!post.content.title.isNullOrEmpty()) {
                holder.binding.title.text =
                    HtmlCompat.fromHtml(post.content.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        .toString()
            } else if (!post.content.caption.isNullOrEmpty()) {
                holder.binding.title.text =
                    HtmlCompat.fromHtml(post.content.caption, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        .toString()
            } else {
                // The description is decoded twice, so entity-escaped markup such as
                // "&lt;b&gt;x&lt;/b&gt;" becomes tags on the first pass and plain "x" on the
                // second.
                var descriptionHtml =
                    HtmlCompat.fromHtml(post.content.description, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        .toString()
                descriptionHtml = HtmlCompat.fromHtml(descriptionHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    .toString()
                // Blank lines collapse to single line breaks, and U+FFFC, the object-replacement
                // character that fromHtml leaves where it met images, becomes a space.
                descriptionHtml = descriptionHtml.replace("\n\n", "\n")
                    .replace('\uFFFC', ' ')


                holder.binding.title.text =
                    descriptionHtml
            }

            // An empty media_list loads no image, so the row keeps no earlier post's image.
            AppState.loadImage(
                holder.itemView.context,
                post.content.media_list.firstOrNull(),
                holder.binding.image,
                imageLoadCallback = PostImageLoadCallback(holder, post)
            )

            // The link prefers content.url and falls back to video_url when url is null or empty.
            // This one value goes to both the container handler and the share handler.
            val url = if (post.content.url.isNullOrEmpty()) {
                post.content.video_url
            } else {
                post.content.url
            }
            // A container tap reports the same data as the share button, but with false as the
            // fourth argument.
            holder.binding.container.setOnClickListener {
                listener.onShareCompleted(
                    post.post_id,
                    post.content.caption,
                    post.content.media_list.firstOrNull() ?: "",
                    false,
                    url
                )
            }

            holder.binding.share.setOnClickListener(RelatedPostShareClickListener(this, post, url))
            // Listeners are set again on every bind, so a recycled row always points at the post
            // now at this position.
            holder.itemView.setOnClickListener(RelatedPostClickListener(this, post))

            // publishedOn must match the pattern that formatTimeAgo reads; otherwise the time text
            // is empty.
            holder.binding.time.text = formatTimeAgo(post.publishedOn)
        } catch (e: Exception) {
            // A failure stops binding at that step, so views set after it can still show the
            // previous post's data.
            e.printStackTrace()
        }
    }
}
