/*
 * Connects the detail screen to DetailInteractor: each public method starts one interactor call,
 * runs it on the io scheduler and handles the result on the main thread. Results and errors go to
 * the attached view through safe calls, so nothing is shown when no view is attached. The
 * favourite methods pick an interactor call from a type key and keep no handle to their
 * subscriptions. The load methods return their Disposable so the caller can cancel them. Most
 * error handlers treat UnknownHostException apart from other errors, either dropping it or showing
 * a fixed message.
 */
package com.garvenor.dornet.ui.detail

import android.util.Log

import androidx.room.EmptyResultSetException

import com.zensalio.retailnavigator.di.activity.ActivityScope
import com.garvenor.dornet.base.AbstractBasePresenter
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.api.model.Reviews
import com.garvenor.dornet.domain.detail.DetailInteractor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.net.UnknownHostException

import javax.inject.Inject

/**
 * One instance per activity scope; the interactor comes in through constructor injection, and
 * every data operation is delegated to it.
 */
@ActivityScope
class DetailPresenter @Inject constructor(val detailInteractor: DetailInteractor) :
    AbstractBasePresenter<DetailView>() {

    /**
     * Chooses the interactor's add call by matching the type key exactly. A key that matches none
     * of the seven branches does nothing.
     */
    fun addPointToToFav(id :String, type :String, isOnline :Boolean) {
        when(type) {
            "openShoprepairs" -> {
                // Success is ignored. Only the error lambda acts, and because of observeOn it runs
                // on the main thread, where the view is touched.
                detailInteractor.addShopToFav(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                    }, {
                        // An UnknownHostException shows a fixed message string. Any other error
                        // passes its own message to the view, and that message may be null.
                        if (it is UnknownHostException) {
                            view?.onError("Отсутствует интернет!")
                        } else
                            view?.onError(it?.message)
                    })
            }

            "openAlignments" -> {
                detailInteractor.addAlignmentToFav(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                    }, {
                        if (it is UnknownHostException) {
                            view?.onError("Отсутствует интернет!")
                        } else
                            view?.onError(it?.message)
                    })
            }
        "openWash" -> {
                detailInteractor.addWashToFav(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                }, {
                    if (it is UnknownHostException) {
                        view?.onError("Отсутствует интернет!")
                    } else
                        view?.onError(it?.message)
                })
            }
            
            "openRenleto" -> {
                detailInteractor.addTireToFav(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                    }, {
                        if (it is UnknownHostException) {
                            view?.onError("Отсутствует интернет!")
                        } else
                            view?.onError(it?.message)
                    })
            }
            
            "openParking" -> {
                detailInteractor.addParkingToFav(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                    }, {
                        // In this branch an UnknownHostException is dropped, and the view gets no
                        // message.
                        if (it is UnknownHostException) {

                        } else
                            view?.onError(it?.message)
                    })
            }
            
            "openStorerepairs" -> {
                detailInteractor.addStoreToFav(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                    }, {
                        if (it is UnknownHostException) {
                            view?.onError("Отсутствует интернет!")
                        } else
                            view?.onError(it?.message)
                    })
            }
            
            "openTentrepairs" -> {
                detailInteractor.addTentToFav(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                    }, {
                        if (it is UnknownHostException) {
                            view?.onError("Отсутствует интернет!")
                        } else
                            view?.onError(it?.message)
                    })
            }
        }
    }

    /**
     * Uses the same seven type keys as addPointToToFav, each mapped to the matching del call, with
     * the same threading and error handling. An unknown key does nothing.
     */
    fun delPointFromFav(id :String, type :String, isOnline :Boolean) {
        when(type) {
            "openShoprepairs" -> {
                detailInteractor.delShopFav(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                    }, {
                        if (it is UnknownHostException) {
                            view?.onError("Отсутствует интернет!")
                        } else
                            view?.onError(it?.message)
                    })
            }

            "openAlignments" -> {
                detailInteractor.delAlignmentFav(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                    }, {
                        if (it is UnknownHostException) {
                            view?.onError("Отсутствует интернет!")
                        } else
                            view?.onError(it?.message)
                    })
            }
            "openWash" -> {
                detailInteractor.delWashFav(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                    }, {
                        if (it is UnknownHostException) {
                            view?.onError("Отсутствует интернет!")
                        } else
                            view?.onError(it?.message)
                    })
            }
            
            "openRenleto" -> {
                detailInteractor.delTireFav(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                    }, {
                        if (it is UnknownHostException) {
                            view?.onError("Отсутствует интернет!")
                        } else
                            view?.onError(it?.message)
                    })
            }
            
            "openParking" -> {
                detailInteractor.delParkingFav(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                    }, {
                        if (it is UnknownHostException) {
                            view?.onError("Отсутствует интернет!")
                        } else
                            view?.onError(it?.message)
                    })
            }
            
            "openStorerepairs" -> {
                detailInteractor.delStoreFav(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                    }, {
                        if (it is UnknownHostException) {
                            view?.onError("Отсутствует интернет!")
                        } else
                            view?.onError(it?.message)
                    })
            }
            
            "openTentrepairs" -> {
                detailInteractor.delTentFav(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                    }, {
                        if (it is UnknownHostException) {
                            view?.onError("Отсутствует интернет!")
                        } else
                            view?.onError(it?.message)
                    })
            }
        }
    }

    /**
     * The loaded model reaches loadedModel on the main thread. Callers keep the returned
     * Disposable so they can cancel the request.
     */
    fun getModel(id: String, type: String): Disposable {
        return detailInteractor.getModel(id, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.loadedModel(it)
            }, {
                // An unresolved host leaves the screen as it is. Every other failure calls
                // goToMainScreen instead of showing an error.
                if (it is UnknownHostException) {

                } else
                    view?.goToMainScreen()
            })
    }

    /**
     * Unlike the other loads, this one sends every failure to onError, network lookup failures
     * included.
     */
    fun loadDescription(model: BaseModel): Disposable {
        return detailInteractor.loadDescription(model)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.loadedDescription(it)
            }, {
                view?.onError(it?.message)
            })
    }

    /**
     * Photos go straight to loadedPhotos. UnknownHostException is swallowed, and all other errors
     * show their message.
     */
    fun loadPhoto(model: BaseModel): Disposable {
        return detailInteractor.loadPhotos(model)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ photos ->
                view?.loadedPhotos(photos)
            }, {
                if (it is UnknownHostException) {

                } else
                    view?.onError(it?.message)
            })
    }

    /**
     * The page number decides the callback. Page 1 goes to loadedReviews, and any other page goes
     * to loadedAdditionalReviews. For example, page 3 calls loadedAdditionalReviews.
     */
    fun loadReviews(model: BaseModel, page: Int) :Disposable {
        return detailInteractor.loadReviews(model, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (page == 1)
                view?.loadedReviews(it)
                else
                    view?.loadedAdditionalReviews(it)
            }, {
                // A missing review list surfaces as this NPE; show it as an empty list
                if (it?.message == "Attempt to invoke virtual method 'int java.util.ArrayList.size()' on a null object reference") {
                    // The fallback is matched by exact message text and always calls loadedReviews
                    // with an empty list, whatever page was requested.
                    view?.loadedReviews(Reviews(ArrayList()))
                } else if (it is UnknownHostException) {

                } else view?.onError(it?.message)
            })
    }

    /**
     * Asks for the services of this model together with the current driver. Results reach
     * loadedServices on the main thread.
     */
    fun loadServices(model: BaseModel): Disposable {
        // The driver id is read synchronously on the calling thread and sent as text, so an id of
        // 42 goes out as "42".
        return detailInteractor.loadServices(model.id, getDriverId().toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ services ->
                view?.loadedServices(services)
            }, { error ->
                error?.message?.let {
                    // This whole handler runs only when the error has a message. An error with a
                    // null message is neither shown nor logged.
                    if (error is UnknownHostException) {

                    } else
                        view?.onError(error.message)
                    // Logs every error that has a message, even when it was also shown through
                    // onError.
                    Log.i("error: ", it)
                }
            })
    }

    /**
     * Loads services by model id alone, without the driver id that loadServices sends.
     */
    fun loadDriverServices(model: BaseModel): Disposable {
        return detailInteractor.loadDriverServices(model.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.loadedDriverServices(it)
            }, { error ->
                error?.message?.let {
                    if (error is UnknownHostException)
                    {
                        // Only an UnknownHostException makes the view switch to showLocalServices.
                        // Other errors reach the view not at all and are only logged.
                        view?.showLocalServices()
                    }
                    // The log call sits inside the message check, so errors without a message
                    // leave no log line.
                    Log.i("error: ", it)
                }
            })
    }

    /**
     * The loaded user is not passed on. On success the caller's rating goes back unchanged to
     * getUserSuccess, so the call only tests whether a user can be loaded.
     */
    fun getUser(rating: Float) {

        detailInteractor.getUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.getUserSuccess(rating)
            }, {
                // Room throws EmptyResultSetException when a single-result query finds no row.
                // Here that maps to getUserError rather than to a generic error.
                if (it is EmptyResultSetException) {
                    view?.getUserError()
                } else if (it is UnknownHostException) {

                } else view?.onError(it?.message)})
    }

    /**
     * Fetches one service description by id and returns no Disposable, so the caller cannot cancel
     * it.
     */
    fun getServiceData(serviceId: Int) {
        detailInteractor.getServiceDescription(serviceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // data is asserted non-null. serviceId is passed along so the view gets the id
                // that was requested next to its data.
                view?.onDriverServiceLoaded(it.data!!, serviceId)
            }, {
                // Unlike the other handlers, this one passes the Throwable itself to onError, not
                // its message.
                if (it is UnknownHostException) {

                } else view?.onError(it) })
    }

    /**
     * Returns the interactor's value directly on the caller's thread, with no scheduler switch.
     * loadServices depends on this.
     */
    fun getDriverId() :Int {
        return detailInteractor.getDriverId()
    }

    /**
     * Passes the interactor's result straight through, with no scheduler or subscription added
     * here, so the caller handles threading.
     */
    fun getLocalDriverServices() = detailInteractor.getLocalDriverServices()
}
