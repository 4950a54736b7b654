package app.servicedetail

import app.listeners.ResultCallback
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.api.model.DriverServiceResponse
import com.garvenor.dornet.data.api.model.Photos
import com.garvenor.dornet.data.api.model.Reviews

/**
 * The point detail screen as ServiceDetailPresenter reports to it (named by the presenter, written nowhere). onError
 * takes a message, or a string resource id for the no-network and no-reviews texts.
 */
interface ServiceDetailView : ResultCallback {
    fun showDetail(model: BaseModel)
    fun onDetailError()
    fun showPhotos(photos: Photos)
    fun showReviews(reviews: Reviews)
    fun addReviews(reviews: Reviews)
    fun showServices(services: ArrayList<*>)
    fun showDriverServices(services: List<*>)
    fun showServiceData(data: DriverServiceResponse, serviceId: Int)
    fun showRating(rating: Float)
    fun onUserNotFound()
    fun onAddedToFavorites()
    fun onError(message: String?)
    fun onError(messageId: Int)
}
