package master.feed.news.video.ui.onboarding

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A local answer in place of the app's servers for one test: [answer] maps each request (path,
 * query, body) to a status and a JSON body; [requests] records them as "path query body".
 */
class LocalAnswers(private val answer: (path: String, query: String, body: String) -> Pair<Int, String>) : AutoCloseable {
    val requests = CopyOnWriteArrayList<String>()
    private val before = System.getProperty("app.server")
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.path.removePrefix("/")
            val query = exchange.requestURI.query ?: ""
            val body = exchange.requestBody.readBytes().decodeToString()
            requests.add("$path $query $body")
            val (status, text) = answer(path, query, body)
            val bytes = text.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    init {
        System.setProperty("app.server", "http://127.0.0.1:${server.address.port}/")
    }

    override fun close() {
        server.stop(0)
        if (before == null) System.clearProperty("app.server") else System.setProperty("app.server", before)
    }
}
