/*
 * Runs the sign-up screen's server and database calls through SignUpInteractor and reports each
 * outcome as a UiState on its own LiveData. Every public action subscribes on the io scheduler,
 * observes on the main thread, and adds its subscription to one CompositeDisposable that onCleared
 * disposes. Successful results go to the stream named for the action. Errors, and server replies
 * that register or changeDriver reject, go to the shared onError stream. Every value posted is one
 * of the nested SignUpEvent classes.
 */
package com.garvenor.dornet.ui.viewmodels

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.room.EmptyResultSetException
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.ActivateResponse
import com.garvenor.dornet.data.api.model.AuthorizeModel
import com.garvenor.dornet.data.api.model.ChangeDriver
import com.garvenor.dornet.data.api.model.RegistrationResponse
import com.garvenor.dornet.data.api.model.UserModel
import interactors.SignUpInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import app.util.Logger

class SignUpViewModel(private val signUpInteractor: SignUpInteractor) : ViewModel() {

    /**
     * Each stream is created on first access, so an observer that subscribes before any action
     * runs gets the same instance the actions later post to. Because postValue keeps only the
     * newest pending value, two failures that arrive before the main thread runs reach an onError
     * observer as one.
     */
    val onError: MutableLiveData<UiState> by lazy { MutableLiveData<UiState>() }
    val registration by lazy { MutableLiveData<UiState>() }
    val authorized by lazy { MutableLiveData<UiState>() }
    val activated by lazy { MutableLiveData<UiState>() }
    val userInfo by lazy { MutableLiveData<UiState>() }
    val noUser by lazy { MutableLiveData<UiState>() }
    val driverChanged by lazy { MutableLiveData<UiState>() }
    val deleteRequest by lazy { MutableLiveData<UiState>() }
    val regNumValid by lazy { MutableLiveData<UiState>() }

    /**
     * Holds every subscription started here so that onCleared can cancel them all at once.
     */
    private val disposables = CompositeDisposable()

