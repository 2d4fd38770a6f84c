/*
 * Logs an RxJava error's message; any value other than a Throwable or null throws
 * ClassCastException.
 */
package app.ads.view

import android.util.Log
import io.reactivex.functions.Consumer

object GeoErrorConsumer : Consumer<Any?> {
    override fun accept(error: Any?) {
        Log.d(
            "TAG",
            "updateGEOPoints: error " + (error as Throwable?)?.message
        )
    }
}
