/*
 * Drives the main screen. Each method asks MainInteractor for data on the IO scheduler, switches
 * back to the main thread and reports to the view. The view is read with a safe call, so results
 * that arrive while no view is attached are dropped. getDriverData and changeDriverData both call
 * getUserData when they succeed, so they finish with onUserLoaded or onEmptyUser. The from string
 * is passed unchanged to the view so it can tell which caller asked.
 */
package com.garvenor.dornet.ui.main

import androidx.room.EmptyResultSetException
import com.zensalio.retailnavigator.di.activity.ActivityScope
import com.onesignal.OneSignal
import com.garvenor.dornet.base.AbstractBasePresenter
import com.garvenor.dornet.domain.main.MainInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.exceptions.CompositeException
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ActivityScope
class MainPresenter @Inject constructor(val mainInteractor: MainInteractor)
    : AbstractBasePresenter<MainView>()
{

    fun getUserData(from: String){
        mainInteractor.getUserData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val driver = it.driverId
                // The driver id is registered as the OneSignal external user id before the view is
                // told about the user.
                OneSignal.setExternalUserId(driver.toString())
                view?.onUserLoaded(it, from)
            },{
                // Room throws EmptyResultSetException when a query returns no row. The view treats
                // that case as an empty user, not as an error.
                when (it) {
                    is EmptyResultSetException -> {
                        view?.onEmptyUser(from)
                    }
                    else -> {
                        view?.onError(it)
                    }
                }
            })
    }

    fun getIndependentDriverMessage(){
        mainInteractor.getIndependentDriverMessage()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Reads the message member of the returned object as a string and shows it.
                view?.showIndependentDriverMessage(it["message"].asString)
            },{
                view?.onError(it)
            })
    }

    fun exitProfile(){
        mainInteractor.exitProfile()
    }

    fun getDriverData(from: String) {
        mainInteractor.getDriverData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                getUserData(from)
            },{
                when(it){
                    is CompositeException,is EmptyResultSetException ->{
                        view?.onEmptyUser(from)
                    }
                    else ->{
                        view?.onError(it)
                    }
                }

            })
    }

    fun changeDriverData(
        phone: String,
        firstName: String,
        secondName: String,
        patronymicName: String,
        tractorNum: String,
        trailerNum: String
    ){
        mainInteractor.changeDriverData(
            phone, firstName, secondName, patronymicName, tractorNum, trailerNum
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Error codes 2 and 3 arrive as a successful response but are shown as errors
                // using the result field. Any other code, for example 0, reloads the user with an
                // empty from.
                if (it.errorCode  == 3 || it.errorCode == 2){
                    view?.onError(it.result)
                }
                else{
                    getUserData("")
                }
            },{
                view?.onError(it)
            })
    }

    /**
     * Returns nothing. It only calls setFirstTime on the interactor.
     */
    fun isFirstTime() {
        mainInteractor.setFirstTime()
    }


}
