/*
 * Keeps the current user's profile in memory and mirrors it to shared preferences under four fixed
 * keys. Until refresh runs on this instance, getUserData rebuilds the profile from the stored
 * strings.
 */
package com.garvenor.dornet.data.preferences

import com.garvenor.dornet.data.preferences.model.UserData
import com.garvenor.dornet.utils.SharedPreferencesHelper

import javax.inject.Inject

class PreferencesUserStore @Inject constructor(private val sharedPreferences: SharedPreferencesHelper) {

    /**
     * Null until refresh runs. A profile read back from preferences is never stored here, so each
     * such call reads preferences again.
     */
    private var userData: UserData? = null
    fun refresh(user: UserData) {
        userData = user
        sharedPreferences.put(SP_USER_NAME, user.name)
        sharedPreferences.put(SP_TRACTOR_REG_NUM, user.tractorRegNumber)
        sharedPreferences.put(SP_TRAILER_REG_NUM, user.trailerRegNumber)
        sharedPreferences.put(SP_TYPE, user.type)
    }

    fun getUserData(): UserData {
        return userData ?: UserData(
            sharedPreferences.getString(SP_USER_NAME),
            sharedPreferences.getString(SP_TRACTOR_REG_NUM),
            sharedPreferences.getString(SP_TRAILER_REG_NUM),
            sharedPreferences.getString(SP_TYPE)
        )
    }

    companion object {
        const val SP_USER_NAME = "user_name"
        const val SP_TRACTOR_REG_NUM = "tractor_reg_num"
        const val SP_TRAILER_REG_NUM = "trailer_reg_num"
        const val SP_TYPE = "type"
    }
}
