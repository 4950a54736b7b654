/*
 * Wraps one private SharedPreferences file named after the package, injected as a singleton.
 * Writes use apply, so they update memory at once and reach disk later. Besides generic string and
 * int access, it keeps a first-launch flag plus a saved date and version code under fixed keys.
 */
package com.garvenor.dornet.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SharedPreferencesHelper @Inject constructor(
    context: Context,
    val gson: Gson
) {
    private val STARTING_POINT_DATE = "rate_first_time_launch"
    private val STARTING_POINT_VERSION_CODE = "rate_first_time_version_code"

    private val preferences: SharedPreferences =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    fun put(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun put(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    /**
     * A missing key yields an empty string.
     */
    fun getString(key: String): String = preferences.getString(key, "")!!

    fun getString(key: String, defaultValue: String): String? =
        preferences.getString(key, defaultValue)

    fun getInt(key: String, defaultValue: Int): Int =
        preferences.getInt(key, defaultValue)

    /**
     * True only while the stored flag is absent or true; it then writes false, so every later call
     * returns false.
     */
    fun isFirstTime(): Boolean {
        val ranBefore = preferences.getBoolean("is_first", true)
        if (ranBefore) {
            preferences.edit().putBoolean("is_first", false).apply()
        }
        return ranBefore
    }

    /**
     * Writes false, the value isFirstTime leaves behind, so isFirstTime returns false afterwards.
     */
    fun resetFirstTime() {
        preferences.edit().putBoolean("is_first", false).apply()
    }

    fun saveSpDate(date: String?) {
        preferences.edit().putString(STARTING_POINT_DATE, date).apply()
    }

    /**
     * Without a saved date this returns "app_was_never_rated"; getSpVersionCode likewise returns
     * -1 when nothing was saved.
     */
    fun getSpDate(): String? = preferences.getString(STARTING_POINT_DATE, "app_was_never_rated")

    fun saveSpVersionCode(versionCode: Int) {
        preferences.edit().putInt(STARTING_POINT_VERSION_CODE, versionCode).apply()
    }

    fun getSpVersionCode(): Int = preferences.getInt(STARTING_POINT_VERSION_CODE, -1)

}