    // Sends the deletion request; the success notice goes to deleteRequest, a failure to onError.
    fun loadUserInfo() {
        disposables.add(
                signUpInteractor.requestDeletion()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Consumer<JsonObject> {
                            override fun accept(t: JsonObject?) {
                                // The success notice is wrapped in the Error event type, so
                                // observers of deleteRequest read it from its message field.
                                deleteRequest.postValue(SignUpEvent.Error("Запрос на удаление успешно отправлен"))
                            }
                        }, object : Consumer<Throwable> {
                            override fun accept(t: Throwable?) {
                                onError.postValue(SignUpEvent.Error(t?.message))

                            }
                        })
        )
    }

    /**
     * A non-null AuthorizeModel is posted to authorized as an Authorized event. A null one is
     * ignored, and any error's message goes to onError.
     */
    fun loadAuthorization() {
        disposables.add(
                signUpInteractor.authorize()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Consumer<AuthorizeModel> {
                            override fun accept(t: AuthorizeModel?) {
                                t?.let {
                                    authorized.postValue(SignUpEvent.Authorized(it))
                                }
                            }
                        }, object : Consumer<Throwable> {
                            override fun accept(t: Throwable?) {
                                onError.postValue(SignUpEvent.Error(t?.message))
                            }
                        })
        )
    }

    /**
     * On a non-null response this first starts loadUser and then posts ActivateSuccess one second
     * later. userInfo or noUser is usually set before activated fires, but the delay does not wait
     * for loadUser to finish.
     */
    fun activate(smsCode: String) {
        disposables.add(
                signUpInteractor.activate(smsCode)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Consumer<ActivateResponse> {
                            override fun accept(t: ActivateResponse?) {
                                t?.let {
                                    loadUser()
                                    // Handler() binds to the current thread's looper, which is the
                                    // main thread because of observeOn. The delay is 1000
                                    // milliseconds.
                                    Handler().postDelayed({
                                        activated.postValue(SignUpEvent.ActivateSuccess(it))
                                    }, 1000)
                                }
                            }
                        }, object : Consumer<Throwable> {
                            override fun accept(t: Throwable?) {
                                onError.postValue(SignUpEvent.Error(t?.message))
                            }
                        })
        )

    }

    fun changeDriver(phone: String, firstName: String, secondName: String, patronymicName: String, tractorNum: String, trailerNum: String) {
        disposables.add(
                signUpInteractor.changeDriver(phone, firstName, secondName, patronymicName, tractorNum, trailerNum)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Consumer<ChangeDriver?> {
                            override fun accept(t: ChangeDriver?) {
                                t?.let {
                                    // The change is accepted only when smsCode is 0 and errorCode
                                    // is neither 2 nor 3. For example, smsCode 0 with errorCode 1
                                    // posts DriverChanged, while errorCode 3 or any nonzero
                                    // smsCode sends result to onError.
                                    if (it.smsCode == 0 && it.errorCode != 3 && it.errorCode != 2) {
                                        driverChanged.postValue(SignUpEvent.DriverChanged(it.result))

                                    } else {
                                        onError.postValue(SignUpEvent.Error(it.result))
                                    }
                                }
                            }
                        }, object : Consumer<Throwable> {
                            override fun accept(t: Throwable?) {
                                // Logs only the exception's class name and this ViewModel's class
                                // name, then forwards the message to onError.
                                Logger.logError("QUERY", "${t?.javaClass?.name} in ${this@SignUpViewModel::class.java.name}")
                                onError.postValue(SignUpEvent.Error(t?.message))
                            }
                        })
        )

    }

    /**
     * Posts the validity answer as RegNumChecked. A null result posts nothing.
     */
    fun checkRegNumber(regNum: String) {
        disposables.add(
                signUpInteractor.checkRegNumber(regNum)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Consumer<Boolean?> {
                            override fun accept(t: Boolean?) {
                                t?.let {
                                    regNumValid.postValue(SignUpEvent.RegNumChecked(it))
                                }
                            }
                        }, object : Consumer<Throwable> {
                            override fun accept(t: Throwable?) {
                                onError.postValue(SignUpEvent.Error(t?.message))
                            }

                        })
        )
    }

    /**
     * A loaded user goes to userInfo. Of the errors, only Room's EmptyResultSetException, thrown
     * when a single-result query finds no row, is handled, by posting NoUser. Any other throwable
     * posts nothing.
     */
    fun loadUser() {
        disposables.add(
                signUpInteractor.getUser()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Consumer<UserModel> {
                            override fun accept(t: UserModel?) {
                                t?.let {
                                    userInfo.postValue(SignUpEvent.UserLoaded(it))
                                }
                            }
                        }, object : Consumer<Throwable> {
                            override fun accept(t: Throwable?) {
                                t?.apply {
                                    if (t is EmptyResultSetException) {
                                        Logger.logError("QUERY", "${this::class.java.name} in ${this@SignUpViewModel::class.java.name}")
                                        noUser.postValue(SignUpEvent.NoUser(null))
                                    }
                                }
                            }

                        })
        )
    }

    /**
     * Disposing the composite cancels in-flight requests so their callbacks cannot post after the
     * ViewModel is cleared. A disposed composite also disposes anything added to it later.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * The reply is split on errorCode: 0 posts Registered with the whole response, and any other
     * code, such as 1, posts its result text to onError.
     */
    fun register(firstName: String, secondName: String, patronymicName: String, phone: String, tractorRegNum: String, trailerRegNum: String, promoCode: String) {
        disposables.add(
                signUpInteractor.register(firstName, secondName, patronymicName, phone, tractorRegNum, trailerRegNum, promoCode)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Consumer<RegistrationResponse> {
                            override fun accept(t: RegistrationResponse?) {
                                t?.let {
                                    println("IT is $it")
                                    if (it.errorCode == 0) {
                                        registration.postValue(SignUpEvent.Registered(it))
                                    } else {
                                        onError.postValue(SignUpEvent.Error(it.result))
                                    }
                                }
                            }
                        }, object : Consumer<Throwable> {
                            override fun accept(t: Throwable?) {
                                onError.postValue(SignUpEvent.Error(t?.message))
                            }
                        })
        )
    }

    /**
     * Event types posted by this ViewModel, all subclasses of UiState. NoUser keeps its reason
     * private and is always built with null here. Pending is abstract and is never created in this
     * class.
     */
    companion object SignUpEvent {
        class Registered(val registrationResponse: RegistrationResponse) : UiState()
        class Error(val message: String?) : UiState()
        class Authorized(val smsCodeResponse: AuthorizeModel) : UiState()
        class ActivateSuccess(val activateResponse: ActivateResponse) : UiState()
        class UserLoaded(val userModel: UserModel) : UiState()
        class NoUser(private val reason: String?) : UiState()
        class DriverChanged(val changeDriver: String) : UiState()
        class RegNumChecked(val isValid: Boolean) : UiState()
        abstract class Pending : UiState()
    }
}
