/*
 * Runs OngoingUserService's staff requests on the io scheduler and delivers results on the main
 * thread. loadUsers hands the list to the first view if it is a UserView, while createUser,
 * updateUser and deleteUser share send, which reports only completion. Each request reads the
 * token and customerId from Paper at the moment it is called.
 */
package user

import androidx.room.EmptyResultSetException
import app.listeners.BasePresenter
import app.listeners.ResultCallback
import app.user.service.OngoingUserService
import com.garvenor.dornet.data.api.model.ongoing.User
import com.google.gson.JsonObject
import io.paperdb.Paper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The presenter of the staff screens (UserActivity, UserDetail): lists the stored client's staff
 * (token and customerId from Paper), or creates, changes or deletes a member and tells the screen
 * when it is done.
 */
class UserPresenter(private val userService: OngoingUserService) : BasePresenter() {

    private val disposables = CompositeDisposable()

    override fun start() {
        super.start()
        // clear disposes any request still running from before, but unlike dispose it leaves the
        // container usable for later requests.
        disposables.clear()
    }

    fun loadUsers() {
        disposables.add(
            userService.fetchItem(token(), customerId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { (getFirstView<ResultCallback>() as? UserView)?.showUsers(it.users.toMutableList()) },
                    { if (it !is EmptyResultSetException) getFirstView<ResultCallback>()?.onError(it) }
                )
        )
    }

    fun createUser(user: User) = send(userService.updateUser(token(), customerId(), user))

    fun updateUser(user: User, userId: Int) = send(userService.updatePage(token(), customerId(), userId, user))

    fun deleteUser(userId: Int) = send(userService.fetchPage(token(), customerId(), userId))

    /**
     * A token or customerId missing from Paper becomes an empty string or 0, and the request is
     * sent with that value anyway.
     */
    private fun token() = Paper.book().read<String>("token") ?: ""

    private fun customerId() = Paper.book().read<Int>("customerId") ?: 0

    private fun send(request: Single<JsonObject>) {
        // Room's EmptyResultSetException is dropped silently, and any other failure goes to the
        // first view's onError; a first view that is not a UserView gets no success call.
        disposables.add(
            request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { (getFirstView<ResultCallback>() as? UserView)?.onSuccess() },
                    { if (it !is EmptyResultSetException) getFirstView<ResultCallback>()?.onError(it) }
                )
        )
    }
}
