package com.garvenor.dornet.data.favourites

import android.util.Log
import com.google.gson.JsonSyntaxException
import com.garvenor.dornet.data.api.Api
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.database.dao.DataDao
import com.garvenor.dornet.data.database.entity.FavouritePointsEntity
import com.garvenor.dornet.data.database.mapper.DataMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class FavouriteRepository @Inject constructor(
        val apiService: Api,
        val dataMapper: DataMapper,
        val dataDao: DataDao
) {

    fun loadData(callback: ListCallback) {
        // getUserModelEntity() is read twice. With no stored user, the driver id is empty and the
        // request is still sent.
        val driverId = if (dataDao.getUserModelEntity() != null) dataDao.getUserModelEntity().driverId.toString() else ""
        apiService.getFavourites(driverId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map { dataUnion ->
                    val list = ArrayList<BaseModel>()
                    // A missing category list throws here. That failure is not a
                    // JsonSyntaxException, so it falls back to the stored favourites.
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
                    for (store in dataUnion.stores!!) {
                        store.category = "Расходники"
                    }
                    // Categories are set before the items are added, so both the returned list and
                    // the saved entities carry them. The add order fixes the order of the result.
                    list.addAll(dataUnion.parkings!!)
                    list.addAll(dataUnion.washs!!)
                    list.addAll(dataUnion.tireServices!!)
                    list.addAll(dataUnion.tents!!)
                    list.addAll(dataUnion.shops!!)
                    list.addAll(dataUnion.stores!!)

                    val arrayList: ArrayList<FavouritePointsEntity> = ArrayList()
                    for (item in list) {
                        arrayList.add(dataMapper.mapToTFavouriteEntity(item))
                    }
                    // This runs after observeOn(main), so the insert happens on the main thread.
                    // If it fails, the error path returns local data.
                    dataDao.insertAllFavourites(arrayList)

                    list
                }
                .subscribe({ itemList ->
                    callback.onDataLoaded(itemList)
                }) { throwable ->
                    if (throwable is JsonSyntaxException) {
                        // Malformed JSON gives an empty list, not the stored favourites.
                        callback.onDataLoaded(ArrayList<BaseModel>())
                    } else {
                        // Fall back to the favourites stored locally
                        val list = ArrayList<BaseModel>()
                        // Network, null-list and insert failures all return whatever favourites
                        // were stored by the last successful load.
                        for (item in dataDao.findAllFavourites()){
                            list.add(dataMapper.mapFavouriteEntityToFavourite(item))
                        }

                        Log.i("localFavourites:", list.size.toString())
                        callback.onDataLoaded(list)
                    }
                }
    }

    /**
     * loadData reports every outcome through onDataLoaded and never calls onError.
     */
    interface ListCallback {
        fun onDataLoaded(list: ArrayList<BaseModel>)
        fun onError(throwable: Throwable)
    }
}
