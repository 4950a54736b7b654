package com.garvenor.dornet.ui.map

import com.zensalio.retailnavigator.di.activity.ActivityScope
import com.garvenor.dornet.base.AbstractBasePresenter
import com.garvenor.dornet.domain.map.MapInteractor
import javax.inject.Inject

/**
 * Holds a MapInteractor for MapView and declares no presenter methods of its own.
 */
@ActivityScope
class MapPresenter @Inject constructor(
    val mapInteractor: MapInteractor
) : AbstractBasePresenter<MapView>() {

}
