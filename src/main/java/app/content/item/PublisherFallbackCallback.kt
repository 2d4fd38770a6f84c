package app.content.item

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import de.hdodenhof.circleimageview.CircleImageView
import com.squareup.picasso.Callback

class PublisherFallbackCallback(
    var view: CircleImageView,
    var initialView: AppCompatTextView,
    var name: String
) : Callback {

    override fun onSuccess() {}
    override fun onError(e: Exception?) {
        view.visibility = View.GONE
        initialView.visibility = View.VISIBLE
        // An empty name makes substring throw; otherwise only the first letter is shown,
        // uppercased.
        initialView.text = name.substring(0, 1)
            .uppercase()
    }
}
