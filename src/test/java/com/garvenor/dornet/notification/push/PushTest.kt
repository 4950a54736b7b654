package com.garvenor.dornet.notification.push

import android.app.Application
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import app.push.ComponentProvider
import app.push.PushServiceInjector
import com.garvenor.dornet.data.database.AppDatabase
import com.garvenor.dornet.notification.PushService
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pushservice.PushServices
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.RoadServer

/** The DI graph's part for these tests: the service component injects the push handler. */
class PushTestApp : Application(), GeneratedComponentManager<Any> {
    lateinit var handler: PushMessageHandler

    override fun generatedComponent(): Any = object : GeneratedComponent, ServiceComponentManager.ServiceComponentBuilderEntryPoint {
        override fun serviceComponentBuilder() = object : ServiceComponentBuilder {
            override fun service(service: Service) = this
            override fun build(): ServiceComponent = object : ServiceComponent, PushServiceInjector {
                override fun injectPushService(pushService: PushService) {
                    PushServices.injectPushService(pushService, handler)
                }
            }
        }
    }
}

/** Push received, acknowledged and the device registered, against the push service stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PushTestApp::class)
class PushTest {
    private val app = RuntimeEnvironment.getApplication() as PushTestApp
    private val server = RoadServer.start()
    private val api = Retrofit.Builder().baseUrl(server.baseUrl).client(OkHttpClient())
        .addConverterFactory(GsonConverterFactory.create()).build().create(PushService2::class.java)
    private val db = AppDatabase.build(app)
    private val store = PushStore(app)
    private val registrar = PushRegistrar(app, store, db.pushAckEventDao())

    init {
        FirebaseApp.initializeApp(app)
        val factory = object : WorkerFactory() {
            override fun createWorker(context: Context, name: String, params: WorkerParameters): ListenableWorker =
                if (name == PushAckWorker::class.java.name) PushAckWorker(context, params, api, db.pushAckEventDao(), store, registrar)
                else PushRegisterWorker(context, params, api, store, registrar, ComponentProvider())
        }
        WorkManager.initialize(app, Configuration.Builder().setExecutor(executor).setTaskExecutor(executor).setWorkerFactory(factory).build())
        app.handler = PushMessageHandler(app, registrar, store)
    }

    @After
    fun tearDown() {
        // No retry left waiting on the main looper for a later test.
        WorkManager.getInstance(app).cancelAllWork().result.get()
        server.stop()
        db.close()
        // WorkManager keeps its instance in statics; each test's application starts its own.
        listOf("sDefaultInstance", "sDelegatedInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
    }

    private companion object {
        // One for every test's WorkManager: late tasks of an earlier test's instance still find it running.
        val executor = Executors.newSingleThreadExecutor()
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
        app.handler.onNewToken("fcm-token-1")
        assertEquals(setOf(WorkInfo.State.SUCCEEDED), settle("push_register"))
    }

    @Test
    fun messageIsShownAcknowledgedAndItsTapOpensTheClickActivity() {
        registered()
        val service = Robolectric.buildService(PushService::class.java).create().get()
        val data = mapOf("_dlv" to "dlv-1", "title" to "Заказ подтверждён", "body" to "Мойка, заказ 5",
            "url" to "dornet://client/order?id=5&category=wash")
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("title", "не push-service") }))

        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Заказ подтверждён", shown.extras.getString("android.title"))
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(PushMessageHandler.CLICK_ACTIVITY, tap.component!!.className)
        assertEquals("dlv-1", tap.getStringExtra(PushMessageHandler.EXTRA_DELIVERY_ID))
        assertEquals(data["url"], tap.getStringExtra(PushMessageHandler.EXTRA_LAUNCH_URL))


        assertEquals(setOf(WorkInfo.State.SUCCEEDED), settle("push_ack"))
        assertEquals(listOf("dlv-1" to "delivered"),
            server.state.events.map { it.get("deliveryId").asString to it.get("type").asString })
        assertTrue(db.pushAckEventDao().loadBatch(10).isEmpty())
    }

    @Test
    fun acksStayInTheTableWhileThePushServiceIsUnreachable() {
        registered()
        server.stop()
        registrar.sendDeliveryAck("dlv-2", PushReceiptStatus.OPENED)
        assertEquals(setOf(WorkInfo.State.ENQUEUED), settle("push_ack"))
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
}
