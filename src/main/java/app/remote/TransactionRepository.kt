/*
 * Passes the token, offset and RequestAct to ApiService.fetchTransactions and returns the response
 * unchanged as a raw Gson JsonObject in a Single.
 */
package app.remote

import io.reactivex.Single

import app.api.ApiService
import app.dao.RoadDao
import app.mapper.EntityMapper
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.ongoing.RequestAct

class TransactionRepository(
    private val apiService: ApiService,
    private val dataMapper: EntityMapper,
    private val dataDao: RoadDao
) {


    fun getTransactions(
        token: String,
        offset: Int,
        requestAct: RequestAct
    ): Single<JsonObject> {

        return apiService.fetchTransactions(token, offset, requestAct).map {
            return@map it
        }
    }

}
