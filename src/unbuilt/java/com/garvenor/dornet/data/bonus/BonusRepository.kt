/*
 * Fetches driver, bonus, bonus-type, unused-bonus and canteen data from Api. Successful results
 * are written to BonusDao or DataDao. When a call fails with an unknown host or a timeout, the
 * same model is rebuilt from those stored rows instead. Every driver-scoped call first reads the
 * stored driver record to get driverId, so that record must already be saved. Lunch activations
 * that fail offline are queued as NonactivatedBonusEntity rows with their points deducted locally.
 * activateBonuses later replays that queue through activateNonactiveBonus and deletes each row
 * once its call returns.
 */
package com.garvenor.dornet.data.bonus

import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.Api
import com.garvenor.dornet.data.api.model.BonusLunchResponse
import com.garvenor.dornet.data.api.model.BonusModel
import com.garvenor.dornet.data.api.model.BonusType
import com.garvenor.dornet.data.api.model.BonusTypes
import com.garvenor.dornet.data.api.model.Canteen
import com.garvenor.dornet.data.api.model.CanteenModel
import com.garvenor.dornet.data.api.model.ChangeDriver
import com.garvenor.dornet.data.api.model.UnionModel
import com.garvenor.dornet.data.api.model.UnusedBonus
import com.garvenor.dornet.data.api.model.UnusedBonusModel
import com.garvenor.dornet.data.api.model.UserModel
import com.garvenor.dornet.data.database.dao.BonusDao
import com.garvenor.dornet.data.database.dao.DataDao
import com.garvenor.dornet.data.database.entity.NonactivatedBonusEntity
import com.garvenor.dornet.data.database.mapper.BonusMapper
import com.garvenor.dornet.data.database.mapper.DataMapper
import io.reactivex.Observable
import io.reactivex.Single
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.inject.Inject

