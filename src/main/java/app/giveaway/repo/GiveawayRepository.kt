/*
 * Fetches giveaway, prize, ticket, bonus and driver data through the ktor client. Each suspend
 * call is wrapped in an RxJava Single with rxSingle, and its Result is unwrapped with getOrThrow
 * so that failures travel as Single errors. The driver id that most calls need comes from
 * dataDao.getStatus() when the method is called, or from the model emitted by dataDao.getNext().
 * Successful responses for join, active giveaways, bonus info and the user are written through the
 * Room DAOs. On network-type exceptions, several methods answer from those cached rows instead.
 * Most other errors are replaced by a new Throwable with a fixed message rather than the original
 * exception.
 */
package app.giveaway.repo

import android.content.Context
import androidx.room.EmptyResultSetException
import app.api.ApiClient
import app.api.ApiService
import app.dao.RoadDao
import app.dao.GiveawayDao
import app.mapper.EntityMapper
import app.mapper.GiveawayMapper
import app.model.DriverTypeInfo
import app.model.GiveawayInfoEntity
import app.util.Logger
import com.garvenor.dornet.data.api.model.ActiveGiveaway
import com.garvenor.dornet.data.api.model.ActiveGiveawaysModel
import com.garvenor.dornet.data.api.model.ActiveGiveawaysResult
import com.garvenor.dornet.data.api.model.AvailablePrizesModel
import com.garvenor.dornet.data.api.model.BonusLunchResponse
import com.garvenor.dornet.data.api.model.BonusModel
import com.garvenor.dornet.data.api.model.BonusType
import com.garvenor.dornet.data.api.model.ChangeDriver
import com.garvenor.dornet.data.api.model.GiveawayCountdownModel
import com.garvenor.dornet.data.api.model.GiveawayInfoModel
import com.garvenor.dornet.data.api.model.GiveawayPrizesModel
import com.garvenor.dornet.data.api.model.GiveawayTicketsModel
import com.garvenor.dornet.data.api.model.LotteryResponse
import com.garvenor.dornet.data.api.model.UserModel
import io.reactivex.Single
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.rx2.rxSingle

