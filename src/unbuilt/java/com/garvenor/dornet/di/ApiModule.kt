/*
 * Dagger module that wires one OkHttp client, a default Gson and one Retrofit into the Api
 * service, then builds the list, history and auth repositories on top of them. Every binding
 * except the logging interceptor is @Singleton, so it is created once per component and shared by
 * every injection. Requests pass only through the logging interceptor and go to a base URL fixed
 * in code.
 */
package com.garvenor.dornet.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.garvenor.dornet.data.api.Api
import com.garvenor.dornet.data.auth.AuthRepository
import com.garvenor.dornet.data.database.dao.BonusDao
import com.garvenor.dornet.data.database.dao.DataDao
import com.garvenor.dornet.data.database.mapper.BonusMapper
import com.garvenor.dornet.data.database.mapper.DataMapper
import com.garvenor.dornet.data.history.HistoryRepository
import com.garvenor.dornet.data.list.ListRepository
import com.garvenor.dornet.utils.SharedPreferencesHelper
import dagger.Module
import dagger.Provides
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class ApiModule {

    @Provides
    internal fun provideNetworkInterceptors(): HttpLoggingInterceptor {

        val loggingInterceptor = HttpLoggingInterceptor()

        // NONE keeps the interceptor in the chain while logging nothing.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

        return loggingInterceptor
    }

    @Provides
    @Singleton
    internal fun provideOkHttpClient(loggingInterceptor: HttpLoggingInterceptor): OkHttpClient {

        // Zero idle connections means none is kept for reuse, and each timeout is 120 seconds,
        // taken from the constants below.
        return OkHttpClient.Builder()
            .connectionPool(ConnectionPool(0, 5, TimeUnit.MINUTES))
            .connectTimeout(CONNECT_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(loggingInterceptor)
            .build()
    }

    @Provides
    @Singleton
    internal fun provideGson(): Gson {

        // A default Gson with no custom type adapters, so JSON maps onto model fields by Gson's
        // standard rules.
        return GsonBuilder()
            .create()
    }

    @Provides
    @Singleton
    internal fun provideRetrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit {

        // Only the RxJava2 adapter is registered, so Api methods must return RxJava2 types, which
        // are subscribed on the io scheduler; the base URL is written here rather than configured.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory
                    .createWithScheduler(Schedulers.io())
            )
            .baseUrl("https://api.road-service.example")
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Singleton
    internal fun provideApi(retrofitBuilder: Retrofit): Api {

        return retrofitBuilder.create(Api::class.java)
    }

    @Provides
    @Singleton
    internal fun provideListRepository(api: Api, dataDao: DataDao, dataMapper: DataMapper): ListRepository {

        // ListRepository takes the mapper before the DAO, the reverse of this method's parameter
        // order.
        return ListRepository(api, dataMapper, dataDao)
    }

    @Provides
    @Singleton
    internal fun provideHistoryRepository(api: Api, dataDao: DataDao, dataMapper: DataMapper): HistoryRepository {

        return HistoryRepository(api, dataDao, dataMapper)
    }

    @Provides
    @Singleton
    internal fun provideAuthRepository(api: Api, dataDao: DataDao, dataMapper: DataMapper, bonusDao: BonusDao, bonusMapper : BonusMapper, sharedPreferencesHelper: SharedPreferencesHelper): AuthRepository {

        // AuthRepository also takes the mapper before the DAO, followed by the bonus DAO, the
        // bonus mapper and the preferences helper.
        return AuthRepository(api, dataMapper, dataDao, bonusDao, bonusMapper, sharedPreferencesHelper)
    }

    companion object {

        private const val CONNECT_TIMEOUT = 120
        private const val WRITE_TIMEOUT = 120
        private const val READ_TIMEOUT = 120
    }
}
