package com.fensanix.sdk.ui.chat

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import app.resources.ResourceIdsFifth
import chatserver.ChatServer
import com.fensanix.sdk.Jivo
import com.fensanix.sdk.R
import com.fensanix.sdk.model.pojo.CustomData
import com.fensanix.sdk.model.repository.history.NewMessageListener
import com.fensanix.sdk.support.builders.Config
import com.fensanix.sdk.support.builders.ContactInfo
import com.google.firebase.messaging.RemoteMessage
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config as RobolectricConfig

/** The chat screen and the facade under it against the chat server stand-in, as the app's chat tabs use them. */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class JivoChatFragmentTest {
    private val server = ChatServer().start()
    private val chats = mutableListOf<ActivityController<FragmentActivity>>()

    @Before
    fun setUp() {
        System.setProperty(Jivo.BASE_URL_PROPERTY, server.baseUrl)
        Jivo.init(RuntimeEnvironment.getApplication())
        Jivo.setConfig(
            Config.Builder()
                .setOfflineMessage(ResourceIdsFifth.offlineMessage)
                .setWelcomeMessage(ResourceIdsFifth.welcomeMessage)
                .build()
        )
        Jivo.clear()
    }

    @After
    fun tearDown() {
        chats.forEach { it.pause().stop().destroy() }
        server.stop()
        System.clearProperty(Jivo.BASE_URL_PROPERTY)
    }

    @Test
    fun sendsTheTypedMessageAndShowsTheAgentsAnswer() {
        Jivo.setContactInfo(ContactInfo("Петров Иван", "", "+79990001122", "42"))
        Jivo.setCustomData(listOf(CustomData("А123ВС77", "Гос. номер тягача", "", "Gos_nomer")))
        val view = openChat()

        view.findViewById<EditText>(R.id.jivoInput).setText("Привет! Как получить бонусы?")
        view.findViewById<View>(R.id.jivoSend).performClick()
        waitFor { texts(view).size == 3 }

        val texts = texts(view)
        assertEquals(RuntimeEnvironment.getApplication().getString(ResourceIdsFifth.welcomeMessage), texts[0])
        assertEquals("Привет! Как получить бонусы?", texts[1])
        assertEquals("Здравствуйте, Петров Иван! Чем можем помочь?", texts[2])
        assertEquals("", view.findViewById<EditText>(R.id.jivoInput).text.toString())
        val client = server.clients.values.single()
        assertEquals("+79990001122", client.contact!!["phone"])
        assertEquals("42", client.contact!!["description"])
        assertEquals("А123ВС77", (client.customData.single() as Map<*, *>)["content"])

        // clear() forgets the client: the chat opened next is a new, empty conversation.
        Jivo.clear()
        val next = openChat()
        waitFor { server.clients.size == 2 }
        assertEquals(1, texts(next).size)
    }

    @Test
    fun showsTheOfflineMessageWhenTheServerIsUnreachable() {
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty(Jivo.BASE_URL_PROPERTY, "http://127.0.0.1:$closedPort/")
        val offline = openChat().findViewById<TextView>(R.id.jivoOffline)

        waitFor { offline.visibility == View.VISIBLE }
        assertEquals(RuntimeEnvironment.getApplication().getString(ResourceIdsFifth.offlineMessage), offline.text)
    }

    @Test
    fun aChatPushFetchesTheAnswerForTheListenerAndOtherPushesAreLeft() {
        val unread = mutableListOf<Boolean>()
        val listener = object : NewMessageListener {
            override fun onNewMessage(hasUnread: Boolean) { unread += hasUnread }
        }
        Jivo.addNewMessageListener(listener)
        try {
            Jivo.sendMessage("Где найти мойку?")
            waitFor { unread.isNotEmpty() }
            assertEquals(listOf(true), unread)
            // The agent writes again; the chat push brings it.
            val agentMessage = mapOf(
                "type" to "text/plain", "text" to "Ближайшая мойка в 12 км", "msg_id" to 3, "chat_id" to 1,
                "from" to "agent", "created_ts" to 0, "from_id" to "agent",
            )
            server.clients.values.single().messages += agentMessage

            assertFalse(Jivo.handleRemoteMessage(RemoteMessage.Builder("app").addData("_dlv", "1").build()))
            assertTrue(Jivo.handleRemoteMessage(RemoteMessage.Builder("app").addData("type", "JV_MESSAGE").build()))
            waitFor { unread.size == 2 }
            assertEquals("Ближайшая мойка в 12 км", Jivo.messages.value!!.last().text)
        } finally {
            Jivo.removeNewMessageListener(listener)
        }
    }

    private fun openChat(): View {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { chats += it }.get()
        val fragment = JivoChatFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView()
    }

    private fun texts(view: View) =
        view.findViewById<LinearLayout>(R.id.jivoMessages).children.map { (it as TextView).text.toString() }.toList()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
