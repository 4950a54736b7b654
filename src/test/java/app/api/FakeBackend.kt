package app.api

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/**
 * A loopback server that answers every request with one fixed status and body: for the replies
 * the road-service stand-in never gives (no JSON at all), as a proxy or a broken backend would.
 */
class FakeBackend(status: Int, body: String) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
            exchange.close()
        }
        start()
    }

    val baseUrl = "http://127.0.0.1:${server.address.port}/"

    override fun close() = server.stop(0)
}
