/*
 * Runs the user-management requests for the stored customer: listing, adding, editing and deleting
 * users. Each method reads the token and customerId from Paper's default book, calls
 * UserInteractor on an IO thread and handles the outcome on the main thread. Add, edit and delete
 * all report success through successAdded, so the view receives the same signal for each. Failures
 * go to onError, and HTTP errors from add and edit arrive as the raw response body text.
 */
package com.garvenor.dornet.ui.client.users

import android.annotation.SuppressLint
import android.util.Log
import androidx.room.EmptyResultSetException
import com.zensalio.retailnavigator.di.activity.ActivityScope
import com.garvenor.dornet.base.AbstractBasePresenter
import com.garvenor.dornet.data.api.model.ongoing.User
import com.garvenor.dornet.domain.user.UserInteractor
import io.paperdb.Paper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.json.JSONObject
import retrofit2.adapter.rxjava2.HttpException

@ActivityScope
class UserPresenter @Inject constructor(val userInteractor: UserInteractor) : AbstractBasePresenter<UserView>() {

    @SuppressLint("CheckResult")
    fun getUsers() {

        // A missing token or customerId fails the cast and throws here, before the request is
        // built; the same holds for every method below.
        userInteractor.getUsers(Paper.book().read<String>("token") as String, (Paper.book().read<Number>("customerId") as Number).toInt())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.i("userResponse: ", it.toString())
                view!!.onDataLoaded(it.users)
            }, {
                // An EmptyResultSetException ends the call silently; other failures reach onError.
                if (it is EmptyResultSetException)
                    return@subscribe
                view?.onError(it)
            })
    }

    @SuppressLint("CheckResult")
    fun addUser(user: User){
        userInteractor.addUser(Paper.book().read<String>("token") as String, (Paper.book().read<Number>("customerId") as Number).toInt(), user)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.i("userAddResponse: ", it.toString())

                // The parsed object is discarded; if the response text is not valid JSON this
                // throws, and the lines below are skipped.
                JSONObject(it.toString())

                // The confirmation text goes through onError(String), the same path used for
                // server error bodies.
                view?.onError("Пользователь добавлен")
                view!!.successAdded()
            }, {
                if (it is HttpException) {
                    // For an HTTP error, the server's error body is read as text and passed on; it
                    // is null when there is no response or no body.
                    view?.onError(it.response()?.errorBody()?.string())

                } else view?.onError(it)
            })
    }

    @SuppressLint("CheckResult")
    fun editUser(user: User, userId: Int) {
        userInteractor.editUser(Paper.book().read<String>("token") as String, (Paper.book().read<Number>("customerId") as Number).toInt(), userId , user)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.i("userAddResponse: ", it.toString())

                view!!.successAdded()
            }, {
                if (it is HttpException) {
                    view?.onError(it.response()?.errorBody()?.string())

                } else view?.onError(it)
            })
    }

    @SuppressLint("CheckResult")
    fun deleteUser(userId: Int){
        userInteractor.deleteUser(Paper.book().read<String>("token") as String, (Paper.book().read<Number>("customerId") as Number).toInt(), userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.i("docsResponse: ", it.toString())
                view!!.successAdded()
            }, {
                if (it is EmptyResultSetException)
                    return@subscribe
                view?.onError(it)
            })
    }
}
