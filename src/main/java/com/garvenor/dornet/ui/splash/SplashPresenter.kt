/*
 * Runs the splash interactor's first load and reports either the result or the error message to
 * the view, together with the first-time flag.
 */
package com.garvenor.dornet.ui.splash

import com.zensalio.retailnavigator.di.activity.ActivityScope
import com.garvenor.dornet.base.AbstractBasePresenter
import com.garvenor.dornet.domain.splash.SplashInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

@ActivityScope
class SplashPresenter @Inject
constructor(val splashInteractor: SplashInteractor) : AbstractBasePresenter<SplashView>() {

    // observeOn moves only the callbacks to the main thread. isFirstTime is read when the result
    // arrives, not when loading starts.
    fun loadData() {
        splashInteractor.firstLoad()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view?.onLoaded(it, splashInteractor.isFirstTime()) }) { view?.onError(it.message, splashInteractor.isFirstTime()) }
    }
}
