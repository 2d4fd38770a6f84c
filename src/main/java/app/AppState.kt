package app

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.widget.ImageView
import app.content.Interest
import app.content.item.FeedCard
import app.data.Category
import app.listener.ImageLoadCallback
import app.listener.OnUrlClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.math.absoluteValue

/**
 * Process-wide state of the feed: cached card lists, the interest and language maps, and the
 * flags the screens share while the app runs.
 */
object AppState {

    /** Card types; a card's cardType is the lowercased name. */
    enum class MediaType {
        MEDIA_IMAGE,
        MEDIA_VIDEO_BIG,
        TABS,
        CRICKET_MATCHES,
        CRICKET_MATCHES_LIVE
    }

    /** Actions sent to the sticky notification service. */
    enum class Actions {
        STOPFOREGROUND;

        companion object {
            fun isOnline(context: Context): Boolean {
                val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                return manager?.activeNetworkInfo?.isConnected == true
            }
        }
    }

    /** Handed along with a feed item to OnFeedItemActionListener. */
    interface FeedItemCallback

    /** Where the last list response came from. */
    class ApiConfig {
        var api_uri: String? = null
        var timestamp: Long = 0
    }

    const val TYPE_A = "type_a"
    const val TYPE_B = "type_b"

    /**
     * Card lists by screen ("live_matches", "explore", a feed key ...). Constants.cardsMap is the
     * same map.
     */
    val cardsMap = HashMap<String, ArrayList<FeedCard>>()

    /** The reels shown so far. */
    val cardList = ArrayList<FeedCard>()

    val apiConfig = ApiConfig()
    var postDetailsRequestCount = 0
    var adCounter = 0
    var isMuted = true
    var isDestroyed = false
    var keyword = ""
    var feedType = ""
    var selectedIconIndex = 0
    var showNotification = true
    var cricketNotification = true

    /** Currency of crypto prices: "inr" or "usd". */
    var currency = "inr"

    /** Every interest by keyId. */
    val interestMap = LinkedHashMap<String, Interest>()

    /** Every interest by its lowercased label ("cricket", "sports" ...). */
    val interests = HashMap<String, Interest>()

    /** Languages by lowercased id. */
    @JvmField
    var languageMap = HashMap<String, Category>()

    val pwaListeners = HashMap<String, OnUrlClickListener>()

    /** Text colours of the language tiles, one per background slot. */
    val languageTextColors = arrayListOf(
        "#C0392B", "#1E8449", "#1F618D", "#AF601A", "#6C3483", "#117A65", "#B03A2E", "#2E4053"
    )

    private val iconTints = intArrayOf(
        Color.parseColor("#E53935"), Color.parseColor("#1E88E5"), Color.parseColor("#43A047"),
        Color.parseColor("#FB8C00"), Color.parseColor("#8E24AA"), Color.parseColor("#00897B")
    )

    @JvmField
    var cricketPostId = "cricket_home"

    fun getBannerId(): String = AdConfig.adsModel?.native_footer_banner ?: ""

    fun getCricketPostId(): String = cricketPostId

    fun getLanguageMap(): HashMap<String, Category> = languageMap

    fun setLanguageMap(map: HashMap<String, Category>) {
        languageMap = map
    }

    fun isOnline(): Boolean = AdConfig.context?.let { Actions.isOnline(it) } ?: false

    /** Background tint of a solid sticky icon, fixed per icon name. */
    fun getIconTint(type: String, iconName: String): Int =
        if (type == "solid") iconTints[iconName.hashCode().absoluteValue % iconTints.size] else Color.WHITE

    fun getCurrencySymbol(): String = if (currency == "usd") "$" else "₹"

    /** Loads url into imageView and reports the drawable or the failure to imageLoadCallback. */
    fun loadImage(
        context: Context,
        url: String?,
        imageView: ImageView,
        imageLoadCallback: ImageLoadCallback
    ) {
        Glide.with(context).load(url).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                imageLoadCallback.onFailure()
                return true
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                imageLoadCallback.onSuccess(resource)
                return true
            }
        }).into(imageView)
    }
}
