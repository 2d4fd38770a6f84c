/*
 * Socket listener that logs the connect-error event name, lowercased in the default locale,
 * followed directly by its first argument.
 */
package app.ads.view

import android.util.Log
import java.util.Locale
import app.ads.model.SocketEvent
import io.socket.emitter.Emitter

object ConnectErrorLogger : Emitter.Listener {
    override fun call(vararg args: Any?) {
        Log.e(
            "SocketConnection---->",
            SocketEvent.CONNECT_ERROR.toString()
                .lowercase(Locale.getDefault()) + args[0]
        )
    }
}
