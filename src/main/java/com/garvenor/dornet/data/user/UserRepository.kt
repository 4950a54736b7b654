/*
 * Covers the user endpoints of Api for one customer: listing, adding, editing and deleting users,
 * each a single request authorised by the token. Every method returns the Api's Single with its
 * value passed through an identity map, so callers subscribe and handle errors themselves.
 */
package com.garvenor.dornet.data.user

import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.Api
import com.garvenor.dornet.data.api.model.UserResponseX
import com.garvenor.dornet.data.api.model.ongoing.User
import app.dao.RoadDao as DataDao
import app.mapper.EntityMapper as DataMapper
import io.reactivex.Single
import javax.inject.Inject

class UserRepository @Inject constructor(
    val apiService: Api,
    val dataMapper: DataMapper,
    val dataDao: DataDao
) {
    fun getUserList(token: String, customerId: Int): Single<UserResponseX> = apiService.getUsers(token, customerId).map {
        return@map it
    }

    fun addUser(token: String, customerId: Int, user: User): Single<JsonObject>
            = apiService.addUser(token, customerId, user).map {
        return@map it
    }
    /**
     * editUser and deleteUser address an existing user by userId within customerId, while addUser
     * sends only the User body.
     */
    fun editUser(token: String, customerId: Int, userId: Int, user: User): Single<JsonObject>
            = apiService.editUser(token, customerId, userId, user).map {
        return@map it
    }

    fun deleteUser(token: String, customerId: Int, userId: Int): Single<JsonObject>
            = apiService.deleteUser(token, customerId, userId).map {
        return@map it
    }

}
