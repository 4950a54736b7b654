package app.roads

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import app.api.ApiClient
import app.api.ApiService
import com.garvenor.dornet.data.api.Api
import com.garvenor.dornet.data.database.AppDatabase
import app.dao.Rows
import com.google.gson.Gson
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import server.RoadServer
import java.io.Closeable

/**
 * The point screens' tests: the road-service stand-in on a free loopback port, the app's three clients pointed at
 * it by the setting, the database as the program builds it, and both RxJava main threads on the calling thread.
 */
class PointsBackend : Closeable {
    val server = RoadServer.start()
    val gson = Gson()
    val context: Application = RuntimeEnvironment.getApplication()
    val db = AppDatabase.build(context)
    val dao = db.roadDao()
    private val retrofit = run {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl)
        io.reactivex.android.plugins.RxAndroidPlugins.setMainThreadSchedulerHandler { io.reactivex.schedulers.Schedulers.trampoline() }
        io.reactivex.rxjava3.android.plugins.RxAndroidPlugins.setMainThreadSchedulerHandler { io.reactivex.rxjava3.schedulers.Schedulers.trampoline() }
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .baseUrl(ApiClient.baseUrl("https://api.road-service.example"))
            .build()
    }
    val api: Api = retrofit.create(Api::class.java)
    val apiService: ApiService = retrofit.create(ApiService::class.java)
    val ktorApi = ApiClient(ApiClient.createHttpClient(gson), gson)

    /** The driver the seed data knows, signed in as the app stores it (the user row and the preference). */
    fun signIn(driverId: Int = 58922) {
        dao.insertUser(Rows.user(driverId, "Петров"))
        android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit().putString("driver_id", "$driverId").commit()
    }

    override fun close() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        io.reactivex.android.plugins.RxAndroidPlugins.reset()
        io.reactivex.rxjava3.android.plugins.RxAndroidPlugins.reset()
        server.stop()
        db.close()
    }

    companion object {
        /** Runs the main looper until the LiveData holds a value (posted from a worker thread), for at most 10 s. */
        fun <T> LiveData<T>.await(): T {
            val end = System.currentTimeMillis() + 10_000
            while (value == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            return value ?: throw AssertionError("nothing posted")
        }
    }
}
