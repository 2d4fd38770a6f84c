package app.listener

import android.graphics.drawable.Drawable

/**
 * Callback from image binding when loading succeeds or fails.
 */
interface ImageLoadCallback {
    /**
     * onFailure carries no cause, so implementers cannot tell why loading failed.
     */
    fun onSuccess(drawable: Drawable?)
    fun onFailure()
}
