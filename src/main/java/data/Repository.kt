package data

import app.dao.RoadDao
import app.util.RatePreferences

/**
 * What the start screen asks before it routes: whether a driver is stored on this device, and
 * whether this is the app's first launch (the intro is shown once).
 */
class Repository(private val dao: RoadDao, private val preferences: RatePreferences) {

    fun isReady(): Boolean = dao.status != null

    fun isAvailable(): Boolean = preferences.checkFirstLaunch()
}
