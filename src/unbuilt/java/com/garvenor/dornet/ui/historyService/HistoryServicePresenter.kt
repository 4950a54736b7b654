/*
 * Loads the service history through HistoryInteractor and hands the outcome to attached views. A
 * loaded list goes to every view in views, while a failure is logged under TAG and passed to
 * onError of view. Nothing loads until loadData is called, and results come back through the
 * HistoryRepository.ListCallback it passes in.
 */
package com.garvenor.dornet.ui.historyService

import android.util.Log

import com.zensalio.retailnavigator.di.activity.ActivityScope
import com.garvenor.dornet.base.AbstractBasePresenter
import com.garvenor.dornet.data.api.model.HistoryService
import com.garvenor.dornet.data.history.HistoryRepository
import com.garvenor.dornet.domain.history.HistoryInteractor

import javax.inject.Inject

@ActivityScope
class HistoryServicePresenter @Inject constructor(val historyInteractor: HistoryInteractor) :
        AbstractBasePresenter<HistoryServiceView>() {

    fun loadData() {
        historyInteractor.loadData(object : HistoryRepository.ListCallback {
            override fun onDataLoaded(historyList: ArrayList<HistoryService>) {
                views.forEach {
                    it.onDataLoaded(historyList)
                }
            }

            override fun onError(throwable: Throwable?) {
                Log.i(TAG, "onError ${throwable?.message}")
                view?.onError(throwable)
            }
        })
    }
}
