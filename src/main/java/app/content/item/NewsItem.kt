package app.content.item

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.gson.annotations.SerializedName

/**
 * One item of a card: a post (publisher, content, reactions), a tab, a coin, a cricket tab, a
 * covid tracker or an interest / language entry, depending on the card.
 */
data class NewsItem(
    @SerializedName("id") var id: String? = null,
    @SerializedName("post_id") var postId: String? = null,
    @SerializedName("kind") var kind: String? = null,
    @SerializedName("link") var link: String? = null,
    @SerializedName("value") var value: String? = null,
    @SerializedName("selected") var selected: Boolean = false,
    @SerializedName("platform") var platform: String? = null,
    @SerializedName("content") var content: FeedContent? = null,
    @SerializedName("publisher_id") var publisherId: String? = null,
    @SerializedName("publisher_name") var publisherName: String? = null,
    @SerializedName("publisher_profile_pic") var publisherProfilePic: String? = null,
    @SerializedName("published_on") var publishedOn: String? = null,
    @SerializedName("reactions_count") var reactionsCount: ReactionsCount? = null,
    /** The user's reaction to the post (a ReactionType name), or null. */
    @SerializedName("is_reacted") var isReacted: String? = null,
    @SerializedName("is_following_publisher") var isFollowingPublisher: Boolean? = null,
    @SerializedName("is_video") var isVideo: Boolean? = null,
    @SerializedName("short_video") var shortVideo: Boolean = false,
    @SerializedName("app_comments") var appComments: Int? = null,
    // Cricket and explore tabs
    @SerializedName("key_id") var key_id: String? = null,
    @SerializedName("category") var category: String? = null,
    @SerializedName("pwa_link") var pwaLink: String = "",
    // Innings tabs of the commentary
    var selectedInnings: Boolean = false,
    var inningsNumber: String? = null,
    // Coins
    @SerializedName("coin_id") var coinId: String? = null,
    @SerializedName("coin_name") var coinName: String? = null,
    @SerializedName("coin_symbol") var coinSymbol: String? = null,
    @SerializedName("coin_image") var coinImage: String? = null,
    @SerializedName("current_price") var current_price: Double? = null,
    // Covid tracker
    @SerializedName("covid_data") var covidData: List<CovidEntry> = ArrayList(),
    @SerializedName("covid_initial_state_index") var covidInitialStateIndex: Int = 0,
    @SerializedName("covid_country_index") var covidCountryIndex: Int = 0
) {

    data class ReactionsCount(
        @SerializedName("like_count") var likeCount: Int = 0,
        @SerializedName("love_count") var loveCount: Int = 0,
        @SerializedName("laugh_count") var laughCount: Int = 0,
        @SerializedName("wow_count") var wowCount: Int = 0,
        @SerializedName("sad_count") var sadCount: Int = 0,
        @SerializedName("angry_count") var angryCount: Int = 0
    )

    /** Figures of one state or country on the covid tracker card. */
    data class CovidEntry(
        @SerializedName("name") var name: String? = null,
        @SerializedName("confirmed") var confirmed: String? = null,
        @SerializedName("active") var active: String? = null,
        @SerializedName("recovered") var recovered: String? = null,
        @SerializedName("deceased") var deceased: String? = null
    )

    companion object {
        /** Shows view when visible, else removes it from the layout. */
        @JvmStatic
        fun setVisibility(view: View, visible: Boolean) {
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }

        /** A tab's indicator shows under the selected tab only and keeps its space otherwise. */
        @JvmStatic
        fun tabVisibility(view: View, selected: Boolean) {
            view.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        }

        /**
         * Loads url into view, described by name. With no url the picture's frame (the view with
         * frameId in the same layout, else the view) is hidden.
         */
        @JvmStatic
        @JvmOverloads
        fun setImage(view: ImageView, url: String?, name: String? = null, frameId: Int = View.NO_ID) {
            view.contentDescription = name
            val frame: View = if (frameId == View.NO_ID) view else view.rootView.findViewById<View>(frameId) ?: view
            if (url.isNullOrEmpty()) {
                frame.visibility = View.GONE
                return
            }
            frame.visibility = View.VISIBLE
            Glide.with(view.context).load(url).into(view)
        }
    }
}
