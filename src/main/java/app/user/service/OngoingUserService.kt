/*
 * Gives callers one class for listing, adding, editing and deleting users through UserRepository.
 * It holds no state of its own and needs no call order.
 */
package app.user.service

import io.reactivex.Single

import com.garvenor.dornet.data.api.model.UserResponseX
import com.garvenor.dornet.data.api.model.ongoing.User
import com.google.gson.JsonObject
import com.garvenor.dornet.data.user.UserRepository

/**
 * Each method forwards its arguments unchanged to UserRepository and returns its Single as it
 * is.
 */
class OngoingUserService(
    private val userRepository: UserRepository
) {
    /**
     * Returns the user list for customerId.
     */
    fun fetchItem(auth: String, customerId: Int): Single<UserResponseX> {
        return userRepository.getUserList(auth, customerId)
    }

    /**
     * Sends params to the edit call for the user at customerId and orderId.
     */
    fun updatePage(auth: String, customerId: Int, orderId: Int, params: User): Single<JsonObject> {
        return userRepository.editUser(auth, customerId, orderId, params)
    }

    /**
     * Runs the delete call for the user at customerId and orderId.
     */
    fun fetchPage(auth: String, customerId: Int, orderId: Int): Single<JsonObject> {
        return userRepository.deleteUser(auth, customerId, orderId)
    }

    /**
     * Runs the add call, so params becomes a new user under customerId.
     */
    fun updateUser(auth: String, customerId: Int, params: User): Single<JsonObject> {
        return userRepository.addUser(auth, customerId, params)
    }
}
