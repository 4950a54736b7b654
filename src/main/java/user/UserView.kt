package user

import com.garvenor.dornet.data.api.model.User

/**
 * The staff member's screen that UserPresenter reports to: onSuccess once a user is created,
 * changed or deleted (errors go to the screen's ResultCallback.onError).
 */
interface UserView {
    fun onSuccess()
    fun showUsers(list: MutableList<User>)
}
