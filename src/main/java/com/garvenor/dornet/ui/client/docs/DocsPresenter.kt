/*
 * Fetches the customer's documents with the stored token and customer id, then hands one part of
 * the result to the view, chosen by type.
 */
package com.garvenor.dornet.ui.client.docs

import android.util.Log

import androidx.room.EmptyResultSetException

import com.zensalio.retailnavigator.di.activity.ActivityScope
import com.garvenor.dornet.base.AbstractBasePresenter
import com.garvenor.dornet.data.api.model.ResultX
import com.garvenor.dornet.domain.docs.DocsInteractor

import io.paperdb.Paper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@ActivityScope
class DocsPresenter @Inject constructor(val docsInteractor: DocsInteractor) : AbstractBasePresenter<DocsView>() {

    fun getDocs(type: Int) {
        // Both values must already be stored, because !! throws if either one is missing.
        val token: String = Paper.book().read<String>("token")!!
        val customerId: Int = Paper.book().read<Int>("customerId")!!
        docsInteractor.getDocs(token, customerId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ it: ResultX ->
                Log.i("docsResponse: ", it.toString())
                // Every type sends the same request. Type 1 gets acts, 2 gets transactions and 3
                // gets reconcile acts, while any other type delivers nothing.
                when (type) {
                    1 -> view?.docsLoaded(it.acts)
                    2 -> view?.paysLoaded(it.transactions)
                    3 -> view?.actsLoaded(it.reconcileActs)
                }
            }, {
                // An empty result set is dropped silently, and any other error goes to the view.
                if (it !is EmptyResultSetException) {
                    view?.onError(it)
                }
            })
    }
}
