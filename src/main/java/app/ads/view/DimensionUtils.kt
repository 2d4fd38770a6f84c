package app.ads.view

import android.content.res.Resources

object DimensionUtils {
    /** Density-independent pixels to pixels on this screen, rounded. */
    fun dpToPx(dp: Int): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)
}
