package user

import com.garvenor.dornet.data.api.model.User

/**
 * A staff screen that UserPresenter reports to: the staff list, or onSuccess once a user is
 * created, changed or deleted (errors go to the screen's ResultCallback.onError).
 */
interface UserView {
    fun onSuccess()
    fun showUsers(list: MutableList<User>)
}
