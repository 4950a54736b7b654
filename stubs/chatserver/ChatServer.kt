// Stand-in for the chat service behind the chat SDK (it can't be had here): a loopback HTTP server speaking this
// project's own plain JSON, not the SDK maker's protocol. It keeps each client's conversation, contact info, custom
// data and push token, and answers as a support agent from its data file (agent.json beside this file) by keywords.
// Start: java -cp <classes and dependencies> chatserver.ChatServerKt [port] [data file]; the app reaches it through
// -Ddornet.chat.base=http://127.0.0.1:<port>/ (Jivo reads it).
package chatserver

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap

class ChatServer(port: Int = 0, dataFile: File = File("stubs/chatserver/agent.json")) {

    class Client(val id: String) {
        val messages = mutableListOf<Map<String, Any>>()
        var contact: Map<*, *>? = null
        var customData: List<*> = emptyList<Any>()
        var pushToken: String? = null
    }

    val clients = ConcurrentHashMap<String, Client>()
    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val agent = json.fromJson(dataFile.readText()) as Map<*, *>
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val baseUrl get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/clients/", ::handle)
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    /** /clients/{client}/{messages|contact|custom_data|push_token} */
    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path.trim('/').split('/')
            val body = exchange.requestBody.readBytes().decodeToString()
            if (path.size != 3) return exchange.sendResponseHeaders(404, -1)
            val client = clients.computeIfAbsent(path[1], ::Client)
            synchronized(client) {
                when (exchange.requestMethod + " " + path[2]) {
                    "GET messages" -> {}
                    "POST messages" -> {
                        val text = (json.fromJson(body) as Map<*, *>)["text"]?.toString()
                            ?: return exchange.sendResponseHeaders(400, -1)
                        add(client, "client", client.id, text)
                        add(client, "agent", "agent", answer(client, text))
                    }
                    "PUT contact" -> client.contact = json.fromJson(body) as Map<*, *>
                    "PUT custom_data" -> client.customData = json.fromJson(body) as List<*>
                    "PUT push_token" -> client.pushToken = (json.fromJson(body) as Map<*, *>)["token"]?.toString()
                    else -> return exchange.sendResponseHeaders(404, -1)
                }
                val answer = json.toJson(mapOf("result" to mapOf("messages" to client.messages))).toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
                exchange.sendResponseHeaders(200, answer.size.toLong())
                exchange.responseBody.write(answer)
            }
        } catch (e: Exception) {
            // a body that is not the JSON this call takes (malformed, empty or of another shape)
            if (exchange.responseCode == -1) exchange.sendResponseHeaders(400, -1)
        } finally {
            exchange.close()
        }
    }

    private fun add(client: Client, from: String, fromId: String, text: String) {
        client.messages += mapOf(
            "type" to "text/plain", "text" to text, "msg_id" to client.messages.size + 1, "chat_id" to 1,
            "from" to from, "created_ts" to System.currentTimeMillis() / 1000, "from_id" to fromId,
        )
    }

    /** The first reply whose keyword the message holds, else the fallback; {name} is the client's contact name. */
    private fun answer(client: Client, text: String): String {
        val lower = text.lowercase()
        val reply = (agent["replies"] as List<*>).map { it as Map<*, *> }
            .firstOrNull { reply -> (reply["keywords"] as List<*>).any { lower.contains(it.toString()) } }
        val answer = (reply ?: agent)[if (reply != null) "answer" else "fallback"].toString()
        val name = client.contact?.get("name")?.toString()?.trim().orEmpty()
        return if (name.isEmpty()) answer.replace(", {name}", "") else answer.replace("{name}", name)
    }
}

fun main(args: Array<String>) {
    val server = ChatServer(args.getOrNull(0)?.toInt() ?: 8092, File(args.getOrNull(1) ?: "stubs/chatserver/agent.json"))
    println("Chat server stand-in at ${server.start().baseUrl}")
}
