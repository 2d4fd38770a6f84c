/*
 * Opens the given title and url through NewsFeedPageActivity.openWebPage; webUrlPrefix and
 * webSourceId are read from the activity at click time, not at construction.
 */
package app.callbacks

import android.view.View
import com.calvetec.newsfeedsdk.activity.NewsFeedPageActivity

class NewsFeedWebClickListener(
    private val newsFeedActivity: NewsFeedPageActivity,
    private val title: String,
    private val url: String
) : View.OnClickListener {
    override fun onClick(v: View) {
        newsFeedActivity.openWebPage(
            v.context,
            newsFeedActivity.webUrlPrefix,
            title,
            newsFeedActivity.webSourceId,
            true,
            url
        )
    }
}
