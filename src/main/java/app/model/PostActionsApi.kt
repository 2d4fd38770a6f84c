package app.model

import android.util.Log
import app.ads.view.SharedPrefsUtil
import app.api.ApiClientFactory
import app.data.FollowPublisherRequest
import app.data.FollowPublisherResponse
import app.data.ReactPostRequest
import app.data.ReactPostResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * What a user does to a post from a card or a post screen: react to it (react-post) and follow its
 * publisher (follow-publisher). Failures only reach the log.
 */
class PostActionsApi {
    private var spUtil: SharedPrefsUtil? = SharedPrefsUtil.getInstance()

    interface ReactionCallback {
        fun onSuccess(reactPostResponse: ReactPostResponse)
    }

    interface FollowCallback {
        fun onSuccess(followResponse: FollowPublisherResponse)
    }

    private fun handleApiError(throwable: Throwable) {
        throwable.message?.let {
            Log.e(PostActionsApi::class.java.simpleName, "handleApiError: $it")
        }
    }

    /** Gives the post a reaction (a lowercased ReactionType name), or takes the user's back (null). */
    fun react(postId: String, reactionType: String?, callback: ReactionCallback) {
        ApiClientFactory().create(false)
            ?.reactToPost(spUtil!!.getString("JWT_TOKEN"), ReactPostRequest(postId, reactionType))
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ callback.onSuccess(it) }, { handleApiError(it) })
    }

    /** Follows the publisher, or stops following it (follow false). */
    fun follow(publisherId: String, follow: Boolean, callback: FollowCallback) {
        ApiClientFactory().create(false)
            ?.followPublisher(spUtil!!.getString("JWT_TOKEN"), FollowPublisherRequest(publisherId, follow))
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ callback.onSuccess(it) }, { handleApiError(it) })
    }
}
