/*
 * Loads vehicle types for the filter screen. The stored token goes to FilterInteractor, the call
 * runs on the IO scheduler, and the result is turned into spinner items on the main thread for the
 * attached FilterView.
 */
package com.garvenor.dornet.ui.client.orders.filter

import android.annotation.SuppressLint

import androidx.room.EmptyResultSetException

import com.zensalio.retailnavigator.di.activity.ActivityScope
import com.garvenor.dornet.base.AbstractBasePresenter
import com.garvenor.dornet.data.api.model.local.SpinnerItem
import com.garvenor.dornet.domain.filter.FilterInteractor

import io.paperdb.Paper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import javax.inject.Inject

@ActivityScope
class FilterPresenter @Inject constructor(val filterInteractor: FilterInteractor) :
    AbstractBasePresenter<FilterView>() {

    @SuppressLint("CheckResult")
    fun getVehicleTypes() {
        // The !! throws if no "token" value has been written to Paper, so one must be stored
        // before this is called.
        filterInteractor.getVehicleTypes(
            Paper.book()
                .read<String>("token")!!
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                val list = ArrayList<SpinnerItem>()
                // A fixed id-999 entry is added first, ahead of every fetched type; three types
                // yield four items.
                list.add(SpinnerItem(999, "Выбрать"))
                it.types.forEach { formula ->
                    list.add(SpinnerItem(formula.id, formula.name))
                }

                view?.initVehicleTypes(list)

            }, {
                // An empty result is dropped silently, so the view is left unchanged.
                if (it !is EmptyResultSetException)
                    view?.onError(it)
            })
    }
}
