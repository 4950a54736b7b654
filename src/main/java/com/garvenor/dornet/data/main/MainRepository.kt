/*
 * Syncs a driver's points and road data from the API into the local database through the DAO. It
 * also passes a few single requests straight through to the API. load() fetches one combined
 * response, flattens its lists, maps each item to an entity and inserts it, then chains eight road
 * requests one after another, storing each batch before the next starts. The other loaders read
 * the driver id from the stored status, call the API and return its Single untouched. The
 * first-run flag comes from preferences, and the user comes from the DAO.
 */
package com.garvenor.dornet.data.main

import com.garvenor.dornet.data.api.Api
import com.garvenor.dornet.data.api.model.AgreementText
import com.garvenor.dornet.data.api.model.Aligment
import com.garvenor.dornet.data.api.model.Parking
import com.garvenor.dornet.data.api.model.ParkingData
import com.garvenor.dornet.data.api.model.Roads
import com.garvenor.dornet.data.api.model.Shop
import com.garvenor.dornet.data.api.model.Store
import com.garvenor.dornet.data.api.model.Tent
import com.garvenor.dornet.data.api.model.RenleTo
import com.garvenor.dornet.data.api.model.RenleToData
import com.garvenor.dornet.data.api.model.Tires
import com.garvenor.dornet.data.api.model.UnionData
import com.garvenor.dornet.data.api.model.UserModel
import com.garvenor.dornet.data.api.model.Wash
import com.garvenor.dornet.data.api.model.WashData
import app.dao.RoadDao
import app.mapper.EntityMapper
import com.garvenor.dornet.utils.SharedPreferencesHelper

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

import javax.inject.Inject

