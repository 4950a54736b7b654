/*
 * Builds the networking objects that the repositories receive: interceptors, OkHttp clients, a
 * Gson that reads numeric flags as booleans, Retrofit instances that create ApiService, and the
 * Ktor-based ApiClient. Each request passes through the host, version and logging interceptors, in
 * that order, before it reaches the server. No method keeps state, and each call builds a new
 * object, so whether an instance is shared depends on how the caller caches it.
 */
package com.garvenor.dornet.di

import app.api.ApiClient
import android.content.Context
import app.api.ApiService
import app.dao.RoadDao
import app.dao.GiveawayDao
import app.driver.DriverRepository
import app.history.HistoryRepository2
import app.mapper.EntityMapper
import app.mapper.GiveawayMapper
import app.payment.SbpPaymentRepository
import app.roads.RoadRepository
import app.util.RatePreferences
import com.garvenor.dornet.notification.push.PushRegistrar
import com.garvenor.dornet.data.api.model.BooleanOrIntAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.ktor.client.HttpClient
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The network bindings of the application graph (app.resources.DaggerApplicationComponent calls them
 * through the Provide* factories of this package): two OkHttp/Retrofit stacks on one Gson, and the
 * Ktor client behind ApiClient. Both stacks go to [ApiClient.DEFAULT_HOST], or to the host that the
 * `dornet.api.base` setting names.
 */
class ApiModule {

    /**
     * Level NONE keeps the interceptor in the chain but logs nothing; raising the level here turns
     * on logging for every client built below.
     */
    fun provideLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }

    fun provideVersionInterceptor(): VersionInterceptor = VersionInterceptor()

    fun provideHostInterceptor(): HostInterceptor = HostInterceptor()

    /**
     * A pool of zero idle connections with a five-minute keep-alive means no connection is held
     * for reuse once it goes idle. Interceptors run in the order they are added, so host sees each
     * request first and logging sees it last, after the other two have changed it. Connect, read
     * and write each wait up to TIMEOUT seconds.
     */
    fun provideOkHttpClient(logging: HttpLoggingInterceptor, version: VersionInterceptor, host: HostInterceptor): OkHttpClient =
        OkHttpClient.Builder()
            .connectionPool(ConnectionPool(0, 5, TimeUnit.MINUTES))
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(host)
            .addInterceptor(version)
            .addInterceptor(logging)
            .build()

    /**
     * Builds a second, separate OkHttpClient configured exactly like provideOkHttpClient, with its
     * own connection pool.
     */
    fun provideCachedClient(logging: HttpLoggingInterceptor, version: VersionInterceptor, host: HostInterceptor): OkHttpClient =
        provideOkHttpClient(logging, version, host)

    /** The server sends some flags as true/false and others as 0/1. */
    fun provideGson(): Gson = GsonBuilder()
        .registerTypeAdapter(Boolean::class.javaPrimitiveType, BooleanOrIntAdapter())
        .registerTypeAdapter(Boolean::class.javaObjectType, BooleanOrIntAdapter())
        .create()

    /**
     * Retrofit tries the call adapter factories in the order they were added. RxJava2 return types
     * are subscribed on the io scheduler, while RxJava3 types fall to the second factory, which
     * runs the call on whichever thread subscribes.
     */
    fun provideRetrofit(client: OkHttpClient, gson: Gson): Retrofit = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .baseUrl(ApiClient.baseUrl(ApiClient.DEFAULT_HOST))
        .client(client)
        .build()

    /**
     * Identical to provideRetrofit, so this instance has the same base URL, converter and
     * adapters.
     */
    fun provideDevRetrofit(client: OkHttpClient, gson: Gson): Retrofit = provideRetrofit(client, gson)

    fun provideApi(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

    /**
     * Creates the same ApiService interface as provideApi; the two differ only in the Retrofit
     * instance passed in.
     */
    fun provideLegacyApi(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

    /**
     * Calls provideGson directly, so the Ktor client and ApiClient each get a fresh Gson with the
     * same Boolean adapters instead of an injected instance.
     */
    fun provideKtorClient(): HttpClient = ApiClient.createHttpClient(provideGson())

    fun provideKtorApi(client: HttpClient): ApiClient = ApiClient(client, provideGson())

    /** The signed-in driver's session and data. */
    fun provideDriverRepository(context: Context, api: ApiService, dao: RoadDao, mapper: EntityMapper, bonusDao: GiveawayDao,
                              bonusMapper: GiveawayMapper, preferences: RatePreferences, ktorApi: ApiClient,
                              pushRegistrar: PushRegistrar): DriverRepository =
        DriverRepository(context, api, mapper, dao, bonusDao, bonusMapper, preferences, ktorApi, pushRegistrar)

    /** Roads and their points, cached in the database. */
    fun provideRoadRepository(api: ApiService, dao: RoadDao, mapper: EntityMapper, ktorApi: ApiClient, context: Context): RoadRepository =
        RoadRepository(api, mapper, dao, ktorApi, context)

    /** The driver's service history (a singleton of the graph). */
    fun provideHistoryRepository(api: ApiService, dao: RoadDao, mapper: EntityMapper, gson: Gson, context: Context, ktorApi: ApiClient): HistoryRepository2 =
        HistoryRepository2(api, dao, mapper, ktorApi, gson, context)

    /** The fleet client's SBP payments. */
    fun provideSbpPaymentRepository(ktorApi: ApiClient): SbpPaymentRepository = SbpPaymentRepository(ktorApi)

    companion object {
        // Seconds, applied alike to the connect, read and write timeouts.
        private const val TIMEOUT = 120L
    }
}