class GiveawayRepository(
    private val apiService: ApiService,
    private val apiServiceDebug: ApiService,
    private val bonusDao: GiveawayDao,
    private val bonusMapper: GiveawayMapper,
    private val dataDao: RoadDao,
    private val dataMapper: EntityMapper,
    val ktorApi: ApiClient,
    private val context: Context
) {

    /**
     * Asks the server whether one giveaway is available and caches the answer under giveawayId,
     * storing the availability flag as the string "true" or "false".
     */
    fun join(giveawayId: String): Single<LotteryResponse> {
        // With no status row or no driverId, the empty string is still sent as the id.
        val id = dataDao.getStatus()?.driverId?.toString() ?: ""
        // The token is read from Paper's default book when join is called, not when the returned
        // Single is subscribed.
        val key = io.paperdb.Paper.book().read<String>("token") ?: ""
        return rxSingle { ktorApi.isGiveawayAvailable(key, id, giveawayId) }
            .map { it.getOrThrow() }
            .map { response ->
                bonusDao.insertGiveawayInfo(
                    GiveawayInfoEntity(
                        giveawayId,
                        response.result?.url ?: "",
                        if (response.result?.availability == true) "true" else "false"
                    )
                )
                // The cache write runs inside map, so an exception from insertGiveawayInfo also
                // reaches onErrorResumeNext. A non-network exception there yields the code -1
                // response even though the server call succeeded.
                response
            }
            .onErrorResumeNext { t ->
                when (t) {
                    is UnknownHostException, is TimeoutException,
                    is SocketTimeoutException, is SocketException -> {
                        // On a network failure, the answer comes from the cached row for this
                        // giveaway, and only the first row of the list is used.
                        bonusDao.findGiveawayInfo(giveawayId)
                            .map { infoList ->
                                if (infoList.isNotEmpty()) {
                                    val info = bonusMapper.toGiveawayInfo(infoList.first())
                                    // Code 0 marks an answer rebuilt from cache, and its third
                                    // field is always empty.
                                    LotteryResponse(0, LotteryResponse.ResultData(info.availability, info.url, ""))
                                } else {
                                    // Code -1 with availability false means no cached row existed.
                                    // The else branch below returns the same value for every other
                                    // error.
                                    LotteryResponse(-1, LotteryResponse.ResultData(false, "", ""))
                                }
                            }
                    }
                    else -> {
                        // Only the exception class name and message are logged, without a stack
                        // trace.
                        Logger.logInfo(
                            "BonusRepository",
                            "${t::class.java.name} occured: ${t.message}"
                        )
                        Single.just(LotteryResponse(-1, LotteryResponse.ResultData(false, "", "")))
                    }
                }
            }
    }

    fun getInfoAboutGiveaway(giveawayId: String): Single<GiveawayInfoModel> {
        val id = dataDao.getStatus()?.driverId?.toString() ?: ""
        return rxSingle { ktorApi.fetchGiveawayInfo(id, giveawayId) }
            .map { it.getOrThrow() }
    }

    fun getActiveGiveaways(): Single<ActiveGiveawaysModel> {
        return rxSingle {
            // Unlike join, the token here is read inside the coroutine, at subscription time.
            val key = io.paperdb.Paper.book().read<String>("token") ?: ""
            ktorApi.getActiveGiveaways(key, "58922")
        }
            .map { it.getOrThrow() }
            .map { resp ->
                resp.result.giveaways.forEach {
                    // Each giveaway is inserted one at a time before the response is emitted, so a
                    // failing insert turns the whole call into an error.
                    bonusDao.insertActiveGiveaway(bonusMapper.toActiveGiveawayEntity(it))
                }
                resp
            }
            .onErrorResumeNext { t ->
                when (t) {
                    is UnknownHostException, is TimeoutException, is SocketTimeoutException -> {
                        bonusDao.findActiveGiveaways().map { it ->
                            var dataList = arrayListOf<ActiveGiveaway>()
                            it.forEach { data -> dataList.add(bonusMapper.toActiveGiveaway(data)) }
                            // An empty cache still succeeds, with code 0 and an empty giveaway
                            // list.
                            ActiveGiveawaysModel(0, ActiveGiveawaysResult(dataList))
                        }
                    }

                    else -> {
                        println("--> GET activeGiveaways for ALL inside error")
                        // Throwing inside the onErrorResumeNext lambda makes the Single fail with
                        // this Throwable in place of t.
                        throw Throwable("Ошибка")
                    }
                }
            }
    }

    fun getPrizes(giveawayId: String): Single<GiveawayPrizesModel> {
        val id = dataDao.getStatus()?.driverId?.toString() ?: ""
        return rxSingle { ktorApi.getGiveawayPrizes(id, giveawayId) }
            .map { it.getOrThrow() }
    }

    fun getTickets(giveawayId: String): Single<GiveawayTicketsModel> {
        val id = dataDao.getStatus()?.driverId?.toString() ?: ""
        return rxSingle { ktorApi.fetchGiveawayTickets(id, giveawayId) }
            .map { it.getOrThrow() }
    }

    /**
     * Loads ended giveaways, with no cache write on success.
     */
    fun getArchivedGiveaways(): Single<ActiveGiveawaysModel> {
        val id = dataDao.getStatus()?.driverId?.toString() ?: ""
        return rxSingle { ktorApi.fetchEndedGiveaways(id) }
            .map { it.getOrThrow() }
            .map { resp -> resp }
            .onErrorResumeNext  { t ->
                when (t) {
                    is UnknownHostException, is TimeoutException, is SocketTimeoutException, is EmptyResultSetException -> {
                        // The fallback reads bonusDao.getActiveGiveaways() synchronously on the
                        // thread delivering the error, and nothing in this method writes those
                        // rows.
                        val cached = bonusDao.getActiveGiveaways()
                        if (cached.isNotEmpty()) {
                            Single.just(cached)
                                .map { list ->
                                    var dataList = arrayListOf<ActiveGiveaway>()
                                    list.forEach { data -> dataList.add(bonusMapper.toActiveGiveaway(data)) }
                                    ActiveGiveawaysModel(0, ActiveGiveawaysResult(dataList))
                                }
                        } else {
                            // With no cached rows, the original exception t is re-emitted
                            // unchanged.
                            Single.error<ActiveGiveawaysModel>(t)
                        }
                    }

                    else -> throw Throwable("Ошибка в getArchivedGiveaways")
                }
            }
    }

    fun getAvailablePrizes(): Single<AvailablePrizesModel> {
        val id = dataDao.getStatus()?.driverId?.toString() ?: ""
        return rxSingle { ktorApi.fetchAvailablePrizes(id) }
            .map { it.getOrThrow() }
            .map { resp -> resp }
            .onErrorResumeNext {
                // Every failure, network or not, is replaced by this fixed-message Throwable.
                throw Throwable("Ошибка в getAvailablePrizes")
            }
    }

    fun getBonusInfo(): Single<BonusModel> {
        val id = dataDao.getStatus()?.driverId?.toString() ?: ""
        // The value emitted by getNext() is not used. It only sequences the fetch, and the id
        // comes from getStatus() read at call time.
        return dataDao.getNext()
            .flatMap { rxSingle { ktorApi.fetchBonus(id) }.map { it.getOrThrow() } }
            .map { resp ->
                bonusDao.insertBonus(bonusMapper.toBonusEntity(resp.bonus, id))
                resp
            }
            .onErrorResumeNext { t ->
                when (t) {
                    is UnknownHostException, is TimeoutException, is SocketTimeoutException -> {
                        bonusDao.findBonus().map { entity -> BonusModel(bonusMapper.toBonus(entity)) }
                    }
                    else -> throw Throwable("Ошибка")
                }
            }
    }

    /**
     * Activates a bonus type for the driver whose id comes from getNext().
     */
    fun getBonuses(bonusType: BonusType): Single<BonusLunchResponse> {
        return dataDao.getNext()
            .flatMap { model ->
                rxSingle { ktorApi.activateBonus(model.driverId.toString(), bonusType.typeId) }
                    .map { it.getOrThrow() }
            }
            .map { resp -> resp }
            .onErrorResumeNext { t ->
                when (t) {
                    is UnknownHostException, is TimeoutException, is SocketTimeoutException -> {
                        // The offline path spends points locally and then still fails.
                        val id = dataDao.getStatus()?.driverId?.toString() ?: ""
                        val currentBonuses = bonusDao.getBonus()
                        val bonusPoints = bonusType.bonusPoints.toInt()
                        val currentPoints = currentBonuses.bonus.toInt()

                        if (bonusPoints > currentPoints) {
                            // For example, a bonus costing 150 against a balance of 100 fails here
                            // before anything is written. toInt throws NumberFormatException on
                            // non-numeric strings.
                            throw Throwable("Не хватает баллов")
                        }

                        val record = DriverTypeInfo(
                            typeName = bonusType.typeName,
                            driverId = id
                        )

                        // With a cost of 30 and a balance of 100, the stored balance becomes "70".
                        currentBonuses.bonus = (currentPoints - bonusPoints).toString()
                        bonusDao.insertBonus(currentBonuses)
                        // Records the activation as not yet sent, keyed by type name and driver
                        // id.
                        bonusDao.insertNonactivatedBonus(record)

                        // The Single fails even after the local writes, so callers see an error
                        // while the deduction stays stored.
                        throw Throwable("Ошибка об отсутствие интернета")
                    }
                    else -> throw Throwable("Ошибка")
                }
            }
    }

    /**
     * This is the only call here that sends no driver id or token.
     */
    fun getGiveawayDays(): Single<GiveawayCountdownModel> {
        return rxSingle { ktorApi.getNextGiveawayDaysCount() }
            .map { it.getOrThrow() }
    }

    fun getCustomerUser(): Single<UserModel> {
        return dataDao.getNext()
            .flatMap { model ->
                rxSingle { ktorApi.getDriverData(model.driverId.toString()) }
                    .map { it.getOrThrow() }
            }
            .map { resp ->
                dataDao.insertUser(dataMapper.toUserEntity(resp))
                resp
            }
            .onErrorResumeNext { t ->
                when (t) {
                    is UnknownHostException, is TimeoutException, is SocketTimeoutException -> {
                        // Offline, the model emitted by getNext() is re-read and mapped back to a
                        // UserModel.
                        dataDao.getNext()
                            .map { entity -> dataMapper.toUserModel(entity) }
                    }
                    else -> throw t
                }
            }
    }

    fun changeDriver(
        tractorNum: String,
        trailerNum: String
    ): Single<ChangeDriver> {

        // A missing status row throws synchronously from changeDriver itself, before any Single
        // exists.
        val model = dataDao.getStatus() ?: throw Throwable("User model is null")

        return rxSingle {
            ktorApi.changeDriverData(
                model.driverId.toString(),
                model.name,
                model.surname,
                model.fatherName,
                model.phone,
                tractorNum,
                trailerNum
            ).map { it as ChangeDriver }
        }
            .map { it.getOrThrow() }
    }
}
