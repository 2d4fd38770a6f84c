package app.content.item

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import de.hdodenhof.circleimageview.CircleImageView
import com.squareup.picasso.Callback

class PublisherFallbackCallback(
    var view: CircleImageView,
    var temp: AppCompatTextView,
    var tempStr: String
) : Callback {

    override fun onSuccess() {}
    override fun onError(e: Exception?) {
        view.visibility = View.GONE
        temp.visibility = View.VISIBLE
        // An empty tempStr makes substring throw; otherwise only the first letter is shown,
        // uppercased.
        temp.text = tempStr.substring(0, 1)
            .uppercase()
    }
}
