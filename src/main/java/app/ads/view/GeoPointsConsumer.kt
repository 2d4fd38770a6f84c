/*
 * Sets the IS_GEO_POINTS_UPDATED flag and fires the trigger listener; a non-String value throws
 * before either happens.
 */
package app.ads.view

import io.reactivex.functions.Consumer

object GeoPointsConsumer : Consumer<Any?> {
    override fun accept(t: Any?) {
        val isSuccess = t as String
        SharedPrefsUtil.getInstance()!!.putBoolean("IS_GEO_POINTS_UPDATED", true)
        SharedPrefsUtil.triggerListener?.onTrigger()

    }
}
