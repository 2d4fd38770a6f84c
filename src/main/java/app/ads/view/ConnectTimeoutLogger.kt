/*
 * Socket listener that logs the connect-timeout event name, lowercased in the default locale, and
 * ignores every argument it receives.
 */
package app.ads.view

import android.util.Log
import java.util.Locale
import app.ads.model.SocketEvent
import io.socket.emitter.Emitter

object ConnectTimeoutLogger : Emitter.Listener {
    override fun call(vararg args: Any?) {
        Log.e(
            "SocketConnection---->",
            SocketEvent.CONNECT_TIMEOUT.toString().lowercase(Locale.getDefault())
        )
    }
}
