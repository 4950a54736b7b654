package app.api

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * A tiny in-test HTTP server on loopback: it records each request and answers with the status and
 * body queued for it (200 and "{}" when nothing is queued).
 */
class FakeBackend : AutoCloseable {

    class Request(val method: String, val path: String, val query: Map<String, String>, val headers: Map<String, String>, val body: String)

    val requests = mutableListOf<Request>()
    private val replies = ArrayDeque<Pair<Int, String>>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { it.isNotEmpty() }.associate {
                URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
            }
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            requests += Request(exchange.requestMethod, exchange.requestURI.path, query, headers, exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            val (status, body) = synchronized(replies) { replies.removeFirstOrNull() } ?: (200 to "{}")
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
            exchange.close()
        }
        start()
    }

    val baseUrl = "http://127.0.0.1:${server.address.port}/"

    fun reply(status: Int, body: String) = synchronized(replies) { replies.addLast(status to body) }

    val last get() = requests.last()

    override fun close() = server.stop(0)
}
