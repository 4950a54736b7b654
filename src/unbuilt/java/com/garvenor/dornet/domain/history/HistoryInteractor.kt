/*
 * Loads history entries by giving the repository a forwarding callback, which relays errors and
 * the loaded HistoryService list to the caller's callback unchanged.
 */
package com.garvenor.dornet.domain.history

import com.garvenor.dornet.data.api.model.HistoryService
import com.garvenor.dornet.data.history.HistoryRepository
import javax.inject.Inject

class HistoryInteractor @Inject constructor(val historyRepository: HistoryRepository) {

    fun loadData(callback: HistoryRepository.ListCallback) {
        // The wrapper captures the caller's callback, so that callback stays referenced until the
        // repository calls back.
        historyRepository.loadData(object : HistoryRepository.ListCallback {
            override fun onError(throwable: Throwable?) {
                callback.onError(throwable)
            }

            override fun onDataLoaded(historyList: ArrayList<HistoryService>) {
                callback.onDataLoaded(historyList)
            }
        })
    }
}
