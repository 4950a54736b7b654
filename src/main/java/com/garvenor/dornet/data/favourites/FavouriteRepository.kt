/*
 * Fetches the current driver's favourite places from the API on an io thread. It labels each item
 * with a fixed category string according to the group it came from, merges all groups into one
 * list, and saves them locally as entities. The list then goes to the callback on the main thread.
 * If the request or processing fails, a JSON parse error yields an empty list and any other error
 * yields the favourites saved earlier, so the callback only ever receives data through
 * onDataLoaded.
 */
package com.garvenor.dornet.data.favourites

import android.util.Log
import com.google.gson.JsonSyntaxException
import com.garvenor.dornet.data.api.Api
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.api.model.Store
import app.dao.RoadDao
import app.mapper.EntityMapper
import app.model.FavouritePointsEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class FavouriteRepository @Inject constructor(
        val apiService: Api,
        val dataMapper: EntityMapper,
        val dataDao: RoadDao
) {

    fun loadData(callback: ListCallback) {
        // The driver id becomes an empty string when no status record is stored, and the request
        // is still sent with it.
        val driverId = if (dataDao.getStatus() != null) dataDao.getStatus().driverId.toString() else ""
        apiService.getFavourites(driverId)
                .subscribeOn(Schedulers.io())
                .map { dataUnion ->
                    val list = ArrayList<BaseModel>()
                    // Each group is asserted non-null, so a response missing any group throws
                    // here, and onErrorReturn then serves the locally saved favourites instead.
                    for (parking in dataUnion.parkings!!) {
                        parking.category = "Парковки"
                    }
                    for (wash in dataUnion.washs!!) {
                        wash.category = "Мойки"
                    }
                    for (renleTo in dataUnion.tireServices!!) {
                        renleTo.category = "Шиномонтажи"
                    }
                    for (tent in dataUnion.tents!!) {
                        tent.category = "Ремонт тентов"
                    }
                    for (shop in dataUnion.shops!!) {
                        shop.category = "Омывающая жидкость"
                    }
                    for (store in dataUnion.stores as List<Store>) {
                        store.category = "Расходники"
                    }
                    // The merged list keeps this group order: parkings, washes, tire services,
                    // tents, shops, stores.
                    list.addAll(dataUnion.parkings!!)
                    list.addAll(dataUnion.washs!!)
                    list.addAll(dataUnion.tireServices!!)
                    list.addAll(dataUnion.tents!!)
                    list.addAll(dataUnion.shops!!)
                    list.addAll(dataUnion.stores as List<Store>)

                    val arrayList: ArrayList<FavouritePointsEntity> = ArrayList()
                    for (item in list) {
                        arrayList.add(dataMapper.toFavouriteEntity(item))
                    }
                    // This runs before observeOn(main), so the insert happens on the io thread.
                    // If it fails, the error path returns local data.
                    dataDao.insertFavouritePoints(arrayList)

                    // The callback gets the API models, not the entities just stored.
                    list
                }
                .onErrorReturn { throwable ->
                    if (throwable is JsonSyntaxException) {
                        // Malformed JSON gives an empty list rather than the local copy.
                        ArrayList<BaseModel>()
                    } else {
                        // Fall back to the favourites stored locally
                        val list = ArrayList<BaseModel>()
                        for (item in dataDao.getFavouritePoints()){
                            list.add(dataMapper.fromFavouriteEntity(item))
                        }

                        Log.i("localFavourites:", list.size.toString())
                        list
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { itemList ->
                    callback.onDataLoaded(itemList)
                }
    }

    interface ListCallback {
        fun onDataLoaded(list: ArrayList<BaseModel>)
        fun onError(throwable: Throwable?)
    }
}
