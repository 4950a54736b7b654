/*
 * Loads, adds and updates users, and loads documents, through OngoingUserService. Each action
 * reads the token and customer id from Paper, falling back to an empty string and 0. It runs the
 * call on the IO scheduler and posts the outcome on the main thread. Success goes to onDataLoaded
 * or onSuccessAdded, and failure goes to onError. All subscriptions share disposables, which
 * onCleared disposes.
 */
package com.garvenor.dornet.ui.viewmodels

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.room.EmptyResultSetException
import com.garvenor.dornet.R
import com.garvenor.dornet.data.api.model.ongoing.User
import io.paperdb.Paper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.adapter.rxjava2.HttpException
import app.user.service.OngoingUserService

class UserViewModel(private val userInteractor: OngoingUserService) : ViewModel() {

    companion object UserViewModelCompanion {

        class UsersLoaded(val users: List<com.garvenor.dornet.data.api.model.User>) : UiState()

        class UserError(val message: String?) : UiState()

        class UserAddSuccess(val messageResId: Int) : UiState()

    }

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * These LiveData fields are typed to one state class each, so observers get UserError,
     * UsersLoaded or UserAddSuccess directly without casting from UiState.
     */
    private val errorLiveData by lazy { MutableLiveData<UserError>() }
    val onError: MutableLiveData<UserError>
        get() = errorLiveData

    private val dataLoadedLiveData by lazy { MutableLiveData<UsersLoaded>() }
    val onDataLoaded: MutableLiveData<UsersLoaded>
        get() = dataLoadedLiveData

    private val successAddedLiveData by lazy { MutableLiveData<UserAddSuccess>() }
    val onSuccessAdded: MutableLiveData<UserAddSuccess>
        get() = successAddedLiveData

    // Never read anywhere
    private val additionalLiveData by lazy { MutableLiveData<UiState>() }


    /**
     * Any non-null response only logs its text and posts UserAddSuccess with R.string.loaded, so
     * observers of onSuccessAdded cannot tell this apart from an add or update except by the
     * resource id.
     */
    fun loadDocs(orderId: Int) {
        val token = Paper.book().read<String>("token") ?: ""
        val customerId = Paper.book().read<Int>("customerId") ?: 0
        val disposable =
            userInteractor.fetchPage(auth = token, customerId = customerId, orderId = orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (it != null) {
                            Log.i("docsResponse: ", it.toString())
                            onSuccessAdded.postValue(UserAddSuccess(R.string.loaded))
                        }
                    },
                    {
                        if (it !is EmptyResultSetException) {
                            onError.postValue(UserError(it.message))
                        }
                    }
                )

        disposables.add(disposable)
    }

    /**
     * Unlike loadDocs and loadUsers, every failure reaches onError, including
     * EmptyResultSetException.
     */
    fun addUser(user: User, orderId: Int) {

        val token = Paper.book().read<String>("token") ?: ""
        val customerId = Paper.book().read<Int>("customerId") ?: 0
        val disposable =
            userInteractor.updatePage(auth = token, customerId = customerId, orderId = orderId,
                params = user).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    if (it != null) {
                        Log.i("userAddResponse: ", it.toString())
                        onSuccessAdded.postValue(UserAddSuccess(R.string.user_added))
                    }

                },
                {
                    // HTTP failures post the server's error body, which may be null. Other
                    // failures post their message.
                    if (it is HttpException) {
                        onError.postValue(UserError(it.response()?.errorBody()?.string()))
                    } else {
                        onError.postValue(UserError(it.message))
                    }
                }
            )

        disposables.add(disposable)
    }

    /**
     * Posts the response's users list as it arrives, with no sorting or filtering.
     */
    fun loadUsers() {

        val token = Paper.book().read<String>("token") ?: ""
        val customerId = Paper.book().read<Int>("customerId") ?: 0
        val disposable = userInteractor.fetchItem(auth = token, customerId = customerId).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                if (it != null) {
                    Log.i("userResponse: ", it.toString())
                    onDataLoaded.postValue(UsersLoaded(it.users))
                }
            },
            {
                if (it !is EmptyResultSetException) {
                    onError.postValue(UserError(it.message))
                }
            }
        )
        disposables.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * A response counts as success only if its logged text does not contain the phrase checked
     * below.
     */
    fun updateUser(user: User) {

        val token = Paper.book().read<String>("token") ?: ""
        val customerId = Paper.book().read<Int>("customerId") ?: 0
        val disposable =
            userInteractor.updateUser(auth = token, customerId = customerId, params = user)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    {
                        if (it != null) {
                            Log.i("userAddResponse: ", it.toString())
                            // When the response text contains this phrase, the whole text is
                            // posted to onError instead of a success, even though the request
                            // itself succeeded.
                            if (it.toString().contains("уже существует")) {
                                onError.postValue(UserError(it.toString()))
                            } else {
                                onSuccessAdded.postValue(UserAddSuccess(R.string.user_updated))
                            }
                        }
                    },
                    {
                        // HTTP failures are handled the same way as in addUser, and unlike
                        // loadUsers, no exception type is swallowed.
                        if (it is HttpException) {
                            onError.postValue(UserError(it.response()?.errorBody()?.string()))
                        } else {
                            onError.postValue(UserError(it.message))

                        }
                    }
                )

        disposables.add(disposable)
    }

}
