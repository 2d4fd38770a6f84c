/*
 * Image-load callback for publisher logos in a circular view, paired with a text view that shows
 * the publisher's initial. Success shows the logo and hides the initial. Failure retries with url
 * through Picasso, and PublisherFallbackCallback handles that result.
 */
package app.content.item

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import de.hdodenhof.circleimageview.CircleImageView
import app.listener.ImageLoadCallback
import com.squareup.picasso.Picasso

class PublisherImageCallback
    (var view: CircleImageView, var initialView: AppCompatTextView, var url: String, var name: String) :

    ImageLoadCallback {

    // Makes a second load attempt with url as the source; if that also fails, name's
    // initial is shown.
    override fun onFailure() {
        val request = Picasso.get().load(url)
        request.noFade()
        request.into(
            view,
            PublisherFallbackCallback(
                view,
                initialView,
                name
            )
        )
    }

    override fun onSuccess(drawable: Drawable?) {
        try {
            // Visibility is switched both ways, so a view that earlier fell back to the initial
            // shows the logo again.
            view.visibility = View.VISIBLE
            initialView.visibility = View.GONE
            view.setImageDrawable(drawable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
