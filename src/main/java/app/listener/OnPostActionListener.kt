/*
 * Paired click and long-click callbacks for a post, each with view and position.
 */
package app.listener

import android.view.View

interface OnPostActionListener {
    fun onPostClick(view: View, position: Int)
    fun onPostLongClick(view: View, position: Int)
}
