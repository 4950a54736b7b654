/*
 * Loads the current driver's review history, using the network first and a local cache as a
 * fallback. When online, the remote result is saved to the cache as JSON under the driver id and
 * its reviews are returned. Any error while fetching, unwrapping or writing the cache switches to
 * reading the cache. When offline, the cache is read directly.
 */
package app.reviews

import com.garvenor.dornet.data.api.model.Review
import android.content.Context
import app.api.ApiClient
import app.api.ApiService
import app.dao.RoadDao
import app.mapper.EntityMapper
import app.model.ReviewCache
import app.util.AppUtils
import io.reactivex.Single
import com.google.gson.Gson
import com.garvenor.dornet.data.api.model.Reviews
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.rx2.rxSingle

class ReviewRepository(
    private val apiService: ApiService,
    private val dataDao: RoadDao,
    private val dataMapper: EntityMapper,
    private val gson: Gson,
    val ktorApi: ApiClient,
    private val context: Context,
) {

    private val reviewBuffer = CompositeDisposable()

    fun fetchReviews(): Single<ArrayList<Review>> {
        val status = dataDao.getStatus()
        var driverId = ""
        if (status != null) {
            driverId = status.driverId.toString()
        }

        // Connectivity is checked once, when the Single is built, not when it is subscribed.
        if (AppUtils.isNetworkAvailable(context)) {
            return rxSingle {
                ktorApi.getReviewsHistory(driverId)
            }
            .map { it!!.getOrThrow() }
            .map { fetchReviewRemote ->
                dataDao.insertReviewsCache(
                    ReviewCache(
                        dataDao.getStatus()?.driverId ?: 0,
                        gson.toJson(fetchReviewRemote)
                    )
                )
               fetchReviewRemote.reviews
            }
            .onErrorResumeNext {
                it.printStackTrace()
                // The fallback reads the cache with the id captured above. The write reads the
                // status again and uses 0 when it is absent, so the two keys can differ.
                return@onErrorResumeNext dataDao.getReviewsCache(driverId).map {
                    return@map gson.fromJson(it.cacheReviews, Reviews::class.java).reviews
                }
            }
        }

        return dataDao.getReviewsCache(driverId).map {
            return@map gson.fromJson(it.cacheReviews, Reviews::class.java).reviews
        }
    }
}
