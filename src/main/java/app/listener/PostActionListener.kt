/*
 * Callbacks that receive a PostItem when it is selected and when it is updated.
 */
package app.listener

import app.content.PostItem

interface PostActionListener {
    fun onPostSelected(post: PostItem)
    fun onPostUpdated(post: PostItem)
}
