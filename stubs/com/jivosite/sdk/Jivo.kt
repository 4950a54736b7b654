// Stand-in for the chat SDK's facade (the SDK's maker's artifact is not served; the first commit holds only part of
// the SDK). It keeps this device's chat client and talks plain JSON over HTTP, a protocol of this project's own, to
// the chat server stand-in (stubs/chatserver), whose address is the system property dornet.chat.base.
package com.jivosite.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.jivosite.sdk.model.pojo.CustomData
import com.jivosite.sdk.model.pojo.history.HistoryMessage
import com.jivosite.sdk.model.pojo.history.HistoryResult
import com.jivosite.sdk.model.repository.contacts.ContactForm
import com.jivosite.sdk.model.repository.history.NewMessageListener
import com.jivosite.sdk.support.builders.Config
import com.jivosite.sdk.support.builders.ContactInfo
import com.google.firebase.messaging.RemoteMessage
import com.squareup.moshi.Moshi
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

object Jivo {
    /** The setting that points the chat at a server; the SDK's own host otherwise. */
    const val BASE_URL_PROPERTY = "dornet.chat.base"
    private const val DEFAULT_BASE_URL = "https://fensanix.com/"
    private const val PUSH_TYPE = "JV_MESSAGE"
    private const val CLIENT_ID = "client_id"
    internal const val FROM_CLIENT = "client"

    private val moshi = Moshi.Builder().build()
    private val http = OkHttpClient()
    private val executor = Executors.newSingleThreadExecutor()
    private val mainThread = Handler(Looper.getMainLooper())
    private val listeners = CopyOnWriteArraySet<NewMessageListener>()

    private lateinit var context: Context
    private var widgetId = ""
    private var agentMessages = 0
    private var chatShown = false
    internal var config = Config.Builder().build()
        private set

    /** The conversation as the chat server last sent it. */
    internal val messages = MutableLiveData<List<HistoryMessage>>(emptyList())

    /** Whether the last call to the chat server failed to reach it. */
    internal val offline = MutableLiveData(false)

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun setConfig(config: Config) {
        this.config = config
    }

    fun setData(widgetId: String) {
        this.widgetId = widgetId
    }

    fun setContactInfo(info: ContactInfo) {
        @Suppress("UNCHECKED_CAST")
        val contact = moshi.adapter(ContactForm::class.java)
            .toJsonValue(ContactForm(info.name, info.phone, info.email)) as MutableMap<String, Any?>
        contact["description"] = info.description
        contact["widget_id"] = widgetId
        call("PUT", "contact", contact)
    }

    fun setCustomData(fields: List<CustomData>) {
        call("PUT", "custom_data", fields.map {
            mapOf("content" to it.content, "title" to it.title, "link" to it.link, "key" to it.key)
        })
    }

    /** Forgets this device's client: the next chat starts a new conversation. */
    fun clear() {
        preferences().edit().remove(CLIENT_ID).apply()
        executor.execute { agentMessages = 0 }
        mainThread.post { messages.value = emptyList() }
    }

    /** A chat push (type JV_MESSAGE) fetches the conversation and answers true; any other push is left to the app. */
    fun handleRemoteMessage(message: RemoteMessage): Boolean {
        if (message.data["type"] != PUSH_TYPE) return false
        loadHistory()
        return true
    }

    fun updatePushToken(token: String) {
        call("PUT", "push_token", mapOf("token" to token))
    }

    fun addNewMessageListener(listener: NewMessageListener) {
        listeners.add(listener)
    }

    fun removeNewMessageListener(listener: NewMessageListener) {
        listeners.remove(listener)
    }

    internal fun loadHistory() = call("GET", "messages", null)

    internal fun sendMessage(text: String) = call("POST", "messages", mapOf("text" to text))

    /** The chat screen shows or hides the conversation: what it shows is read. */
    internal fun setChatShown(shown: Boolean) {
        chatShown = shown
        if (shown) listeners.forEach { it.onNewMessage(false) }
    }

    private fun call(method: String, path: String, body: Any?) {
        val clientId = clientId()
        executor.execute {
            val base = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL).trimEnd('/')
            val requestBody = body?.let {
                moshi.adapter(Any::class.java).toJson(it).toRequestBody("application/json; charset=utf-8".toMediaType())
            }
            val request = Request.Builder().url("$base/clients/$clientId/$path").method(method, requestBody).build()
            try {
                http.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("chat server: ${response.code}")
                    if (path == "messages") {
                        val history = moshi.adapter(HistoryResult::class.java).fromJson(response.body!!.source())
                        received(history?.result?.messages.orEmpty())
                    }
                }
                mainThread.post { offline.value = false }
            } catch (e: IOException) {
                mainThread.post { offline.value = true }
            }
        }
    }

    private fun received(history: List<HistoryMessage>) {
        val fromAgent = history.count { it.from != FROM_CLIENT }
        val news = fromAgent > agentMessages
        mainThread.post {
            messages.value = history
            if (news) listeners.forEach { it.onNewMessage(!chatShown) }
        }
        agentMessages = fromAgent
    }

    private fun clientId(): String = preferences().getString(CLIENT_ID, null)
        ?: UUID.randomUUID().toString().also { preferences().edit().putString(CLIENT_ID, it).apply() }

    private fun preferences() = context.getSharedPreferences("jivo_sdk", Context.MODE_PRIVATE)
}
