package app.ads.view

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.AdConfig
import app.ads.model.SocketEvent
import io.socket.client.IO
import io.socket.client.Manager
import io.socket.client.Socket
import lib.json.GenericResponse

/**
 * The live score socket. It connects to the app.socket system property's address, else to the
 * app's servers (AdConfig.baseUrl), and hands each score update to callback on the main thread.
 */
object SocketClient {

    interface Callback {
        fun onScoreUpdate(liveScoreData: String)
        fun onGenericResponse(liveScoreObject: GenericResponse)
    }

    /** Receives the updates; one at a time, the last one set. */
    var callback: Callback? = null

    private var socket: Socket? = null

    fun isConnected(): Boolean = socket?.connected() == true

    fun connect() {
        if (socket == null) {
            val client = IO.socket(System.getProperty("app.socket") ?: AdConfig.baseUrl)
            client.on(SocketEvent.CONNECT_ERROR.eventName, ConnectErrorLogger)
            client.on(SocketEvent.CONNECT_TIMEOUT.eventName, ConnectTimeoutLogger)
            client.io().on(Manager.EVENT_RECONNECT_ERROR, ReconnectErrorLogger)
            client.on(SocketEvent.TEST_BROADCAST.eventName, TestBroadcastListener)
            client.on(SocketEvent.LIVE_SCORE.eventName) { args ->
                if (args.isNotEmpty()) {
                    val liveScoreData = args[0].toString()
                    Handler(Looper.getMainLooper()).post {
                        try {
                            callback?.onScoreUpdate(liveScoreData)
                            callback?.onGenericResponse(GenericResponse(liveScoreData))
                        } catch (e: Exception) {
                            Log.e("SocketConnection---->", "live score: ${e.message}")
                        }
                    }
                }
            }
            socket = client
        }
        socket?.connect()
    }
}
