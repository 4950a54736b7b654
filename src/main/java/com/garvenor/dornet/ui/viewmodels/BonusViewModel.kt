/*
 * Loads bonus, user, prize, ticket and giveaway data through BonusInteractor and publishes each
 * result as a state object in its own lazily created MutableLiveData for the screen to observe.
 * Each load method subscribes on the io scheduler, observes on the main thread, and on failure
 * usually posts an ErrorMessage to the shared onError. Most subscriptions go into disposables,
 * which onCleared disposes. loadUser, loadBonus and loadAllGiveaways instead return their
 * Disposable to the caller. loadPrizes also merges results into prizesById, which keeps prizes
 * from earlier calls.
 */
package com.garvenor.dornet.ui.viewmodels

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.room.EmptyResultSetException
import com.garvenor.dornet.data.api.model.ActiveGiveaway
import com.garvenor.dornet.data.api.model.AvailableGiveaway
import com.garvenor.dornet.data.api.model.AvailablePrizeModel
import com.garvenor.dornet.data.api.model.BonusModel
import com.garvenor.dornet.data.api.model.GiveawayInfo
import com.garvenor.dornet.data.api.model.Prize
import com.garvenor.dornet.data.api.model.UserModel
import domain.BonusInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.util.Logger
import app.prize.toPrizeWithGiveaway

class BonusViewModel(private val bonusInteractor: BonusInteractor) : ViewModel(){

    /**
     * Starts false and becomes true only through setInitialized, with no reset, so a caller can
     * use it to run setup once for each instance of this ViewModel.
     */
    private var initialized = false
    fun getInitialized():Boolean = initialized
    fun setInitialized() {
        this.initialized = true
    }

