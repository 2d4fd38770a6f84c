package app.ads.view

import android.util.Log

object GeoErrorConsumer : o.a.y.e.b<Any?> {
    override fun accept(error: Any?) {
        // Only logs; null logs "null", and a non-Throwable error makes the cast throw.
        Log.d(
            "TAG",
            "updateGEOPoints: error " + (error as Throwable?)?.message
        )
    }
}
