/*
 * Callback the filter presenter uses to pass the view its vehicle-type spinner entries.
 */
package com.garvenor.dornet.ui.client.orders.filter

import com.garvenor.dornet.base.BaseView
import com.garvenor.dornet.data.api.model.local.SpinnerItem

import java.util.ArrayList

interface FilterView : BaseView {
    fun initVehicleTypes(list: ArrayList<SpinnerItem>)
}
