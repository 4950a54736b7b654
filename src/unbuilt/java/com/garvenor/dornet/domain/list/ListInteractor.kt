/*
 * Bridges list loading to ListRepository in two styles. loadData relays results through a
 * forwarding callback, while the description and availability lookups return RxJava Singles
 * directly. No state is held beyond the injected repository.
 */
package com.garvenor.dornet.domain.list

import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.api.model.DriverServiceWrappper
import com.garvenor.dornet.data.api.model.Message
import com.garvenor.dornet.data.api.model.Road
import com.garvenor.dornet.data.list.ListRepository
import io.reactivex.Single
import javax.inject.Inject

class ListInteractor @Inject constructor(val listRepository: ListRepository) {

    /**
     * serviceType may be null and is passed through as is. The callback receives a road list whose
     * entries may be null, plus a map from string keys to model lists that may themselves be null.
     */
    fun loadData(category: String, serviceType: String?, serviceId: Int, callback: ListRepository.ListCallback) {
        listRepository.loadData(category, serviceType, serviceId, object : ListRepository.ListCallback {
            override fun onError(throwable: Throwable?) {
                callback.onError(throwable)
            }

            override fun onDataLoaded(roads: ArrayList<Road?>, hashMap: HashMap<String, ArrayList<BaseModel>?>) {
                callback.onDataLoaded(roads, hashMap)
            }
        })
    }

    /**
     * Takes only the service id, so no category or type is needed here.
     */
    fun getServiceDescription(serviceId: Int): Single<DriverServiceWrappper> {
        return listRepository.getServiceDescription(serviceId)
    }

    /**
     * The three availability lookups take no arguments, and each yields a Message Single from its
     * own repository method.
     */
    fun getAvailableWasherInfo(): Single<Message> =
            listRepository.getAvailableWasherInfo()

    fun getAvailableStoreInfo(): Single<Message> =
            listRepository.getAvailableStoreInfo()

    fun getAvailableWashInfo(): Single<Message> =
            listRepository.getAvailableWashInfo()
}
