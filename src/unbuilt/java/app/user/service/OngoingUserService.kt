package app.user.service

import ca.m_2
import com.garvenor.dornet.data.api.model.ongoing.User
import repository.UserRepository

/**
 * Each method forwards its arguments unchanged to UserRepository and returns its m_2 result as it
 * is.
 */
class OngoingUserService(
    private val userRepository: UserRepository
) {
    fun fetchItem(token: String, itemId: Int): m_2<*> {
        return userRepository.fetchItem(token, itemId)
    }

    fun updatePage(token: String, page: Int, pageSize: Int, user: User): m_2<*> {
        return userRepository.updatePage(token, page, pageSize, user)
    }

    fun fetchPage(token: String, page: Int, pageSize: Int): m_2<*> {
        return userRepository.fetchPage(token, page, pageSize)
    }

    fun updateUser(token: String, itemId: Int, user: User): m_2<*> {
        return userRepository.updateUser(token, itemId, user)
    }
}