class MainRepository @Inject constructor(
    val apiService: Api,
    val dataMapper: EntityMapper,
    val dataDao: RoadDao,
    val sharedPreferencesHelper: SharedPreferencesHelper
) {

    /**
     * The emitted value carries nothing, because the last map returns Unit. Success only means
     * that every fetch and insert finished. Any failure stops the chain, and rows inserted before
     * the failure stay in the database.
     */
    fun load(): Single<Any> {
        // The id is read from the DAO when load() is called, not when the Single is subscribed. It
        // falls back to "0" when there is no status or no driverId, while the other loaders fall
        // back to "".
        val id = dataDao.getStatus()?.driverId?.toString() ?: "0"
        val observable: Single<Any> = apiService.getAll(id)
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext { v: Throwable ->
                if (v is UnknownHostException  || v is TimeoutException || v is SocketTimeoutException) {
                    // Only errors from getAll pass through this handler, because it sits before
                    // the later steps. Failures from road requests or DAO calls reach the
                    // subscriber with their original type. Host and timeout errors are replaced by
                    // one fixed message.
                    Single.error<UnionData>(Throwable("Отсутствует интернет"))
                } else {
                    // Every other getAll error is rewrapped as a plain Throwable that keeps only
                    // the message, so its exception type and cause are lost.
                    Single.error(Throwable(v.message))
                }
            }
            .map { data: UnionData ->
                val array: ArrayList<Any> = arrayListOf()
                // Each !! throws if that list is null, which fails the Single before anything is
                // inserted. The append order here only sets the order of the inserts below.
                array.addAll(data.tireServices!!)
                array.addAll(data.parkings!!)
                array.addAll(data.washs!!)
                array.addAll(data.tents!!)
                array.addAll(data.shops!!)
                array.addAll(data.aligments!!)
                array.addAll(data.tires!!)
                // A null stores list also makes this cast throw.
                array.addAll(data.stores as List<Store>)
                return@map array
            }
            .map { data: ArrayList<Any> ->
                for (i in data.indices) {
                    // Each item gets its own insert call with a one-element list. For example, 3
                    // parkings and 2 washes lead to 5 DAO calls.
                    when (data[i]) {
                        is Parking -> {
                            dataDao.insertParkings(arrayListOf(dataMapper.toParkingEntity(data[i] as Parking)))
                        }
                        is Wash -> {
                            dataDao.insertWashes(arrayListOf(dataMapper.toWashEntity(data[i] as Wash)))
                        }
                        is Tent -> {
                            dataDao.insertTents(arrayListOf(dataMapper.toTentEntity(data[i] as Tent)))
                        }
                        is Shop -> {
                            dataDao.insertShops(arrayListOf(dataMapper.toShopEntity(data[i] as Shop)))
                        }
                        is Store -> {
                            dataDao.insertStores(arrayListOf(dataMapper.toStoreEntity(data[i] as Store)))
                        }
                        is Tires -> {
                            dataDao.insertTires(arrayListOf(dataMapper.toTiresEntity(data[i] as Tires)))
                        }
                        is Aligment -> {
                            dataDao.insertAlignments(arrayListOf(dataMapper.toAlignmentEntity(data[i] as Aligment)))
                        }
                        else -> {
                            // Anything not matched above is cast to RenleTo, so a new list
                            // type added in the first map needs its own branch here, or the cast
                            // throws and fails the whole Single.
                            dataDao.insertTireServices(arrayListOf(dataMapper.toRenleToEntity(data[i] as RenleTo)))
                        }
                    }
                }
            }

            .flatMap { return@flatMap apiService.getParkingRoads() }

            .map { data: Roads ->
                for (i in 0 until data.roads.size) {
                    // Each flatMap ignores its Unit input and starts its request only after the
                    // previous map has written all its rows. The road lists therefore load one at
                    // a time, not in parallel.
                    dataDao.insertParkingRoad(dataMapper.toParkingRoadEntity(data.roads[i]))
                }
            }

            .flatMap { return@flatMap apiService.getTireRoads() }

            .map { data: Roads ->
                for (i in 0 until data.roads.size) {
                    // Roads from getTireRoads are stored as RenleTo roads.
                    dataDao.insertRenleToRoad(dataMapper.toRenleToRoadEntity(data.roads[i]))
                }
            }

            .flatMap { return@flatMap apiService.getWashRoads() }

            .map { data: Roads ->
                for (i in 0 until data.roads.size) {
                    dataDao.insertWashRoad(dataMapper.toWashRoadEntity(data.roads[i]))
                }
            }

            .flatMap { return@flatMap apiService.getTentRoads() }

            .map { data: Roads ->
                for (i in 0 until data.roads.size) {
                    dataDao.insertTentRoad(dataMapper.toTentRoadEntity(data.roads[i]))
                }
            }

            .flatMap { return@flatMap apiService.getShopRoads() }

            .map { data: Roads ->
                for (i in 0 until data.roads.size) {
                    dataDao.insertShopRoad(dataMapper.toShopRoadEntity(data.roads[i]))
                }
            }

            .flatMap { return@flatMap apiService.getStoreRoads() }

            .map { data: Roads ->
                for (i in 0 until data.roads.size) {
                    dataDao.insertStoreRoad(dataMapper.toStoreRoadEntity(data.roads[i]))
                }
            }

            .flatMap { return@flatMap apiService.getTireNEwRoads() }

            .map { data: Roads ->
                for (i in 0 until data.roads.size) {
                    // Roads from getTireNEwRoads are stored as new tire roads, a separate table
                    // from the RenleTo roads above.
                    dataDao.insertNewTireRoad(dataMapper.toNewTireRoadEntity(data.roads[i]))
                }
            }

            .flatMap { return@flatMap apiService.getAignmentsRoads() }

            .map { data: Roads ->
                for (i in 0 until data.roads.size) {
                    dataDao.insertAlignmentRoad(dataMapper.toAlignmentRoadEntity(data.roads[i]))
                }
            }

        // Nothing is fetched or written until the caller subscribes.
        return observable
    }

    /**
     * No scheduler or error mapping is applied here, so the caller picks the threads and handles
     * network errors. The same holds for the two loaders below.
     */
    fun loadParkingData(): Single<ParkingData> {
        val id = dataDao.getStatus()?.driverId?.toString() ?: ""
        return apiService.getAllParking(id)
    }

    fun loadWashData(): Single<WashData> {
        val id = dataDao.getStatus()?.driverId?.toString() ?: ""
        return apiService.getAllWash(id)
    }

    fun loadRenleToData(): Single<RenleToData>{
        val id = dataDao.getStatus()?.driverId?.toString() ?: ""
        return apiService.getAllRenleTo(id)
    }

    fun isFirstTime(): Boolean {
        return sharedPreferencesHelper.isFirstTime()
    }

    fun getAgreement(): Single<AgreementText> {
        return apiService.getAgreementData()
    }

    fun getUser(): Single<UserModel> {
        // The user is read from the local database through getNext and mapped to a UserModel, with
        // no network call.
        return dataDao.getNext()
            .map { dataMapper.toUserModel(it) }
    }
}
