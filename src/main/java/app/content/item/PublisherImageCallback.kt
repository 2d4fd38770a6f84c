package app.content.item

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import de.hdodenhof.circleimageview.CircleImageView
import app.listener.ImageLoadCallback
import com.squareup.picasso.Picasso

class PublisherImageCallback
    (var view: CircleImageView, var temp: AppCompatTextView, var tempStr: String, var tempStr2: String) :

    ImageLoadCallback {

    // Makes a second load attempt with tempStr as the source; if that also fails, tempStr2's
    // initial is shown.
    override fun onFailure() {
        val request = Picasso.get().load(tempStr)
        request.noFade()
        request.into(
            view,
            PublisherFallbackCallback(
                view,
                temp,
                tempStr2
            )
        )
    }

    override fun onSuccess(drawable: Drawable?) {
        try {
            // Undoes any earlier fallback by showing the image view and hiding the initial.
            view.visibility = View.VISIBLE
            temp.visibility = View.GONE
            view.setImageDrawable(drawable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
