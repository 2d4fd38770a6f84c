/*
 * Handles the first result of a card image load. On success it shows the drawable. For blurred
 * cards of the image media type, it also builds a blurred, downscaled copy as the background and
 * fixes the view height from the image width. On failure it hides the view when url is null or
 * empty. Otherwise it retries with url through Picasso and hands that outcome to
 * CardImageFallbackCallback.
 */
package app.content.item

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toBitmap
import app.AppState
import app.listener.ImageLoadCallback
import com.squareup.picasso.Picasso
import java.util.Locale

class CardImageCallback
    (var view: AppCompatImageView, var blur : Boolean, var cardType: String, var url : String?) : ImageLoadCallback {

    // With no fallback source the view is hidden; otherwise url is loaded as a second attempt and
    // CardImageFallbackCallback handles the result.
    override fun onFailure() {
        if(url.isNullOrEmpty()){
            view.visibility = View.GONE
        } else {
            val request = Picasso.get().load(url)
            request.noFade()
            request.into(
                view,
                CardImageFallbackCallback(
                    cardType,
                    view
                )
            )
        }
    }

    override fun onSuccess(drawable : Drawable?) {
        // Any exception in this method is printed and swallowed, so the view stays visible with
        // whatever drawable, background and size were set before the failure.
        try {
            view.visibility = View.VISIBLE
            view.setImageDrawable(drawable)
            view.setBackgroundColor(Color.WHITE)
            if (blur) {
                // The media type's enum name is lowercased, so cardType must use the same
                // lowercase spelling to match.
                val imageType = AppState.MediaType.MEDIA_IMAGE.toString().lowercase(Locale.getDefault())
                if (cardType == imageType) {
                    view.scaleType = ImageView.ScaleType.FIT_CENTER
                    val scale = view.context.resources.displayMetrics.density
                    // A null drawable makes this cast throw, and the outer catch then ends the
                    // method before the background or height changes.
                    val originalBitmap = (drawable as Drawable).toBitmap()
                    // Downscaled, blurred copy of the image used as the background
                    var newBitmap: Bitmap? = null
                    // newBitmap is assigned before RenderScript starts. A failure after that point
                    // leaves the downscaled copy as the background, possibly unblurred; a failure
                    // before it leaves the background null.
                    try {
                        var blurRadius = 12.5f
                        val resizedBitmap = run {
                            // Scales each side to 40 percent, rounded: a 1000x800 image becomes
                            // 400x320, which makes the blur cheaper and spreads it wider once
                            // stretched back.
                            val width = Math.round(originalBitmap.width * 0.4f)
                            val height = Math.round(originalBitmap.height * 0.4f)
                            Bitmap.createScaledBitmap(originalBitmap, width, height, false)
                        }
                        val blurredBitmap = Bitmap.createBitmap(resizedBitmap)
                        newBitmap = blurredBitmap
                        val rs: RenderScript = RenderScript.create(view.context)
                        val theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs)).apply {
                            setRadius(blurRadius)
                        }
                        val tmpIn: Allocation = Allocation.createFromBitmap(rs, resizedBitmap)
                        val tmpOut: Allocation = Allocation.createFromBitmap(rs, blurredBitmap)
                        theIntrinsic.setInput(tmpIn)
                        // The blur reads from tmpIn and writes into tmpOut, and copyTo then moves
                        // the result into blurredBitmap. The four destroy calls free the native
                        // RenderScript resources.
                        theIntrinsic.forEach(tmpOut)
                        tmpOut.copyTo(blurredBitmap)
                        tmpIn.destroy()
                        tmpOut.destroy()
                        theIntrinsic.destroy()
                        rs.destroy()
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }

                    val backgroundDrawable = BitmapDrawable(view.context.resources, newBitmap)
                    view.background = backgroundDrawable
                    val width = drawable?.intrinsicWidth
                    // Narrow images get the taller box. At density 2.0 this gives 350*2+0.5 =
                    // 700.5, truncated to 700 px; wide images get 200 dp, or 400 px at that
                    // density.
                    if (width!! < 1000) {
                        // Adding 0.5 before toInt rounds the dp-to-pixel conversion to the nearest
                        // pixel instead of always rounding down.
                        val pixels = (350 * scale + 0.5f)
                        view.layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            pixels.toInt()
                        )
                    } else {
                        val pixels = (200 * scale + 0.5f)
                        view.layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            pixels.toInt()
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
