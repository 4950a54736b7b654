/*
 * Presenter for the order detail screen that loads an order and sends confirm or reject actions
 * for the order and its additional work through OrderDetailInteractor. Each method reads the
 * session token, and for actions also the customerId, from the default Paper book, runs the
 * interactor call on the io scheduler and delivers the result on the Android main thread. Results
 * go to the attached OrderDetailVIew through showOrderDetail, orderUpdated or onError, and are
 * dropped when no view is attached. An EmptyResultSetException never reaches the view.
 */
package com.garvenor.dornet.ui.client.orders.detail

import androidx.room.EmptyResultSetException
import com.zensalio.retailnavigator.di.activity.ActivityScope
import com.garvenor.dornet.base.AbstractBasePresenter
import com.garvenor.dornet.domain.orders.OrderDetailInteractor
import io.paperdb.Paper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ActivityScope
class OrderDetailPresenter @Inject constructor(
    val orderDetailInteractor: OrderDetailInteractor
) : AbstractBasePresenter<OrderDetailVIew>() {

    /**
     * A missing or null stored token becomes an empty string, so the interactor is still called
     * with an empty token rather than the method stopping here.
     */
    fun loadData(type: String, orderId: Int) {
        orderDetailInteractor.getOrderDetail(
            token = Paper.book().read("token", "") ?: "",
            type = type,
            orderId = orderId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.showOrderDetail(it)
            }, {
                // Unlike the action methods, the whole throwable is passed to onError rather than
                // only its message.
                if (it !is EmptyResultSetException) view?.onError(it)
            })
    }

    /**
     * A missing customerId is sent as 0, and on success the view gets a fixed confirmation text.
     */
    fun confirmOrder(type: String, orderId: Int) {
        orderDetailInteractor.confirmOrder(
            token = Paper.book().read("token", "") ?: "",
            type = type,
            orderId = orderId,
            customerId = Paper.book().read("customerId", 0) ?: 0
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.orderUpdated("Заказ подтвержден")
            }, {
                if (it !is EmptyResultSetException) view?.onError(it.message)
            })
    }

    fun rejectOrder(type: String, orderId: Int) {
        orderDetailInteractor.rejectOrder(
            token = Paper.book().read("token", "") ?: "",
            type = type,
            orderId = orderId,
            customerId = Paper.book().read("customerId", 0) ?: 0
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.orderUpdated("Заказ отклонен")
            }, {
                if (it !is EmptyResultSetException) view?.onError(it.message)
            })
    }

    /**
     * serviceName is used only in the success message shown to the user and is not sent to the
     * interactor.
     */
    fun confirmAdditionalOrder(type: String, orderId: Int, serviceName: String) {
        orderDetailInteractor.confirmAdditionalOrder(
            token = Paper.book().read("token", "") ?: "",
            type = type,
            orderId = orderId,
            customerId = Paper.book().read("customerId", 0) ?: 0
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.orderUpdated("Доп. работа $serviceName подтверждена")
            }, {
                if (it !is EmptyResultSetException) view?.onError(it.message)
            })
    }

    fun rejectAdditionalOrder(type: String, orderId: Int, serviceName: String) {
        orderDetailInteractor.rejectAdditionalOrder(
            token = Paper.book().read("token", "") ?: "",
            type = type,
            orderId = orderId,
            customerId = Paper.book().read("customerId", 0) ?: 0
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.orderUpdated("Доп. работа $serviceName отклонена")
            }, {
                if (it !is EmptyResultSetException) view?.onError(it.message)
            })
    }
}
