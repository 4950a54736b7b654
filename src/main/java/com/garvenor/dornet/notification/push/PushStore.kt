package com.garvenor.dornet.notification.push

import android.content.Context
import java.util.UUID

/**
 * What the push-service registration keeps between runs: the install id, the last FCM token, the
 * user bound to the install with the identityToken the backend gave at sign-in, and whether
 * notifications were enabled at the last registration.
 */
class PushStore(context: Context) {

    private val prefs = context.getSharedPreferences("push_store", Context.MODE_PRIVATE)

    val token: String?
        get() = prefs.getString(KEY_TOKEN, null)

    fun setToken(token: String) {
        prefs.edit().putString(KEY_TOKEN, token).apply()
    }

    /** The bound user, or null when there is none or its identityToken was cleared. */
    val userInfo: PushCurrentUser?
        get() {
            val type = prefs.getString(KEY_USER_TYPE, null) ?: return null
            val token = prefs.getString(KEY_IDENTITY_TOKEN, null) ?: return null
            return PushCurrentUser(type, prefs.getLong(KEY_USER_ID, 0L), token)
        }

    fun setUser(userType: String, userId: Long, identityToken: String?) {
        prefs.edit().putString(KEY_USER_TYPE, userType).putLong(KEY_USER_ID, userId)
            .putString(KEY_IDENTITY_TOKEN, identityToken).apply()
    }

    fun clearUser() {
        prefs.edit().remove(KEY_USER_TYPE).remove(KEY_USER_ID).remove(KEY_IDENTITY_TOKEN).apply()
    }

    fun clearIdentityToken() {
        prefs.edit().remove(KEY_IDENTITY_TOKEN).apply()
    }

    fun getOrCreateInstallId(): String =
        prefs.getString(KEY_INSTALL_ID, null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_INSTALL_ID, it).apply() }

    var notificationsEnabled: Boolean?
        get() = if (prefs.contains(KEY_NOTIFICATIONS)) prefs.getBoolean(KEY_NOTIFICATIONS, true) else null
        set(value) {
            prefs.edit().putBoolean(KEY_NOTIFICATIONS, value ?: true).apply()
        }

    private companion object {
        const val KEY_TOKEN = "token"
        const val KEY_INSTALL_ID = "install_id"
        const val KEY_USER_TYPE = "user_type"
        const val KEY_USER_ID = "user_id"
        const val KEY_IDENTITY_TOKEN = "identity_token"
        const val KEY_NOTIFICATIONS = "notifications_enabled"
    }
}
