/*
 * Loads all map points for the stored customer, tags each group with a short category code, and
 * gives the view only the points whose code equals the requested type. The request runs on the io
 * scheduler, while tagging, merging and filtering run on the main thread. Results and errors go to
 * the attached MapView.
 */
package com.garvenor.dornet.ui.client.map

import com.zensalio.retailnavigator.di.activity.ActivityScope
import com.garvenor.dornet.base.AbstractBasePresenter
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.domain.mapclient.MapClientInteractor
import io.paperdb.Paper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import javax.inject.Inject

@ActivityScope
class MapPresenter @Inject constructor(val mapClientInteractor: MapClientInteractor) : AbstractBasePresenter<MapView>() {
    fun getPoints(type: String) {
        // The token and customerId are read from Paper storage before the request is built. If
        // either is missing, !! throws here in the caller instead of reaching onError.
        mapClientInteractor.getPoints(Paper.book().read<String>("token")!!, Paper.book().read<Number>("customerId")!!.toInt())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { baseModel ->
                    val mList = ArrayList<BaseModel>()
                    // Any null group in the response throws inside map and is delivered to
                    // onError, so no points are shown.
                    for (parking in baseModel.parkings!!) {
                        parking.category = "p"
                    }
                    for (wash in baseModel.washes!!) {
                        wash.category = "w"
                    }
                    for (renleTo in baseModel.tireServices!!) {
                        renleTo.category = "t"
                    }
                    for (tent in baseModel.tents!!) {
                        tent.category = "r"
                    }
                    for (shop in baseModel.shops!!) {
                        shop.category = "s"
                    }
                    for (store in baseModel.stores as List<BaseModel>) {
                        store.category = "store"
                    }
                    for (mailpoint in baseModel.mailpoints!!) {
                        mailpoint.category = "m"
                    }

                    // Points are merged in a fixed group order, and the filtered result keeps that
                    // order.
                    mList.addAll(baseModel.parkings!!)
                    mList.addAll(baseModel.washes!!)
                    mList.addAll(baseModel.tireServices!!)
                    mList.addAll(baseModel.tents!!)
                    mList.addAll(baseModel.shops!!)
                    mList.addAll(baseModel.stores as List<BaseModel>)
                    mList.addAll(baseModel.mailpoints!!)

                    mList
                }
                .subscribe({ mList ->
                    val tmp = ArrayList<BaseModel>()

                    // Every call fetches all groups and keeps one of them. For example, type "w"
                    // yields only the washes, and an unknown code yields an empty list.
                    for (item in mList)
                        if (item.category == type)
                            tmp.add(item)

                    view?.onPointLoaded(tmp)
                }) { t -> view?.onError(t) }

    }

}
