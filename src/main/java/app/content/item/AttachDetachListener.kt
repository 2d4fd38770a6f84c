/*
 * Forwards a view's window attach and detach events, tagged with a fixed position, to two optional
 * listeners; when a listener is null, that event is ignored.
 */
package app.content.item

import android.view.View
import app.listener.OnItemLikeListener
import app.listener.OnItemMenuListener

class AttachDetachListener(
    private val attach: OnItemLikeListener?,
    private val position: Int,
    private val detach: OnItemMenuListener?
) :
    View.OnAttachStateChangeListener {

    /**
     * Attach goes to the onItemLike callback, which receives this view and the stored position.
     */
    override fun onViewAttachedToWindow(view: View) {
        attach?.onItemLike(
            view,
            position
        )
    }

    /**
     * Detach goes to the onItemMenu callback with the same view and position.
     */
    override fun onViewDetachedFromWindow(view: View) {
        detach?.onItemMenu(
            view,
            position
        )
    }
}
