package domain

import app.giveaway.repo.GiveawayRepository
import com.garvenor.dornet.data.api.model.ActiveGiveawaysModel
import com.garvenor.dornet.data.api.model.AvailablePrizesModel
import com.garvenor.dornet.data.api.model.ChangeDriver
import com.garvenor.dornet.data.api.model.BonusModel
import com.garvenor.dornet.data.api.model.GiveawayCountdownModel
import com.garvenor.dornet.data.api.model.GiveawayInfoModel
import com.garvenor.dornet.data.api.model.GiveawayPrizesModel
import com.garvenor.dornet.data.api.model.GiveawayTicketsModel
import com.garvenor.dornet.data.api.model.LotteryResponse
import com.garvenor.dornet.data.api.model.UserModel
import io.reactivex.Single

/**
 * The bonus tab's use case (the DI graph's BonusUseCase): hands each BonusViewModel call to the giveaway repository,
 * no scheduler applied here.
 */
class BonusInteractor(private val bonusRepository: GiveawayRepository) {
    fun getBonus(): Single<BonusModel> = bonusRepository.getBonusInfo()
    fun getUser(): Single<UserModel> = bonusRepository.getCustomerUser()
    fun getCountdown(): Single<GiveawayCountdownModel> = bonusRepository.getGiveawayDays()
    fun getGiveawayInfo(giveawayId: String): Single<GiveawayInfoModel> = bonusRepository.getInfoAboutGiveaway(giveawayId)
    /** Joins the giveaway; the answer carries the lottery form's url. */
    fun getLotteryResult(giveawayId: String): Single<LotteryResponse> = bonusRepository.join(giveawayId)
    fun getTickets(giveawayId: String): Single<GiveawayTicketsModel> = bonusRepository.getTickets(giveawayId)
    fun getAllGiveaways(): Single<ActiveGiveawaysModel> = bonusRepository.getActiveGiveaways()
    /** The giveaways that have ended (the archive). */
    fun getActiveGiveaways(): Single<ActiveGiveawaysModel> = bonusRepository.getArchivedGiveaways()
    fun getAvailablePrizes(): Single<AvailablePrizesModel> = bonusRepository.getAvailablePrizes()
    fun getPrizes(giveawayId: String): Single<GiveawayPrizesModel> = bonusRepository.getPrizes(giveawayId)
    /** The driver's new tractor and trailer plates (BonusViewModel2, the plate editor). */
    fun changeDriver(tractorNum: String, trailerNum: String): Single<ChangeDriver> = bonusRepository.changeDriver(tractorNum, trailerNum)
}
