package app.ads.view

import android.content.Context
import android.content.res.Resources
import android.widget.LinearLayout
import app.content.item.FeedCard
import live.cricket.scores.app.R

object DimensionUtils {
    /** Density-independent pixels to pixels on this screen, rounded. */
    fun dpToPx(dp: Int): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)

    /** A banner ad in adContainer; with no id, ads off or no fill the container is hidden. */
    fun loadBanner(context: Context, bannerId: String?, adContainer: LinearLayout) {
        FeedCard.loadAd(adContainer, bannerId, context.getString(R.string.ad_label))
    }
}

/** A screen's banner ad, as DimensionUtils.loadBanner. */
fun loadBanner(bannerId: String?, adContainer: LinearLayout) =
    DimensionUtils.loadBanner(adContainer.context, bannerId, adContainer)
