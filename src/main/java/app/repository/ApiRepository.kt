/*
 * Sends a rating and text review for a BaseModel through one of several API calls, chosen by a
 * category key, using the driver id from the status that RoadDao returns. ApiService calls return
 * a Single directly, while ApiClient suspend calls are wrapped with rxSingle. Every resulting
 * Single then passes through verifyResult, so a response that carries an error message is
 * delivered as an error.
 */
package app.repository

import app.api.ApiClient
import app.api.ApiService
import app.dao.RoadDao
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.api.model.Result
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle

class ApiRepository(
    private val apiService: ApiService,
    private val dataDao: RoadDao,
    val ktorApi: ApiClient
){

    fun requestByCategory(
        baseModel: BaseModel,
        rate: String,
        text: String,
        category: String
    ): Single<Result> {
        // Stays null when no status is stored in branches without their own fallback, and the
        // return statement then turns that into an error Single.
        var single: Single<Result>? = null
        when(category){
            "store" ->{
                // The status is read when the Single is built, so this lookup runs on the calling
                // thread rather than at subscription.
                val status = dataDao.getStatus()
                status?.let { single = apiService.leaveStoreReview(baseModel.id, it.driverId, rate, text) }
                single ?: let {
                    single = Single.error(Exception())
                }
            }
            "p" -> {
                val status = dataDao.getStatus()
                // The suspend call only runs once the Single is subscribed, and anything
                // getOrThrow throws is emitted as the Single's error.
                status?.let { single = rxSingle { ktorApi.sendReview(baseModel.id, it.driverId, rate, text) }.map { it.getOrThrow() }.map { it } }
            }
            "v" -> {
                val status = dataDao.getStatus()
                status?.let { single = apiService.postReview(baseModel.id, it.driverId, rate, text) }
                single ?: let {
                    single = Single.error(Exception())
                }
            }
            "s" -> {
                val status = dataDao.getStatus()
                status?.let { single = rxSingle { ktorApi.submitReview(baseModel.id, it.driverId, rate, text) }.map { it.getOrThrow() }.map { it } }
            }
            "t" -> {
                val status = dataDao.getStatus()
                status?.let { single = rxSingle { ktorApi.leaveTireReview(baseModel.id, it.driverId, rate, text) }.map { it.getOrThrow() as Result }.map { it } }
            }
            "r" -> {
                val status = dataDao.getStatus()
                status?.let { single = rxSingle { ktorApi.leaveReview(baseModel.id, it.driverId, rate, text) }.map { it.getOrThrow() }.map { it } }
            }
            "w" -> {
                val status = dataDao.getStatus()
                status?.let { single = rxSingle { ktorApi.leaveWashReview(baseModel.id, it.driverId, rate, text) }.map { it.getOrThrow() }.map { it } }
            }
            else -> {
                println("category was wrong: $category")
                single = Single.error(Exception())
            }
        }
        // An exception thrown by verifyResult inside map becomes the Single's error, whichever
        // branch built it.
        return single?.map { verifyResult(it) } ?: Single.error(Exception())
    }

    // Fails when the response carries a non-empty error message.
    private fun verifyResult(result: Result): Result {
        // A null error skips this block, and the result is returned unchanged.
        result.error?.let {
            if(it.isEmpty()) return result
            throw Exception(result.error)
        }
        return result
    }

}
