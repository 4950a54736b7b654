/*
 * Gives the splash screen two launch checks. isFirstLaunch returns the facade's isReady and
 * isLoggedIn returns its isAvailable, read fresh on each call.
 */
package com.garvenor.dornet.ui.viewmodels

import androidx.lifecycle.ViewModel
import app.auth.RepositoryFacade
import io.reactivex.disposables.CompositeDisposable

class SplashViewModel(private val splashInteractor: RepositoryFacade) : ViewModel() {


    private val disposables: CompositeDisposable = CompositeDisposable()

    fun isFirstLaunch(): Boolean {
        return splashInteractor.isReady
    }

    fun isLoggedIn(): Boolean {
        return splashInteractor.isAvailable
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
