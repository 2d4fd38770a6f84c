/*
 * Click handler that sends a tap on the post detail back control to the activity's onBackPressed.
 */
package app.callbacks

import android.view.View
import com.calvetec.newsfeedsdk.activity.PostNativeDetailActivity

class PostDetailBackListener(private val activity: PostNativeDetailActivity) : View.OnClickListener
{
    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