    /**
     * Holds the subscriptions that the load methods add through also, so that onCleared can stop
     * all of them at once.
     */
    private val disposables = CompositeDisposable()
    fun loadCountdown(){
        bonusInteractor.getCountdown()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only errorCode 0 publishes anything; any other code is dropped without
                    // posting to onError, so observers keep the last value.
                    if(it.errorCode == 0){
                        countdown.postValue(CountdownLoaded(it.result))
                    }
                },{onError.postValue(ErrorMessage(it?.message))})
                .also { disposables.add(it) }
    }

    /**
     * The returned Disposable is not added to disposables, so the caller owns disposing it.
     */
    fun loadUser() = bonusInteractor.getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if(it != null){
                        user.postValue(UserLoaded(it))
                    }
                },{
                    // an empty query result is reported as its own state, not as an error
                    if(it is EmptyResultSetException){
                        // Only the exception class and this ViewModel's class name are logged, not
                        // the message.
                        Logger.logInfo("QUERY", "${it.javaClass.name} in ${javaClass.name}")
                        // The empty state goes to emptyResult with a null payload; user is left
                        // unchanged.
                        emptyResult.postValue(CommonStates.Companion.EmptyResult(null))
                    } else {
                        onError.postValue(ErrorMessage(it?.message))
                    }
                })

    fun loadGiveawayInfo(giveawayId: String){
        bonusInteractor.getGiveawayInfo(giveawayId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if(it.errorCode == 0){
                        giveawayInfo.postValue(GiveawayInfoLoaded(it.result))
                    }
                },{onError.postValue(ErrorMessage(it?.message))})
                .also { disposables.add(it) }
    }

    fun loadLotteryResult(giveawayId: String){
        bonusInteractor.getLotteryResult(giveawayId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if(it != null){
                        val url = it.result?.url
                        // A missing result or url still posts, with an empty string as the url, so
                        // observers always receive the giveawayId.
                        lotteryResult.postValue(LotteryResult(url ?: "", giveawayId))
                    }
                },{onError.postValue(ErrorMessage(it?.message))})
                .also { disposables.add(it) }
    }

    fun loadTickets(giveawayId: String){
        bonusInteractor.getTickets(giveawayId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if(it.errorCode == 0){
                        // Each ticket number is converted to a String; count comes from the
                        // response itself and is not computed from the list size.
                        tickets.postValue(TicketsLoaded(ticketsNumbers = it.result.map { n -> n.toString() }, count = it.count))
                    }
                },{onError.postValue(ErrorMessage(it?.message))})
                .also { disposables.add(it) }
    }


    /**
     * Errors here are only printed and logged. Nothing reaches onError, so the UI gets no failure
     * state from this call.
     */
    fun loadAllGiveaways(): Disposable {
        println("--> GET activeGiveaways for ALL")
        return bonusInteractor.getAllGiveaways()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            println("--> GET activeGiveaways for ALL result $it")
                            // Copies every field except url, which is always set to an empty
                            // string; three entries in the response give three AvailableGiveaway
                            // objects with url "".
                            val giveaways = it.result.giveaways.map { ac ->
                                AvailableGiveaway(
                                        id = ac.id,
                                        description = ac.description,
                                        url = "",
                                        name = ac.name,
                                        createdAt = ac.createdAt,
                                        photo = ac.photo )
                            }
                            // The mapped List is copied into an ArrayList because AllGiveaways
                            // declares its field as ArrayList.
                            val newGiveaways = ArrayList<AvailableGiveaway>()
                            newGiveaways.addAll(giveaways)
                            allGiveaways.postValue(AllGiveaways(newGiveaways))
                        },
                        {
                            println("--> GET activeGiveaways for ALL ERROR $it")
                            Log.e("BONUS PRESENTER", it.message.toString())
                        }
                )
    }

    fun loadActiveGiveaways(){
        bonusInteractor.getActiveGiveaways()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // A null response or any nonzero errorCode posts nothing.
                            if(it != null && it.errorCode == 0){
                                it.result.giveaways
                                activeGiveaways.postValue(ActiveGiveaways(it.result.giveaways))
                            } },
                        {
                            onError.postValue(ErrorMessage(it?.message))
                        }
                )
                .also { disposables.add(it) }
    }

    fun loadAvailablePrizes(){
        bonusInteractor.getAvailablePrizes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if(it != null && it.errorCode == 0){
                        availablePrizes.postValue(AvailablePrizes(it.result))
                    }
                },{onError.postValue(ErrorMessage(it?.message))})
                .also { disposables.add(it) }
    }

    fun loadPrizes(availablePrizes: List<AvailablePrizeModel>, giveawayId: String){
        bonusInteractor.getPrizes(giveawayId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // If errorCode is nonzero or prizes is null, nothing is posted and
                            // prizesById stays unchanged.
                            if(it.errorCode == 0 && it.result.prizes != null){
                                val pp = mutableListOf<Prize>()
                                // Keeps a prize only if its id equals the giveawayPrizesId of some
                                // available prize. For example, available ids 7 and 9 against
                                // prize ids 7, 8 and 9 keep 7 and 9. The id list is rebuilt for
                                // every prize.
                                it.result.prizes.forEach {pr ->
                                    if(availablePrizes.map { ap -> ap.giveawayPrizesId }.contains(pr.id)) pp.add(pr)
                                }
                                // Entries are keyed by the prize's hashCode, so a prize with the
                                // same hash as an earlier entry replaces it. Entries from calls
                                // with other giveawayIds remain.
                                pp.forEach {p ->
                                    prizesById[p.hashCode()] = p.toPrizeWithGiveaway(giveawayId)
                                }
                                // The posted list holds every stored prize from all loadPrizes
                                // calls so far, in HashMap iteration order rather than response
                                // order.
                                val newPs = prizesById.values.toList()
                                prizes.postValue(PrizesLoaded(list = newPs))                             }
                        },{onError.postValue(ErrorMessage(it.message))}
                )
                .also { disposables.add(it) }
    }

    /**
     * Returns its Disposable like loadUser. Failures are both logged and posted to onError.
     */
    fun loadBonus() = bonusInteractor.getBonus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    {
                        if(it != null) bonus.postValue(BonusLoaded(it))
                    },
                    {
                        Logger.logInfo("QUERY", "${it?.javaClass?.name} in ${javaClass.name}")
                        onError.postValue(ErrorMessage(it?.message))})

    /**
     * Calls the same interactor method as loadLotteryResult and maps the result the same way, but
     * posts to lotteryLink, so the two results can be observed separately.
     */
    fun loadLotteryLink(giveawayId: String){
        bonusInteractor.getLotteryResult(giveawayId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if(it != null){
                        val url = it.result?.url
                        lotteryLink.postValue(LotteryResult(url ?: "", giveawayId))
                    }
                },{onError.postValue(ErrorMessage(it?.message))})
                .also { disposables.add(it) }
    }

    /**
     * Each LiveData is created on first access by lazy, so the callbacks above can post to these
     * fields even though they are declared later.
     */
    val onError by lazy { MutableLiveData<UiState>() }
    val pendingEvents by lazy { MutableLiveData<UiState>() }
    private val prizesSource by lazy { MutableLiveData<UiState>() }
    val allGiveaways by lazy { MutableLiveData<UiState>() }
    private val giveawaySource by lazy { MutableLiveData<UiState>() }
    private val ticketSource by lazy { MutableLiveData<UiState>() }
    val user by lazy { MutableLiveData<UiState>() }
    /**
     * Typed Any rather than UiState, so it also accepts the EmptyResult state posted by
     * loadUser.
     */
    val emptyResult by lazy { MutableLiveData<Any>() }
    val bonus by lazy { MutableLiveData<UiState>()  }
    val activeGiveaways by lazy { MutableLiveData<UiState>() }
    val availablePrizes by lazy { MutableLiveData<UiState>() }
    val prizes by lazy { MutableLiveData<UiState>() }
    val giveawayInfo by lazy { MutableLiveData<UiState>() }
    val tickets by lazy { MutableLiveData<UiState>() }
    val countdown by lazy { MutableLiveData<UiState>() }
    /**
     * Carries LotteryResult directly rather than UiState, because LotteryResult is not a UiState
     * subclass.
     */
    val lotteryResult by lazy { MutableLiveData<LotteryResult>() }
    val lotteryLink by lazy { MutableLiveData<LotteryResult>() }

    /**
     * Filled only by loadPrizes and not cleared anywhere in this class, so its contents last as
     * long as the ViewModel. It is written only from callbacks that run on the main thread.
     */
    private val prizesById = HashMap<Int, Any>()

    companion object {
        class AllGiveaways(val giveaways: ArrayList<AvailableGiveaway>): UiState()
        class ErrorMessage(val message: String?): UiState()
        class UserLoaded(val userModel: UserModel): UiState()
        class BonusLoaded(val bonus: BonusModel): UiState()
        class TicketsLoaded(val ticketsNumbers: List<String>, val count: Long): UiState()
        class GiveawayInfoLoaded(val giveawayInfo: GiveawayInfo): UiState()
        // Holds the result field of the countdown response as given, with no conversion.
        class CountdownLoaded(val seconds: Long): UiState()
        // Not a UiState, so it is only carried by lotteryResult and lotteryLink.
        class LotteryResult(val url: String, val giveawayId: String)

        class AvailablePrizes(val availablePrizes: List<AvailablePrizeModel>): UiState()
        class PrizesLoaded(val list: List<Any>): UiState()
        class ActiveGiveaways(val giveaways: ArrayList<ActiveGiveaway>): UiState()
        abstract class State: UiState()
    }

    /**
     * Disposing the CompositeDisposable cancels pending loads so that their callbacks no longer
     * post. Any subscription added to it afterwards is disposed at once.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    class BreadcrumbException: Exception()
}
