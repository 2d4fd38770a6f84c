/*
 * Clickable text span drawn in a fixed color and underlined only when the constructor flag is
 * true; subclasses supply onClick.
 */
package app.ads.view

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class UnderlineClickableSpan(isUnderline: Boolean) :
    ClickableSpan() {
    var underline = true

    init {
        underline = isUnderline
    }


    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = underline
        ds.color = Color.parseColor("#1b76d3")
    }
}
