/*
 * Socket listener that logs a fixed test-broadcast line, then repeats it with the first argument
 * appended. Any exception is printed rather than rethrown.
 */
package app.ads.view

import android.util.Log
import io.socket.emitter.Emitter

object TestBroadcastListener : Emitter.Listener {
    override fun call(vararg args: Any?) {
        try {
            Log.e(
                "SocketConnection---->",
                "test-broadcast event called "
            )
            Log.e(
                "SocketConnection---->",
                "test-broadcast event called " + args[0].toString()
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
