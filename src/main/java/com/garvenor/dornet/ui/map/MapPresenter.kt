package com.garvenor.dornet.ui.map

import com.zensalio.retailnavigator.di.activity.ActivityScope
import app.listeners.CancellableTask
import app.listeners.ResultCallback
import com.garvenor.dornet.base.AbstractBasePresenter
import com.garvenor.dornet.domain.map.MapInteractor
import javax.inject.Inject

/**
 * Holds a MapInteractor for MapView and declares no presenter methods of its own.
 */
@ActivityScope
class MapPresenter @Inject constructor(
    val mapInteractor: MapInteractor
) : AbstractBasePresenter<MapView>(), CancellableTask {

    /** The screen (a BaseActivity) hands itself in as its view, and takes it back when destroyed. */
    override fun execute(resultCallback: ResultCallback) = takeView(resultCallback as MapView)

    override fun start() = detachFromView()
}
