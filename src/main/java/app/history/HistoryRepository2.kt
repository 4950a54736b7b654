/*
 * Loads a driver's service history as an Rx Single, preferring the network and falling back to a
 * cached JSON copy. When online, the remote call runs on the IO scheduler. Its result is saved to
 * the cache and unwrapped on the main thread. Any error from the call, the unwrap or the cache
 * write switches to the cached copy. When offline, only the cache is read.
 */
package app.history

import app.api.ApiClient
import app.api.ApiService
import app.dao.RoadDao
import app.mapper.EntityMapper
import app.model.HistoryCacheEntity
import app.util.AppUtils
import com.google.gson.Gson
import com.garvenor.dornet.data.api.model.HistoryService
import com.garvenor.dornet.data.api.model.HistoryServiceData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxSingle
import android.content.Context

class HistoryRepository2(
    private val apiService: ApiService,
    private val dataDao: RoadDao,
    private val dataMapper: EntityMapper,
    private val ktorApi: ApiClient,
    private val gson: Gson,
    private val context: Context
) {
    private val disposables = CompositeDisposable()

    fun loadHistory(): Single<ArrayList<HistoryService>> {
        // If there is no status, the id is an empty string. The cache row then stores driverId 0,
        // because toIntOrNull returns null for "", while lookups still use "".
        val driverId = dataDao.getStatus()?.driverId?.toString().orEmpty()

        // Connectivity is checked once, when loadHistory is called, not when the Single is
        // subscribed.
        return if (AppUtils.isNetworkAvailable(context)) {
            // A failed Result makes getOrThrow throw, and the resulting Rx error reaches
            // onErrorResumeNext below.
            rxSingle { ktorApi.getServiceHistory(driverId) }
                .map { it.getOrThrow() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { historyData ->
                    // Cache the fresh response for offline use
                    dataDao.insertHistoryCache(
                        HistoryCacheEntity(
                            driverId = driverId.toIntOrNull() ?: 0,
                            cacheHistory = gson.toJson(historyData)
                        )
                    )
                    historyData.historyServices
                }
                .onErrorResumeNext { throwable ->
                    throwable.printStackTrace()
                    dataDao.getHistoryCache(driverId).map {
                         gson.fromJson(it.cacheHistory, HistoryServiceData::class.java).historyServices
                    }
                }

        } else {
            dataDao.getHistoryCache(driverId).map {
                gson.fromJson(it.cacheHistory, HistoryServiceData::class.java).historyServices
            }
        }
    }
}
