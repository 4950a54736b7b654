/*
 * Presents list screen data: each public method asks ListInteractor for data and hands the result
 * to the attached view. loadData goes through a repository callback and sends loaded data to every
 * view in views, while the Rx methods fetch on the io scheduler and deliver on the main thread to
 * view. None of the methods reports an UnknownHostException, raised when a host name cannot be
 * resolved, to the view.
 */
package com.garvenor.dornet.ui.list

import android.util.Log

import com.zensalio.retailnavigator.di.activity.ActivityScope
import com.garvenor.dornet.base.AbstractBasePresenter
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.api.model.DriverServiceWrappper
import com.garvenor.dornet.data.api.model.Message
import com.garvenor.dornet.data.api.model.Road
import com.garvenor.dornet.data.list.ListRepository
import com.garvenor.dornet.domain.list.ListInteractor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.net.UnknownHostException

import javax.inject.Inject

@ActivityScope
class ListPresenter @Inject constructor(val listInteractor: ListInteractor) : AbstractBasePresenter<ListView>() {

    fun loadData(category: String, serviceType: String?, serviceId: Int) {
        Log.i(TAG, "loadData($category)")
        listInteractor.loadData(category, serviceType, serviceId, object : ListRepository.ListCallback {
            override fun onDataLoaded(roads: java.util.ArrayList<Road>, hashMap: HashMap<String, java.util.ArrayList<BaseModel>>) {
                // Success goes to every attached view, whereas the error branch below reaches only
                // view.
                views.forEach { it.onDataLoaded(roads, hashMap) }
            }

            override fun onError(t: Throwable?) {
                Log.i(TAG, "onError ${t?.message}")
                // Failed name lookups are only logged and kept off the screen; other errors go to
                // the view as the Throwable itself.
                if (t !is UnknownHostException){
                    view?.onError(t)
                }

            }
        })
    }

    fun getServiceData(serviceId: Int){
      listInteractor.getServiceDescription(serviceId)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe({ wrappper: DriverServiceWrappper ->
                 view?.onDriverServiceLoaded(wrappper.data)
              },{
                  // Here the view gets only the error's message text, not the Throwable as in
                  // loadData.
                  if(it !is UnknownHostException){
                      view?.onError(it.message)
                  }
              })
    }

    /**
     * getWashInfo, getWashNewInfo and getStoreInfo all deliver through onWashMessage, so the view
     * receives all three results through one callback; their error handlers pass nothing to the
     * view.
     */
    fun getWashInfo(){
        listInteractor.getAvailableWasherInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ message: Message ->
                    view?.onWashMessage(message)
                },{
                    if(it !is UnknownHostException){
                    }
                })
    }

    fun getWashNewInfo(){
        listInteractor.getAvailableWashInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ message: Message ->
                    view?.onWashMessage(message)
                },{
                    if(it !is UnknownHostException){
                    }
                })
    }

    fun getStoreInfo(){
        listInteractor.getAvailableStoreInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ message: Message ->
                    view?.onWashMessage(message)
                },{
                    if(it !is UnknownHostException){
                    }
                })
    }
}
