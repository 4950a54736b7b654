/*
 * Checks the driver home's chat tab against a local ChatServer that the Jivo SDK is pointed at
 * through a system property. The test waits for the app to store the server's driver, then opens
 * the chat tab. It checks the contact the chat server received, a message round trip with the
 * agent's reply, and the offline notice once the chat server stops.
 */
package com.garvenor.dornet.ui.mainScreens.driver

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import app.resources.ResourceIds
import chatserver.ChatServer
import com.jivosite.sdk.Jivo
import com.garvenor.dornet.R
import com.garvenor.dornet.assertSeen
import com.garvenor.dornet.tap
import androidx.lifecycle.ViewModelProvider
import com.garvenor.dornet.ui.viewmodels.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The driver home's chat tab against the chat server stand-in, for a signed-in driver. */
@RunWith(RobolectricTestRunner::class)
class ChatTabTest {
    private val home = DriverHome().apply { signIn() }
    /**
     * Set while the test object is built, before any screen opens, so the SDK picks up the local
     * base URL; tearDown clears it.
     */
    private val chat = ChatServer().start().also { System.setProperty(Jivo.BASE_URL_PROPERTY, it.baseUrl) }

    @After
    fun tearDown() {
        System.clearProperty(Jivo.BASE_URL_PROPERTY)
        chat.stop()
        home.close()
    }

    /**
     * Asserts the input is visible before typing, so a hidden chat fails here rather than silently
     * sending.
     */
    private fun Activity.send(text: String) {
        findViewById<EditText>(R.id.jivoInput).also(::assertSeen).setText(text)
        tap(findViewById(R.id.jivoSend))
    }

    @Test
    fun theDriversMessageReachesTheChatAsHimAndTheAgentsAnswerShowsOrTheOfflineMessage() {
        val activity = home.open(MainScreenActivity::class.java)
        // The chat tab hands over the server's driver, so the tab is opened only after
        // userLiveData holds one.
        DriverHome.until { ViewModelProvider(activity)[MainViewModel::class.java].userLiveData.value != null } // the server's driver, stored
        tap(activity.findViewById(ResourceIds.navItemSeven))
        // the tab hands the server's driver to the chat: his name, phone and id, and his tractor's and trailer's plates
        DriverHome.until {
            // Exactly one client must be connected; with none or two, singleOrNull yields null and
            // the wait goes on.
            val client = chat.clients.values.singleOrNull()
            client?.contact?.get("name") == "Петров Иван Сергеевич" &&
                client.customData.map { (it as Map<*, *>)["content"] } == listOf("А123ВС77", "ВЕ123477")
        }
        val contact = chat.clients.values.single().contact!!
        // The phone goes into the contact's phone field and the driver id into its description.
        assertEquals("79001234567" to "58922", contact["phone"] to contact["description"])

        activity.send("Привет!")
        // Reads every child of the message list as a TextView, in display order.
        fun texts() = activity.findViewById<LinearLayout>(R.id.jivoMessages).children.map { (it as TextView).text.toString() }.toList()
        DriverHome.until {
            texts() == listOf(activity.getString(R.string.welcomeMessage), "Привет!", "Здравствуйте, Петров Иван Сергеевич! Чем можем помочь?")
        }

        // With the chat server stopped, the next send cannot be delivered and the tab must show
        // its offline view.
        chat.stop()
        activity.send("Где мойка?")
        val offline = activity.findViewById<TextView>(R.id.jivoOffline)
        DriverHome.until { offline.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.offlineMessage), offline.text.toString())
    }
}
