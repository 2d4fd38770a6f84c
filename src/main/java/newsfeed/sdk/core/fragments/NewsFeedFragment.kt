package newsfeed.sdk.core.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.AppState
import app.content.item.FeedCard
import com.calvetec.newsfeedsdk.customview.NewsFeedList

/**
 * A tab's news feed (a NewsFeedList) of one interest and the extra interest ids given with it;
 * type 0 asks for feed type TYPE_A, any other TYPE_B. Cards given are shown before the first page.
 */
class NewsFeedFragment : Fragment() {

    var interestId: String = ""
    var type: Int = 0
    var extraInterests: ArrayList<String> = ArrayList()
    var isVideo = false
    var refreshListener: NewsFeedList.OnRefreshListener? = null
    var cards: ArrayList<FeedCard>? = null
    var feedList: NewsFeedList? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = NewsFeedList(requireContext())
        list.refreshListener = refreshListener
        list.load(
            (listOf(interestId) + extraInterests).filter { it.isNotEmpty() }.joinToString(",").ifEmpty { null },
            if (type == 0) AppState.TYPE_A else AppState.TYPE_B,
            isVideo,
            cards ?: listOf()
        )
        feedList = list
        return list
    }

    /** Its tab was left for another: its videos stop. */
    fun onTabHidden() {
        feedList?.pauseVideos()
    }

    override fun onDestroyView() {
        feedList = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance(
            interestId: String,
            type: Int,
            extraInterests: ArrayList<String>,
            isVideo: Boolean,
            refreshListener: NewsFeedList.OnRefreshListener?,
            cards: ArrayList<FeedCard>? = null
        ) = NewsFeedFragment().apply {
            this.interestId = interestId
            this.type = type
            this.extraInterests = extraInterests
            this.isVideo = isVideo
            this.refreshListener = refreshListener
            this.cards = cards
        }
    }
}
