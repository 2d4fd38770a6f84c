package app.content.item

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import de.hdodenhof.circleimageview.CircleImageView

class PublisherImageTarget
    (var view: CircleImageView, var initialView: AppCompatTextView, var name: String, var binding: CircleImageView) :

    CustomTarget<Drawable>() {
    override fun onLoadStarted(placeholder: Drawable?) {

    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    // Falls back to the publisher's initial when the logo can't be loaded
    override fun onLoadFailed(error: Drawable?) {
        view.visibility = View.GONE
        initialView.visibility = View.VISIBLE
        // Throws StringIndexOutOfBoundsException if name is empty; otherwise only its first
        // character is shown, uppercased.
        initialView.text = name.substring(0, 1).uppercase()
    }

    override fun onResourceReady(result: Drawable, transition: Transition<in Drawable>?) {
        // The image goes to binding rather than view, and visibility is left as it was.
        binding.setImageDrawable(result)
    }

}
