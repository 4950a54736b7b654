/*
 * Fetches a customer's mail addresses and mailboxes. Each method reads the token and customerId
 * from Paper, queries MailInteractor on the IO scheduler and hands the list to MailView on the
 * main thread. Both methods follow the same error rule: EmptyResultSetException is ignored and any
 * other error goes to onError.
 */
package com.garvenor.dornet.ui.client.orders.mail

import android.annotation.SuppressLint
import android.util.Log

import androidx.room.EmptyResultSetException

import com.zensalio.retailnavigator.di.activity.ActivityScope
import com.garvenor.dornet.base.AbstractBasePresenter
import com.garvenor.dornet.domain.mail.MailInteractor

import io.paperdb.Paper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@ActivityScope
class MailPresenter @Inject constructor(val mailInteractor: MailInteractor) :
    AbstractBasePresenter<MailView>() {

    fun addAddress() {

    }

    @SuppressLint("CheckResult")
    fun getMailAddresses() {
        // Either !! throws if token or customerId is missing. customerId is read as any Number and
        // narrowed with toInt().
        mailInteractor.getMailAddresses(
            Paper.book()
                .read<String>("token")!!,
        Paper.book()
            .read<Number>("customerId")!!.toInt()
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.i("response: ", it.toString())
                view?.showAddresses(it)
            }, {
                if (it !is EmptyResultSetException)
                    view?.onError(it)
            })
    }

    @SuppressLint("CheckResult")
    fun getMailBoxes() {
        // Uses the same inputs as getMailAddresses, so the same stored values must be present.
        mailInteractor.getMailBoxes(
            Paper.book()
                .read<String>("token")!!,
            Paper.book()
            .read<Number>("customerId")!!.toInt()
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.i("response: ", it.toString())
                view?.showMailBoxes(it)
            }, {
                if (it !is EmptyResultSetException)
                    view?.onError(it)
            })
    }
}
