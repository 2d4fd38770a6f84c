package host

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL

/**
 * The stand-in for the app's servers (stubs/server) for the tests that need it: start() runs it
 * once per test JVM as a child process on the ports of app.server and app.socket (each Robolectric
 * sandbox loads this class anew, so a system property marks it started), and it is stopped when
 * the JVM exits. A server already on those ports is not reused: start() fails instead. What the
 * server prints (the OTP lines among it) goes to target/stand-in-server.log.
 */
object StandInServer {

    private const val STARTED = "stand-in.server.started"
    private val log = File("target/stand-in-server.log")

    val baseUrl: String get() = System.getProperty("app.server", "http://127.0.0.1:8089/")

    fun start(): Unit = synchronized(System.getProperties()) {
        if (System.getProperty(STARTED) != null) return
        log.parentFile.mkdirs()
        val process = ProcessBuilder(
            File(System.getProperty("java.home"), "bin/java").path, "-cp", System.getProperty("java.class.path"),
            "-Dapp.server=$baseUrl", "-Dapp.socket=${System.getProperty("app.socket", "http://127.0.0.1:8090")}",
            "stubs.server.MainKt"
        ).redirectErrorStream(true).redirectOutput(log).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val deadline = System.currentTimeMillis() + 60_000
        while (output().none { it.startsWith("Stand-in servers ready") }) {
            check(process.isAlive && System.currentTimeMillis() < deadline) {
                process.destroy()
                "the stand-in servers did not start:\n" + output().joinToString("\n")
            }
            Thread.sleep(100)
        }
        System.setProperty(STARTED, "true")
    }

    /**
     * Runs block with the app sent to servers that answer each request directly, as servers that
     * don't redirect do: a front on a free port follows the stand-in's redirects itself, and
     * answers a path of [answers] with its body instead.
     */
    fun <T> direct(answers: Map<String, String> = mapOf(), block: () -> T): T {
        val target = baseUrl
        val front = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        front.createContext("/") { exchange ->
            val connection = URL(target + exchange.requestURI.toString().substring(1)).openConnection() as HttpURLConnection
            exchange.requestHeaders.getFirst("Authorization")?.let { connection.setRequestProperty("Authorization", it) }
            val body = answers[exchange.requestURI.path]?.toByteArray() ?: connection.inputStream.readBytes()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        front.start()
        try { return at("http://127.0.0.1:${front.address.port}/", block) } finally { front.stop(0) }
    }

    /** Runs [block] with the app's servers at [server] instead (app.server), e.g. where nothing listens. */
    fun <T> at(server: String, block: () -> T): T {
        val ours = baseUrl
        System.setProperty("app.server", server)
        try {
            return block()
        } finally {
            System.setProperty("app.server", ours)
        }
    }

    /** The lines the server printed so far. */
    fun output(): List<String> = if (log.exists()) log.readLines() else listOf()

    /** What the servers now say of the user the token names (user-details), as sent. */
    fun userDetails(token: String?): String = URL("${baseUrl}user-details").openConnection()
        .apply { setRequestProperty("Authorization", token) }.getInputStream().reader().readText()

    /** The last code the OTP service printed for a phone number. */
    fun lastOtp(phoneNumber: String): String? =
        output().lastOrNull { it.startsWith("OTP for $phoneNumber: ") }?.substringAfterLast(' ')

    /** Bowls the next ball of a live match and sends its score on the socket; the message sent. */
    fun pushLiveScore(filename: String): String {
        val connection = URL("${baseUrl}stub/live-score?filename=$filename").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        check(connection.responseCode == 200) { "live-score push for $filename: HTTP ${connection.responseCode}" }
        return connection.inputStream.bufferedReader().readText()
    }
}
