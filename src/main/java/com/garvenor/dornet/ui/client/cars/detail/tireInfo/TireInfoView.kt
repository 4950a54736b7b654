/*
 * Screen contract for receiving the tire service records once they are loaded.
 */
package com.garvenor.dornet.ui.client.cars.detail.tireInfo

import com.garvenor.dornet.base.BaseView
import com.garvenor.dornet.data.api.model.ServiceTire

interface TireInfoView : BaseView {
    fun onDataLoaded(tireWorks: List<ServiceTire>)
}
