package com.garvenor.dornet.ui.viewmodels

import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.RuntimeEnvironment
import app.api.ApiClient
import app.dao.Dao
import app.mapper.EntityMapper
import com.garvenor.dornet.data.api.Api
import com.garvenor.dornet.data.api.model.ongoing.EmailLogin
import com.garvenor.dornet.data.database.AppDatabase
import com.google.gson.Gson
import io.paperdb.Paper
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import server.RoadServer

/**
 * The fleet client's side against the backend stand-in: the server in-process, the Retrofit Api
 * the repositories call, and the director of customer 501 signed in (token and customerId in Paper
 * as the sign-in stores them). Requests run on the calling thread.
 */
class ClientStandIn {
    val server: RoadServer = RoadServer.start()
    val api: Api
    val mapper = EntityMapper()
    val dao: Dao

    init {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl)
        api = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(ApiClient.baseUrl("https://api.company.example")).build().create(Api::class.java)
        val context = RuntimeEnvironment.getApplication()
        dao = AppDatabase.build(context).roadDao()
        Paper.init(context)
        Paper.book().write("token", api.authorizeClientByEmail(EmailLogin("director@translog.example", "dornet2026")).blockingGet()["token"].asString)
        Paper.book().write("customerId", 501)
    }

    fun stop() {
        server.stop()
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /** The LiveData's values already handed to the test. */
    val seen = HashMap<LiveData<*>, Any?>()

    /** What the view model posts there next (calls on the Ktor client answer on another thread). */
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
}
