/*
 * The contract the detail screen implements on top of BaseView. Each callback delivers one piece
 * of loaded data (description, reviews, photos, services, driver services or the model itself) or
 * signals navigation or an error.
 */
package com.garvenor.dornet.ui.detail

import com.garvenor.dornet.base.BaseView
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.api.model.Description
import com.garvenor.dornet.data.api.model.DriverServiceResponse
import com.garvenor.dornet.data.api.model.Photos
import com.garvenor.dornet.data.api.model.Reviews
import com.garvenor.dornet.data.api.model.Services
import java.util.ArrayList

interface DetailView : BaseView {
    fun loadedDescription(description: Description)
    fun loadedAdditionalReviews(review: Reviews)
    fun showLocalServices()

    fun loadedServices(services: ArrayList<String>)
    fun loadedReviews(review: Reviews)
    fun goToMainScreen()
    fun loadedPhotos(photos: Photos)
    fun loadedDriverServices(services: Services)

    /**
     * Paired callbacks for the user request: success delivers a Float rating, and error carries
     * nothing.
     */
    fun getUserSuccess(rating: Float)
    fun getUserError()
    /**
     * The service id is passed along with the response, so the view can tell which service the
     * data belongs to.
     */
    fun onDriverServiceLoaded(response: DriverServiceResponse, serviceId: Int)
    fun loadedModel(model: BaseModel)
}
