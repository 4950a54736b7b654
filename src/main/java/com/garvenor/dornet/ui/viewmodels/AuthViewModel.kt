/*
 * Drives phone sign-in. It sends a verification code, authorizes a driver, logs in with a phone
 * and customer id, and loads the user. Each step is an Rx call on the io scheduler whose result or
 * error becomes an event posted to one of several LiveData streams. A successful login writes the
 * token, ids and access flag to the default Paper book, which RequestViewModel later reads. Two
 * 59-second CountDownTimers share timerState: countdownTimer drives Running, and resendTimer keeps
 * remainingSeconds, which postTimerState uses to attach the time left. startTimer sets a state and
 * starts both timers, and onCleared cancels them and every subscription.
 */
package com.garvenor.dornet.ui.viewmodels

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.room.EmptyResultSetException
import auth.AuthRepository
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.AuthorizeModel
import com.garvenor.dornet.data.api.model.UserModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.paperdb.Paper
import java.net.UnknownHostException
import app.driver.TokenExtractor

class AuthViewModel(
    private val interactor: AuthRepository
) : ViewModel() {

    /**
     * Event types for the streams below. Each stream receives only the kind its handlers post; for
     * example, onError only ever gets ErrorMessage and networkError only NetworkError.
     */
    companion object AuthEvent {
        class LoggedIn : UiState()
        class CodeSent  : UiState()
        class AuthorizeResult(val data: AuthorizeModel) : UiState()
        class NetworkError(val message: String) : UiState()
        class ErrorMessage(val message: String?) : UiState()
        class ProfileLoaded : UiState()
    }

    private val disposables = CompositeDisposable()


    private val _codeSent  by lazy { MutableLiveData<UiState>() }
    val codeSent: MutableLiveData<UiState> = _codeSent


    /**
     * Stays null until clearRememberMe or enableRememberMe is called, and only those two methods
     * change it.
     */
    var rememberMe: Boolean? = null
        private set

    private val _loggedIn by lazy { MutableLiveData<UiState>() }
    val loggedIn: MutableLiveData<UiState> = _loggedIn

    private val _profile by lazy { MutableLiveData<UiState>() }
    val profile: MutableLiveData<UiState> = _profile


    private val _authorized by lazy { MutableLiveData<UiState>() }
    val authorized: MutableLiveData<UiState> = _authorized


    private val _networkError by lazy { MutableLiveData<UiState>() }
    val networkError: MutableLiveData<UiState> = _networkError


    private val _onError by lazy { MutableLiveData<UiState>() }
    val onError: MutableLiveData<UiState> = _onError


    private val _timerState by lazy { MutableLiveData<TimerState>() }
    val timerState: MutableLiveData<TimerState> = _timerState

    /**
     * label is the value passed to interactor.sendCode and interactor.authorize; the enum name
     * itself is never sent.
     */
    enum class VerificationType(val label: String) {
        CALL("flashCall"),
        TG("tgGateway"),
        SMS("sms")
    }

    /**
     * Paused and the WithTime states carry the resend time left as "m:ss". postTimerState posts
     * them instead of Stopped, Ready and Finished while remainingSeconds is above zero.
     */
    sealed class TimerState {
        class Stopped : TimerState()
        class Paused(val time: String) : TimerState()
        class Running(val time: String) : TimerState()
        class Ready : TimerState()
        class ReadyWithTime(val time: String) : TimerState()
        class Finished : TimerState()
        class FinishedWithTime(val time: String) : TimerState()
    }

    var driverId: String? = null
    var phone: String? = null

    // ================= TIMER =================
    private val countdownTimer = object : CountDownTimer(59000, 1000) {
        // Updates the time only while the current state is Running, so switching to any other
        // state freezes the visible countdown without cancelling the timer. Seconds are truncated:
        // 8700 ms gives 8 and "0:08", and 42000 ms gives "0:42".
        override fun onTick(millisUntilFinished: Long) {
            if (timerState.value is TimerState.Running) {
                val seconds = millisUntilFinished / 1000
                val time = if (seconds < 10) "0:0$seconds" else "0:$seconds"
                postTimerState(TimerState.Running(time))
            }
        }

        // Ends a running countdown as Stopped. If resendTimer still has seconds left,
        // postTimerState turns this into Paused with that time.
        override fun onFinish() {
            if (timerState.value is TimerState.Running) {
                postTimerState(TimerState.Stopped())
            }
        }
    }

    /**
     * Keeps remainingSeconds current. On each tick it refreshes the time within whichever
     * Finished, Ready or Stopped/Paused family is current, and it leaves Running untouched.
     */
    private val resendTimer = object : CountDownTimer(59000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            val seconds = millisUntilFinished / 1000
            val time = if (seconds < 10) "0:0$seconds" else "0:$seconds"
            remainingSeconds = seconds.toInt()

            when (timerState.value) {
                is TimerState.Finished, is TimerState.FinishedWithTime ->
                    postTimerState(TimerState.FinishedWithTime(time))
                is TimerState.Ready, is TimerState.ReadyWithTime -> postTimerState(TimerState.ReadyWithTime(time))
                is TimerState.Stopped, is TimerState.Paused -> postTimerState(TimerState.Paused(time))
                else -> {  }
            }
        }

        // Zeroing remainingSeconds first makes postTimerState post the plain Finished, Ready or
        // Stopped states rather than their timed variants.
        override fun onFinish() {
            remainingSeconds = 0

            when (timerState.value) {
                is TimerState.Finished, is TimerState.FinishedWithTime ->
                    postTimerState(TimerState.Finished())
                is TimerState.Ready, is TimerState.ReadyWithTime -> postTimerState(TimerState.Ready())
                is TimerState.Stopped, is TimerState.Paused -> postTimerState(TimerState.Stopped())
                else -> {  }
            }

        }
    }

    /**
     * Written only by resendTimer; 0 means no resend time is left.
     */
    private var remainingSeconds = 0
    private fun hasRemainingSeconds() = remainingSeconds > 0

    /**
     * Setting value synchronously lets both timers' first ticks, which branch on timerState.value,
     * see the new state; LiveData's setValue must run on the main thread.
     */
    fun startTimer(state: TimerState) {
        System.out.println("START TIMER $state")
        _timerState.value = state
        resendTimer.start()
        countdownTimer.start()

        _timerState.postValue(state)
    }

    // Вспомогательная функция для постинга состояния с текущим временем
    fun postTimerState(state: TimerState) {

        // Постим состояния с временем
        if (hasRemainingSeconds()) {
            // For example, remainingSeconds 5 gives "0:05", so a Stopped request is posted as
            // Paused("0:05").
            val time = if (remainingSeconds < 10) "0:0$remainingSeconds" else "0:$remainingSeconds"
            when (state) {
                is TimerState.Ready -> _timerState.postValue(TimerState.ReadyWithTime(time))
                is TimerState.Finished -> _timerState.postValue(TimerState.FinishedWithTime(time))
                is TimerState.Stopped -> _timerState.postValue(TimerState.Paused(time))
                else -> _timerState.postValue(state)
            }
        } else {
            _timerState.postValue(state)
        }
    }


    // ================= ERROR =================

    private fun onSendCodeError(t: Throwable) {
        // Only a host lookup failure goes to networkError. Any other failure goes to onError with
        // the throwable's message, which may be null.
        if (t is UnknownHostException) {
            _networkError.postValue(AuthEvent.NetworkError("Отсутствует интернет"))
        } else {
            _onError.postValue(AuthEvent.ErrorMessage(t.message))
        }
    }

    /**
     * Unlike onSendCodeError, a host lookup failure here is posted on onError as a fixed message
     * rather than on networkError.
     */
    private fun onAuthorizeError(t: Throwable) {
        when (t) {
            is UnknownHostException -> _onError.postValue(
                AuthEvent.ErrorMessage(
                    "Отсутствует интернет"
                )
            )

            else -> _onError.postValue(AuthEvent.ErrorMessage(t.message))
        }
    }

    /**
     * The response body is not read; any successful response posts CodeSent.
     */
    private fun onCodeSent(json: JsonObject?) {
        _codeSent.postValue(AuthEvent.CodeSent())

    }

    /**
     * errorCode 0 posts the whole model on authorized, any other code posts model.result as the
     * error text, and a null model posts nothing.
     */
    private fun onAuthorizeResult(model: AuthorizeModel?) {
        if (model != null) {
            if (model.errorCode == 0) {
                _authorized.postValue(AuthEvent.AuthorizeResult(model))
            } else {
                _onError.postValue(AuthEvent.ErrorMessage(model.result))
            }
        }
    }
    /**
     * UnknownHostException and Room's EmptyResultSetException both post the same fixed message on
     * onError.
     */
    private fun onUserError(t: Throwable) {
        when (t) {
            is UnknownHostException,
            is EmptyResultSetException -> _onError.postValue(
                AuthEvent.ErrorMessage(
                    "Отсутствует интернет"
                )
            )

            else -> _onError.postValue(AuthEvent.ErrorMessage(t.message))
        }
    }

    /**
     * A null message becomes the text "null" through toString.
     */
    private fun onLoginError(t: Throwable) {
        _networkError.postValue(AuthEvent.NetworkError(t.message.toString()))
    }

    /**
     * Every field is read before anything is written, so a missing key throws before the store
     * changes and loggedIn is not posted; sendLoginCode reports it as a login error.
     */
    private fun onLoginResponse(json: JsonObject?) {
        if (json != null) {
            val token = json.get("token").asString
            val profile = json.get("profile").asJsonObject
            val customerId = profile.get("customer_id").asInt
            val userId = profile.get("id").asString
            val fullAccess = profile.get("full_access").asString
            val identityToken = TokenExtractor.extractIdentityToken(json)

            val book = Paper.book()

            book.write("full_access", fullAccess)
            book.write("userId", userId)
            book.write("token", token)
            book.write("customerId", customerId)

            // With no identity token found, nothing is written, so an identity_token entry stored
            // by an earlier login stays in the book.
            if (identityToken != null) {
                book.write("identity_token", identityToken)
            }

            _loggedIn.postValue(AuthEvent.LoggedIn())
        }
    }



    /**
     * The model is not used. The repository hook runs before profile observers are notified.
     */
    private fun onUserLoaded(model: UserModel) {

        interactor.onUserLoaded()

        _profile.postValue(AuthEvent.ProfileLoaded())
    }


    // ================= API =================

    fun loadUser(userId: Int) {
        // Results arrive on the main thread. The disposable is kept so onCleared can cancel a call
        // still in flight.
        disposables.add(
            interactor.getUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onUserLoaded(it) },
                    { onUserError(it) }
                )
        )
    }

    /**
     * Only digits are sent; for example, "+1 (555) 010-99" becomes "155501099".
     */
    fun sendVerificationCode(phone: String, types: VerificationType) {
        val raw = phone.filter { it.isDigit() }

        disposables.add(
            interactor.sendCode(raw, types.label)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onCodeSent(it) },
                    { onSendCodeError(it) }
                )
        )
    }

    /**
     * driverId must be set beforehand; a null driverId is sent as "0".
     */
    fun authorize(types: VerificationType) {

        disposables.add(
            interactor.authorize(driverId ?: "0", types.label)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onAuthorizeResult(it) },
                    { onAuthorizeError(it) }
                )
        )
    }

    fun clearRememberMe() {
        rememberMe = false
    }

    fun enableRememberMe() {
        rememberMe = true
    }

    /**
     * The try/catch sends a parse failure in onLoginResponse to networkError, the same stream a
     * transport error reaches.
     */
    fun sendLoginCode(phone: String, customerId: Int) {
        val rawPhone = phone.filter { it.isDigit() }

        disposables.add(
            interactor.login(rawPhone, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { try { onLoginResponse(it) } catch (e: RuntimeException) { onLoginError(e) } },
                    { onLoginError(it) }
                )
        )
    }

    /**
     * Cancelling both timers stops further ticks from posting to timerState once the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        resendTimer.cancel()
        countdownTimer.cancel()
        disposables.dispose()
    }
}
