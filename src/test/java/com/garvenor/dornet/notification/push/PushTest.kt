package com.garvenor.dornet.notification.push

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.api.ApiClient
import app.resources.ResourceIds
import chatserver.ChatServer
import com.jivosite.sdk.Jivo
import com.garvenor.dornet.R
import com.garvenor.dornet.data.database.AppDatabase
import com.garvenor.dornet.tap
import com.garvenor.dornet.deeplinks.DeepLinkActivity
import com.garvenor.dornet.notification.PushService
import com.garvenor.dornet.ui.main.MainActivity
import com.garvenor.dornet.ui.mainScreens.driver.MainScreenActivity
import com.garvenor.dornet.ui.signin.SignInActivityNew
import com.garvenor.dornet.ui.splash.SplashActivity
import com.garvenor.dornet.ui.mainScreens.driver.DriverHome.Companion.until
import com.google.firebase.messaging.RemoteMessage
import io.paperdb.Paper
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.RoadServer

/**
 * Push received, tapped, acknowledged and the device registered, against the push service stand-in, through the
 * manifest's Application and its graph (the registrar, the workers' factory and the service's handler).
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = RuntimeEnvironment.getApplication() as com.garvenor.dornet.Application

    init {
        // A test class before this one leaves its application's WorkManager (and workers' factory) in the statics.
        if ((WorkManager.getInstance(app) as WorkManagerImpl).applicationContext !== app) forgetWorkManager()
    }

    // On the class's port: the setting points the app at it before the Application builds its push client.
    private val server = RoadServer.start(port)
    private val db = AppDatabase.build(app)
    private val store = PushStore(app)
    private val registrar = (app.generatedComponent() as PushHost).registrar

    /** The screens opened: closed with the test, as the process ends on a device (a live one would still take answers meant for the next test). */
    private val opened = mutableListOf<AutoCloseable>()

    @After
    fun tearDown() {
        opened.forEach { it.close() }
        // No retry left waiting on the main looper for a later test.
        WorkManager.getInstance(app).cancelAllWork().result.get()
        server.stop()
        db.close()
        forgetWorkManager()
    }

    /** WorkManager keeps its instance in statics; each test's application starts its own. */
    private fun forgetWorkManager() = listOf("sDefaultInstance", "sDelegatedInstance").forEach {
        WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
    }

    /** The states of a unique chain's works once all have run (ended, or wait for their retry). */
    private fun settle(name: String): Set<WorkInfo.State> {
        repeat(200) {
            val infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get()
            if (infos.all { it.state.isFinished || (it.state == WorkInfo.State.ENQUEUED && it.runAttemptCount > 0) }) {
                return infos.map { it.state }.toSet()
            }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        throw AssertionError("$name did not run")
    }

    private fun registered() {
        // The start's registration asked FCM for a token, which these machines lack, and waits for its retry;
        // the token the host hands to the service registers now.
        WorkManager.getInstance(app).cancelUniqueWork("push_register").result.get()
        Robolectric.buildService(PushService::class.java).create().get().onNewToken("fcm-token-1")
        assertEquals(setOf(WorkInfo.State.SUCCEEDED), settle("push_register"))
    }

    @Test
    fun messageIsShownAcknowledgedAndItsTapOpensTheClickActivity() {
        registered()
        // the operator has answered on the chat server; the chat push is what fetches his answer to this device
        val chatClient = app.getSharedPreferences("jivo_sdk", Context.MODE_PRIVATE).getString("client_id", null)!!
        until { chat.clients.containsKey(chatClient) }
        chat.clients.getValue(chatClient).messages += mapOf("type" to "text/plain", "text" to "Ваш вопрос решён",
            "msg_id" to 1, "chat_id" to 1, "from" to "agent", "created_ts" to 0, "from_id" to "agent")
        val service = Robolectric.buildService(PushService::class.java).create().get()
        val data = mapOf("_dlv" to "dlv-1", "title" to "Заказ подтверждён", "body" to "Мойка, заказ 5",
            "url" to "dornet://client/order?id=5&category=wash")
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("title", "не push-service") }))
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("type", "JV_MESSAGE") })) // the chat's

        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Заказ подтверждён", shown.extras.getString("android.title"))
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(PushMessageHandler.CLICK_ACTIVITY, tap.component!!.className)
        assertEquals("dlv-1", tap.getStringExtra(PushMessageHandler.EXTRA_DELIVERY_ID))
        assertEquals(data["url"], tap.getStringExtra(PushMessageHandler.EXTRA_LAUNCH_URL))

        val click = Robolectric.buildActivity(PushClickActivity::class.java, tap).create().get()
        val next = shadowOf(click).nextStartedActivity
        assertEquals(DeepLinkActivity::class.java.name, next.component!!.className)
        assertEquals(data["url"], next.dataString)
        assertTrue(click.isFinishing)
        // The app is closed: the link waits for the start.
        val link = Robolectric.buildActivity(DeepLinkActivity::class.java, next).create().get()
        assertEquals(SplashActivity::class.java.name, shadowOf(link).nextStartedActivity.component!!.className)

        assertEquals(setOf(WorkInfo.State.SUCCEEDED), settle("push_ack"))
        assertEquals(listOf("dlv-1" to "delivered", "dlv-1" to "opened"),
            server.state.events.map { it.get("deliveryId").asString to it.get("type").asString })
        assertTrue(db.pushAckEventDao().loadBatch(10).isEmpty())
        until { Jivo.messages.value.orEmpty().any { it.text == "Ваш вопрос решён" } }
    }

    @Test
    fun aTapWithoutALinkOpensTheSplash() {
        val tap = Intent().putExtra(PushClickActivity.EXTRA_DELIVERY_ID, "dlv-4")
        val click = Robolectric.buildActivity(PushClickActivity::class.java, tap).create().get()
        assertEquals(SplashActivity::class.java.name, shadowOf(click).nextStartedActivity.component!!.className)
    }

    @Test
    fun acksStayInTheTableWhileThePushServiceIsUnreachable() {
        registered()
        server.stop()
        registrar.sendDeliveryAck("dlv-2", PushReceiptStatus.OPENED)
        assertTrue(WorkInfo.State.ENQUEUED in settle("push_ack"))
        assertEquals(listOf("dlv-2" to "opened"), db.pushAckEventDao().loadBatch(10).map { it.deliveryId to it.type })
    }

    @Test
    fun bindingTakesTheUserAndABadIdentityTokenIsDropped() {
        registered()
        val installId = store.getOrCreateInstallId()
        val token = server.state.issueIdentity("driver", 42L)
        registrar.bindUser("driver", 42L, token)
        assertEquals(setOf(WorkInfo.State.SUCCEEDED), settle("push_register"))
        assertEquals(42L, server.state.devices[installId]!!.getAsJsonObject("user").get("externalUserId").asLong)

        registrar.bindUser("driver", 42L, "stale")
        assertTrue(WorkInfo.State.FAILED in settle("push_register"))
        assertNull(store.userInfo)
        registrar.unbindUser()
        assertEquals(setOf(WorkInfo.State.SUCCEEDED), settle("push_register"))
        assertNull(server.state.devices[installId]!!.get("user"))
    }

    @Test
    fun aDriverSignedInByPhoneIsBoundToThisDevice() {
        registered()
        Paper.book().delete("token") // no fleet client left signed in by another test
        fun launch() = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).also { opened += it }.setup().get()
            .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        fun <T : Activity> next(from: Activity, type: Class<T>): T =
            Robolectric.buildActivity(type, shadowOf(from).nextStartedActivity.also { assertEquals(type.name, it.component!!.className) }).also { opened += it }.setup().get()
        shadowOf(launch()).nextStartedActivity // the first launch shows the intro
        val home = next(launch(), MainActivity::class.java)
        tap(home.findViewById<View>(ResourceIds.listDetailText)) // the sign-in link
        val screen = next(home, SignInActivityNew::class.java)
        tap(screen.findViewById(R.id.driverButton))
        tap(screen.findViewById(R.id.signInButton))
        screen.findViewById<EditText>(ResourceIds.textInputEdittextInput).setText("+7 (900) 123-45-67")
        tap(screen.findViewById(ResourceIds.positiveButton))
        until { screen.findViewById<View>(ResourceIds.form_first_input) != null }
        screen.findViewById<EditText>(ResourceIds.form_first_input).setText(server.state.smsOutbox["79001234567"]!!)
        until { shadowOf(screen).peekNextStartedActivity()?.component?.className == MainScreenActivity::class.java.name }

        // the identity token the server gave him at sign-in binds him (api/v1/devices/bind)
        until { server.state.devices[store.getOrCreateInstallId()]?.getAsJsonObject("user")?.get("externalUserId")?.asLong == 58922L }
    }

    companion object {
        private var port = 0
        private val chat = ChatServer().start()

        @BeforeClass
        @JvmStatic
        fun pointTheAppAtTheStandIn() {
            port = RoadServer.start().also { it.stop() }.port
            System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:$port/")
            System.setProperty(Jivo.BASE_URL_PROPERTY, chat.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun clearTheSetting() {
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
            System.clearProperty(Jivo.BASE_URL_PROPERTY)
            chat.stop()
        }
    }
}
