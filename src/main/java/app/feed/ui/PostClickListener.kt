package app.feed.ui

import android.view.View
import app.content.item.NewsItem

/**
 * Click on one entry of a card's list (a platform, a hashtag, a post, an account): the clicked view,
 * the entry and its position.
 */
fun interface PostClickListener {
    fun onItemClick(view: View, item: NewsItem?, position: Int)
}
