/*
 * Supplies an AdapterView with one row for each platform name in WebPlatformsModel.icons, and each
 * row shows the name with a matching logo. Every getView call inflates a new view. A click on a
 * row goes to a WebSearchClickListener that holds this adapter and the platform name.
 */
package app.feed.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import app.content.WebPlatformsModel
import live.cricket.scores.app.R

class WebPlatformAdapter(
    var context: Context,
    var webPlatformsModel: WebPlatformsModel,
    var webPlatformListener: WebPlatformListener
) : BaseAdapter() {

    /**
     * Count, item and view all read from icons, so they stay in step; item ids are just the
     * positions.
     */
    override fun getCount(): Int {
        return webPlatformsModel.icons.size
    }

    override fun getItem(position: Int): Any {
        return webPlatformsModel.icons[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // convertView is ignored, so each call inflates a new row. With a null root, the layout
        // params set on the row's XML root are not applied.
        val view = inflater.inflate(R.layout.item_web_platform, null)

        val platform = webPlatformsModel.icons[position]

        val textView: TextView = view.findViewById(R.id.title)
        val imageView: ImageView = view.findViewById(R.id.icon)

        textView.text = platform

        // Names must match exactly, case included. Any other name, such as "YouTube", keeps the
        // Google icon.
        var iconResId = R.drawable.ic_google
        if (platform == "Reddit") {
            iconResId = R.drawable.ic_reddit_logo
        } else if (platform == "Gmail") {
            iconResId = R.drawable.ic_gmail_logo
        } else if (platform == "Snapchat") {
            iconResId = R.drawable.ic_snapchat_logo
        } else if (platform == "Facebook") {
            iconResId = R.drawable.ic_fb_logo
        } else if (platform == "Youtube") {
            iconResId = R.drawable.ic_youtube_logo
        } else if (platform == "Twitter") {
            iconResId = R.drawable.ic_twitter_logo
        } else if (platform == "LinkedIn") {
            iconResId = R.drawable.ic_linked_in_logo
        } else if (platform == "Instagram") {
            iconResId = R.drawable.ic_instagram
        }

        imageView.setImageResource(iconResId)

        view.setOnClickListener(WebSearchClickListener(this, platform))

        return view
    }
}