class BonusRepository @Inject constructor(
  val apiService: Api,
  val bonusDao: BonusDao,
  val bonusMapper: BonusMapper,
  val dataDao: DataDao,
  val dataMapper: DataMapper
) {


  /* METHODS FROM API */

  fun getBonus(): Single<BonusModel> {
    // The fetched bonus is saved under driverId, which is read again from dataDao.userModelEntity
    // inside map rather than taken from the flatMap's user.
    return dataDao.findUserModelEntity()
      .flatMap { apiService.getBonus(it.driverId.toString()) }
      .map {
        // A response with a null bonus becomes an error. That error is not a network type, so the
        // branch below replaces it with the fixed-message Throwable rather than the cached value.
        if (it.bonus != null) {
          bonusDao.insert(bonusMapper.mapBonusUserModelToEntity(it.bonus, dataDao.userModelEntity.driverId.toString()))
        } else {
          throw Throwable()
        }
        it
      }
      .onErrorResumeNext {
        // Only unknown-host and timeout failures read the cached bonus row. Every other error,
        // including the null-bonus Throwable above, becomes a new Throwable with a fixed message.
        if (it is UnknownHostException || it is TimeoutException || it is SocketTimeoutException) {
          bonusDao
            .findBonus()
            .map { b -> bonusMapper.mapBonusUserEntityToModel(b) }
            .map { a -> BonusModel(a) }
        } else {
          throw Throwable("Ошибка")
        }
      }

  }

  fun getDriverData(): Single<UserModel> {
    return dataDao.findUserModelEntity()
      .flatMap { apiService.getDriverData(it.driverId.toString()) }
      .map {
        // Each successful fetch overwrites the stored driver record, which is the same record the
        // offline branch reads back.
        dataDao.insert(dataMapper.mapToUserModelEntity(it))
        it
      }
      .onErrorResumeNext {
        // Only these network types fall back to the stored driver record; any other error passes
        // through unchanged.
        if (it is UnknownHostException || it is TimeoutException || it is SocketTimeoutException)
          dataDao.findUserModelEntity().map { a ->
            dataMapper.mapUserModelEntityToUserModel(a)
          }
        else
          throw it
      }
  }

  fun getBonusTypes(): Single<BonusTypes> {
    // Unlike the driver-scoped calls, this needs no stored driver. Each returned type is cached
    // one by one.
    return apiService.getBonusTypes()
      .map {
        if (it.bonustypes != null) {
          for (i in it.bonustypes.indices) {
            val i2 = it.bonustypes[i]
            bonusDao.insert(bonusMapper.mapBonusModelToEntity(i2))
          }
        } else {
          throw Throwable()
        }
        // The response's bonus field is filled from the locally stored balance string.
        // bonusDao.bonus must therefore return a row whose bonus parses as an integer, or toInt
        // throws.
        it.bonus = (bonusDao.bonus.bonus).toInt()
        it
      }
      .onErrorResumeNext {
        if (it is UnknownHostException || it is TimeoutException || it is SocketTimeoutException) {
          bonusDao
            .findBonusTypes()
            .map { a ->
              run {
                val list = ArrayList<BonusType>()
                for (entity in a) {
                  list.add(bonusMapper.mapBonusEntityToModel(entity))
                }
                // The offline result pairs every cached type with the same locally stored balance.
                BonusTypes(list, (bonusDao.bonus.bonus).toInt())
              }
            }
        } else {
          throw Throwable("Ошибка")
        }
      }
  }

  fun getUnusedBonus(): Single<UnusedBonusModel> {
    return dataDao.findUserModelEntity()
      .flatMap { apiService.getUnusedBonus(it.driverId.toString()) }
      .map {
        // Each unused bonus is stored with the mapper's "isSend" argument and the current
        // driverId.
        if (it.bonusesList != null) {
          for (i in it.bonusesList.indices) {
            val i2 = it.bonusesList[i]
            val bonusUserModel = bonusMapper
              .mapUnusedBonusModelToEntity(
                i2,
                "isSend",
                dataDao.userModelEntity.driverId.toString()
              )
            bonusDao.insert(bonusUserModel)
          }
        } else {
          throw Throwable()
        }
        it
      }
      .onErrorResumeNext {
        if (it is UnknownHostException || it is TimeoutException || it is SocketTimeoutException) {
          bonusDao
            .findUnusedBonus(dataDao.userModelEntity.driverId.toString())
            .map { a ->
              run {
                val list = ArrayList<UnusedBonus>()
                // The offline list holds the server-reported unused bonuses first, then the lunch
                // bonuses queued locally by activateLunchBonus, both for the same driverId.
                val nonactivatedBonuses = bonusDao.findUnactivatedBonuses(dataDao.userModelEntity.driverId.toString())
                for (entity in a) list.add(bonusMapper.mapUnusedBonusEntityToModel(entity))
                for (entity in nonactivatedBonuses) list.add(bonusMapper.mapNonactiveBonusEntityToModel(entity))
                UnusedBonusModel(list)
              }
            }
        } else {
          throw Throwable("Ошибка")
        }
      }
  }

  fun getCanteenList(): Single<CanteenModel> {
    return apiService
      .getCanteenList()
      .map {
        // Canteens are not written to the database here, so the offline branch can only return
        // canteen rows already present in BonusDao.
        if (it.canteens != null) {
          it
        } else throw Throwable()
      }
      .onErrorResumeNext {
        if (it is UnknownHostException || it is TimeoutException || it is SocketTimeoutException) {
          bonusDao
            .findCanteens()
            .map { a ->
              run {
                val list = ArrayList<Canteen>()
                for (entity in a) list.add(bonusMapper.mapCanteenEntityToModel(entity))
                CanteenModel(list)
              }
            }
        } else {
          throw Throwable("Ошибка")
        }
      }
  }

  fun activateLunchBonus(bonusType: BonusType): Single<BonusLunchResponse> {
    return dataDao.findUserModelEntity()
      .flatMap { apiService.activateBonus(it.driverId.toString(), bonusType.typeId) }
      .map { it }
      .onErrorResumeNext {
        // Offline activation is recorded locally only when the stored balance covers the type's
        // cost.
        if (it is UnknownHostException || it is TimeoutException || it is SocketTimeoutException) {
          val driverId = dataDao.userModelEntity.driverId.toString()
          val bonusUserEntity = bonusDao.bonus
          // Example: with balance "50" and cost "30", 30 <= 50, so the balance is saved as "20"
          // and a queued row holding the type name is inserted. The caller still gets an error.
          // With cost "60", nothing is stored.
          if (bonusType.bonusPoints.toInt() <= (bonusUserEntity.bonus).toInt()) {
            // Offline: keep the bonus locally so it can be activated later
            val nonactivatedBonus = NonactivatedBonusEntity(0, bonusType.typeName, driverId)
            bonusUserEntity.bonus = (bonusUserEntity.bonus.toInt() - bonusType.bonusPoints.toInt()).toString()
            bonusDao.insert(bonusUserEntity)
            bonusDao.insert(nonactivatedBonus)
            // The Single fails even after queuing, so callers see the offline message rather than
            // a BonusLunchResponse.
            throw Throwable("Ошибка об отсутствие интернета")
          } else
            throw Throwable("Не хватает баллов")
        } else
          throw Throwable("Ошибка")
      }
  }

  /**
   * first throws NoSuchElementException if no cached type has this name, which fails that row's
   * activation.
   */
  private fun activateNonactiveBonus(id: Int, typeName: String): Single<UnionModel> {
    // id is the queued row's own key; the type id sent comes from the cached bonus type of that
    // name.
    return dataDao.findUserModelEntity()
      .flatMap { user ->
        bonusDao.findBonusTypes()
          .flatMap { types -> apiService.activateBonus(user.driverId.toString(), types.first { it.typeName == typeName }.typeId) }
      }
      .map { response -> UnionModel(response, id) }
  }

  fun activateBonuses(): Single<List<BonusLunchResponse>> {
    // The queue is read when activateBonuses is called, not on subscription. flatMap can
    // interleave the activations, so result order may differ from queue order. One failing
    // activation fails the whole Single, but rows already deleted stay deleted.
    return Observable
      .fromIterable(bonusDao.findUnactivatedBonuses(dataDao.userModelEntity.driverId.toString()))
      .flatMap { nonActBonus -> activateNonactiveBonus(nonActBonus.id, nonActBonus.typeName).toObservable() }
      .map {
        // A queued row is deleted only after its server activation has returned.
        bonusDao.deleteUnactivatedBonus(it.id)
        it.bonusLunch
      }
      .toList()
  }

  fun changeDriverData(tractorNum: String, trailerNum: String): Single<ChangeDriver> {
    // Name, surname, fatherName and phone come from the stored record. Only the tractor and
    // trailer numbers come from the caller.
    val driver = dataDao.userModelEntity
    return apiService.changeDriverData(
      driver.driverId.toString(),
      driver.name,
      driver.surname,
      driver.fatherName,
      driver.phone,
      tractorNum,
      trailerNum
    ).map { it }
  }

  fun isDriverRegistered(): Boolean {
    // Registration here means only that a driver record is stored in DataDao.
    return dataDao.userModelEntity != null
  }

  fun getIndependentDriverMessage(): Single<JsonObject> {
    // driverId is read when this method is called, before any subscription.
    return apiService
      .getIndependentDriverMessage(
        dataDao.userModelEntity.driverId.toString()
      )
      .map { it }
  }

}
