/*
 * Callbacks through which DocsPresenter delivers one list from the documents response: acts,
 * transactions or reconcile acts.
 */
package com.garvenor.dornet.ui.client.docs

import com.garvenor.dornet.base.BaseView
import com.garvenor.dornet.data.api.model.Act
import com.garvenor.dornet.data.api.model.ReconcileAct
import com.garvenor.dornet.data.api.model.Transaction

interface DocsView : BaseView {
    fun docsLoaded(list: List<Act>)
    fun paysLoaded(list: List<Transaction>)
    fun actsLoaded(list : List<ReconcileAct>)
}
