/*
 * Callbacks a list screen receives from its presenter: loaded roads with a string-keyed map of
 * model lists, driver service details, and a message.
 */
package com.garvenor.dornet.ui.list

import com.garvenor.dornet.base.BaseView
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.api.model.DriverServiceResponse
import com.garvenor.dornet.data.api.model.Message
import com.garvenor.dornet.data.api.model.Road

interface ListView: BaseView {
    fun onDataLoaded(roadList: ArrayList<Road>, hashMap: HashMap<String, ArrayList<BaseModel>>)
    fun onDriverServiceLoaded(data: DriverServiceResponse)
    fun onWashMessage(message: Message)
}
