package app.home.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.AdConfig
import app.AppState
import app.ads.view.SharedPrefsUtil
import com.calvetec.newsfeedsdk.customview.NewsFeedList
import live.cricket.scores.app.R

/**
 * Home's first page: the news feed of the user's interests, shown in feedContainer.
 */
class FeedFragment : Fragment() {

    var feedList: NewsFeedList? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_feed, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<NewsFeedList>(R.id.newsFeedList)
        feedList = list
        // Saving new languages or interests tells the views in viewMap to reload.
        SharedPrefsUtil.viewMap["feed"] = list
        list.load(interests(), AppState.TYPE_A, false)
    }

    override fun onDestroyView() {
        SharedPrefsUtil.viewMap.remove("feed")
        feedList = null
        super.onDestroyView()
    }

    /** Called when home leaves this page or the user's languages or interests changed. */
    fun refresh() {
        feedList?.load(interests(), AppState.TYPE_A, false)
    }

    /** The user's interest ids, comma separated; null (every interest) when none are picked. */
    private fun interests(): String? =
        AdConfig.interests.mapNotNull { it.keyId }.joinToString(",").ifEmpty { null }
}
