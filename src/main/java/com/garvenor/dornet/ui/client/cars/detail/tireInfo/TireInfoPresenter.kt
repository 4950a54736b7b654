/*
 * Loads one page of tire work records for a tire and hands them to the attached TireInfoView. The
 * request runs on the IO scheduler and its outcome is delivered on the main thread.
 */
package com.garvenor.dornet.ui.client.cars.detail.tireInfo

import android.util.Log

import androidx.room.EmptyResultSetException

import com.zensalio.retailnavigator.di.activity.ActivityScope
import com.garvenor.dornet.base.AbstractBasePresenter
import com.garvenor.dornet.data.api.model.RenleToResponse
import com.garvenor.dornet.domain.tire.TireInfoInteractor

import io.paperdb.Paper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@ActivityScope
class TireInfoPresenter @Inject constructor(
    val tireInfoInteractor: TireInfoInteractor
) :
    AbstractBasePresenter<TireInfoView>() {

    fun getTireWorks(tireId: Int, page: Int) {
        val params = HashMap<String, String>()
        params["sort_type"] = "desc"

        // Needs "token" and "customerId" already saved in the default Paper book; if either is
        // missing, !! throws before any request starts.
        tireInfoInteractor.getTireWorks(
            Paper.book().read<String>("token")!!,
            Paper.book().read<Int>("customerId")!!,
            tireId,
            page,
            params
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val tireResponse = it as RenleToResponse
                Log.i("tireResponse: ", tireResponse.toString())
                view!!.onDataLoaded(tireResponse.services)

            }, {
                // EmptyResultSetException is dropped silently; other errors reach onError only
                // while a view is attached.
                if (it !is EmptyResultSetException)
                    view?.onError(it)


            })

    }

}
