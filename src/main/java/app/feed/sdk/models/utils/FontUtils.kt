package app.feed.sdk.models.utils

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.AdConfig

object FontUtils {
    /**
     * Sets the user's font (AdConfig.customTypeface), else fontRes, on view, bold when isBold. A
     * null view or font is skipped.
     */
    @JvmStatic
    @JvmOverloads
    fun setFontFamily(view: TextView?, fontRes: Int, isBold: Boolean = false) {
        if (view == null) return
        val typeface = AdConfig.customTypeface
            ?: (if (fontRes != 0) ResourcesCompat.getFont(view.context, fontRes) else null)
            ?: return
        view.setTypeface(typeface, if (isBold) Typeface.BOLD else Typeface.NORMAL)
    }
}
