/*
 * Forwards the user list, add, edit and delete requests for one customer to the injected
 * repository and returns its Singles unchanged. Every call needs the token and the customer id,
 * and threading and errors are left to whoever subscribes.
 */
package com.garvenor.dornet.domain.user

import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.UserResponseX
import com.garvenor.dornet.data.api.model.ongoing.User
import com.garvenor.dornet.data.user.UserRepository

import io.reactivex.Single

import javax.inject.Inject

class UserInteractor @Inject constructor(val userRepository: UserRepository) {
    fun getUsers(token: String, customerId: Int): Single<UserResponseX> {
        return userRepository.getUserList(token, customerId)
    }

    fun addUser(token: String, customerId: Int, user: User): Single<JsonObject> {
        return userRepository.addUser(token, customerId, user)
    }

    /**
     * Takes the same User type as addUser, written out by its full name.
     */
    fun editUser(token: String, customerId: Int, userId:Int, user: com.garvenor.dornet.data.api.model.ongoing.User):Single<JsonObject> {
        return userRepository.editUser(token,customerId,userId,user)
    }

    fun deleteUser(token: String, customerId: Int, userId:Int):Single<JsonObject> {
        return userRepository.deleteUser(token,customerId,userId)
    }

}
