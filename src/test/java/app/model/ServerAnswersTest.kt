package app.model

import app.ads.view.SocketClient
import app.content.item.FeedResponse
import app.data.CommentResponse
import host.StandInServer
import host.awaitMain
import lib.json.GenericResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServerAnswersTest {

    @Before
    fun startServer() = StandInServer.start()

    private fun postsTagged(tag: String): Pair<FeedResponse, String> {
        var answer: Pair<FeedResponse, String>? = null
        TagPostsApi().getPostsByTag("", tag, "feed", "feed", object : TagPostsApi.TagPostsCallback {
            override fun onSuccess(feedResponse: FeedResponse, responseUrl: String, responseTimeMillis: Long) {
                answer = feedResponse to responseUrl
            }
        })
        awaitMain { answer != null }
        return answer!!
    }

    @Test
    fun aPostedCommentShowsInTheTagListAndALiveScoreReachesTheSocketCallback() {
        val before = postsTagged("kings").first.cards.flatMap { it.items }.single()
        var commented: CommentResponse? = null
        CommentPoster().postComment(null, before.postId!!, "text", "Good call", object : CommentPoster.CommentListener {
            override fun onSuccess(commentResponse: CommentResponse) {
                commented = commentResponse
            }
        })
        awaitMain { commented != null }
        assertEquals(before.appComments!! + 1, commented!!.appComments)
        val (after, url) = postsTagged("kings")
        assertEquals(commented!!.appComments, after.cards.flatMap { it.items }.single().appComments)
        assertTrue(url, url.contains("get-posts-by-tag?tag=kings"))

        var score: String? = null
        SocketClient.callback = object : SocketClient.Callback {
            override fun onScoreUpdate(liveScoreData: String) {
                score = liveScoreData
            }
            override fun onGenericResponse(liveScoreObject: GenericResponse) {}
        }
        SocketClient.connect()
        awaitMain { SocketClient.isConnected() }
        val sent = GenericResponse(GenericResponse(StandInServer.pushLiveScore("m1"))["data"].toString())
        awaitMain { score != null }
        val data = GenericResponse(GenericResponse(score!!)["data"].toString())
        assertEquals("m1", data.getString("filename"))
        assertEquals(sent.getString("Innings"), data.getString("Innings"))
    }
}
