/*
 * Callback contract through which the history presenter delivers a loaded list of service visits.
 */
package com.garvenor.dornet.ui.historyService

import com.garvenor.dornet.base.BaseView
import com.garvenor.dornet.data.api.model.HistoryService

interface HistoryServiceView : BaseView {
    fun onDataLoaded(historyList: ArrayList<HistoryService>)
}
