package com.garvenor.dornet.ui.splash

import com.garvenor.dornet.base.BaseView

interface SplashView : BaseView {
    /**
     * isFirstTime is read from the interactor when the load finishes.
     */
    fun onLoaded(it: Any, isFirstTime: Boolean)
    fun onError(message: String?, isFirstTime: Boolean)
}
