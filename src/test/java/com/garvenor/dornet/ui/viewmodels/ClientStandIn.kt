package com.garvenor.dornet.ui.viewmodels

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ApiClient
import com.garvenor.dornet.data.api.Api
import com.garvenor.dornet.data.api.model.ongoing.EmailLogin
import com.garvenor.dornet.ui.mainScreens.client.MainClientActivity
import com.garvenor.dornet.ui.splash.SplashActivity
import com.google.gson.Gson
import io.paperdb.Paper
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import server.RoadServer

/**
 * The fleet client's side against the backend stand-in: the server in-process with the app pointed at it, the
 * director of customer 501 signed in (in Paper as the sign-in stores them), and the client
 * home as the start opens it for that stored client, under the manifest's Application and its graph.
 */
class ClientStandIn {
    val server: RoadServer = RoadServer.start()

    init {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl)
        val api = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(server.baseUrl).build().create(Api::class.java)
        Paper.init(RuntimeEnvironment.getApplication())
        val signedIn = api.authorizeClientByEmail(EmailLogin("director@translog.example", "dornet2026")).blockingGet()
        Paper.book().write("full_access", "1")
        Paper.book().write("userId", "7001")
        Paper.book().write("token", signedIn["token"].asString)
        Paper.book().write("customerId", 501)
        Paper.book().write("identity_token", signedIn["identity_token"].asString)
    }

    /** The launcher, then the screen it starts (the client home), set up as the host does. */
    fun open(): MainClientActivity {
        var next: Intent
        do { // the first launch shows the intro
            val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            next = shadowOf(splash).nextStartedActivity
        } while (next.component!!.className != MainClientActivity::class.java.name)
        return Robolectric.buildActivity(MainClientActivity::class.java, next).also { opened += it }.setup().get()
    }

    /** The homes opened, closed at the end so that none stays the tracked activity. */
    val opened = ArrayList<org.robolectric.android.controller.ActivityController<MainClientActivity>>()

    /** The view model the screen holds (its graph's factory builds it on first use). */
    inline fun <reified T : ViewModel> model(activity: MainClientActivity): T = ViewModelProvider(activity)[T::class.java]

    fun stop() {
        opened.forEach { it.pause().stop().destroy() }
        // Paper's store outlives a test: the next test's start finds no client signed in
        listOf("full_access", "userId", "token", "customerId", "identity_token").forEach { Paper.book().delete(it) }
        server.stop()
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
    }

    /** The LiveData's values already handed to the test. */
    val seen = HashMap<LiveData<*>, Any?>()

    /** What the view model posts there next; fails when nothing new comes within 10 s. */
    inline fun <reified T> posted(live: LiveData<*>): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = live.value
            if (value != null && value !== seen[live]) {
                seen[live] = value
                return value as T
            }
            if (System.currentTimeMillis() > end) throw AssertionError("nothing new posted")
            Thread.sleep(10)
        }
    }

    /** Runs the main looper until [done] holds, read each time right after the looper ran (the screen as it is now), for at most 10 s. */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        shadowOf(Looper.getMainLooper()).idle()
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("not reached in 10 s")
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
