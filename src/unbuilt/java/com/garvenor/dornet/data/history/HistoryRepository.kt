/*
 * Requests the current driver's service history on an io thread and delivers the result on the
 * main thread. The historyServices list goes to onDataLoaded, and any failure goes to onError.
 */
package com.garvenor.dornet.data.history

import com.garvenor.dornet.data.api.Api
import com.garvenor.dornet.data.api.model.HistoryService
import com.garvenor.dornet.data.database.dao.DataDao
import com.garvenor.dornet.data.database.mapper.DataMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class HistoryRepository @Inject constructor(
        val apiService: Api,
        val dataDao: DataDao,
        val dataMapper: DataMapper
) {

    private lateinit var historyList: ArrayList<HistoryService>

    fun loadData(callback: ListCallback) {
        // Uses an empty driver id when no user record is stored.
        val driverId = if (dataDao.getUserModelEntity() != null) dataDao.getUserModelEntity().driverId.toString() else ""
        apiService.getHistoryServices(driverId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ dataUnion ->
                    callback.onDataLoaded(dataUnion.historyServices!!)
                }) { throwable ->
                    callback.onError(throwable)
                }
    }

    /**
     * loadData calls onError when the request fails.
     */
    interface ListCallback {
        /**
         * Receives the response's historyServices list, which is asserted non-null before the
         * call.
         */
        fun onDataLoaded(historyList: ArrayList<HistoryService>)
        fun onError(throwable: Throwable)
    }
}
