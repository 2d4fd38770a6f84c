package app.ads.model

/**
 * Events of the live score socket, by their socket.io names.
 */
enum class SocketEvent(val eventName: String) {
    CONNECT("connect"),
    DISCONNECT("disconnect"),
    CONNECT_ERROR("connect_error"),
    CONNECT_TIMEOUT("connect_timeout"),
    RECONNECT_ERROR("reconnect_error"),
    TEST_BROADCAST("test-broadcast"),

    /** A score update of a running match. */
    LIVE_SCORE("live-score")
}
