package app.content.item

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import de.hdodenhof.circleimageview.CircleImageView
import j.t.b

class PublisherImageTarget
    (var view: CircleImageView, var temp: AppCompatTextView, var tempStr: String, var binding: CircleImageView) :

    b {
    override fun onStart(placeholder: Drawable?) {

    }

    // Falls back to the publisher's initial when the logo can't be loaded
    override fun onError(error: Drawable?) {
        view.visibility = View.GONE
        temp.visibility = View.VISIBLE
        // Throws StringIndexOutOfBoundsException if tempStr is empty; otherwise only its first
        // character is shown, uppercased.
        temp.text = tempStr.substring(0, 1).uppercase()
    }

    override fun onSuccess(result: Drawable) {
        // The image goes to binding rather than view, and visibility is left as it was.
        binding.setImageDrawable(result)
    }

}
