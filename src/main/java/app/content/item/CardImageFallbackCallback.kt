/*
 * Picasso callback for the second, url-based card image load started by CardImageCallback. An
 * error hides the view. On success, image-type cards get FIT_CENTER scaling and a fixed 350 dp
 * height, with no width check.
 */
package app.content.item

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.AppState
import com.squareup.picasso.Callback
import java.util.Locale

class CardImageFallbackCallback
    (var cardType : String, var view : AppCompatImageView) : Callback {

    override fun onError(e: Exception?) {
        view.visibility = View.GONE
    }

    override fun onSuccess() {
        try {
            val imageType = AppState.MediaType.MEDIA_IMAGE.toString().lowercase(Locale.getDefault())
            if (imageType == cardType) {
                val scale = view.context.resources.displayMetrics.density
                // For example, at density 3.0 this gives 350*3+0.5 = 1050.5, so the height is 1050
                // px.
                val pixels = (350 * scale + 0.5f)
                view.scaleType = ImageView.ScaleType.FIT_CENTER
                view.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    pixels.toInt()
                )
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
