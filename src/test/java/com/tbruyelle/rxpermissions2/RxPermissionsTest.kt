package com.tbruyelle.rxpermissions2

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Application
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A location permission asked for from the map screens' activity, answered through the platform's request. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RxPermissionsTest {
    @Test
    fun reportsWhatTheSystemAnswers() {
        val answers = ArrayList<Boolean>()
        lateinit var activity: ComponentActivity
        for (answer in intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED)) {
            activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            RxPermissions(activity).request(ACCESS_FINE_LOCATION).subscribe { answers.add(it) }
            val asked = shadowOf(activity).lastRequestedPermission
            assertEquals(listOf(ACCESS_FINE_LOCATION), asked.requestedPermissions.toList())
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(answer))
        }
        shadowOf(activity.application).grantPermissions(ACCESS_FINE_LOCATION)
        RxPermissions(activity).request(ACCESS_FINE_LOCATION).subscribe { answers.add(it) }
        assertEquals(listOf(false, true, true), answers)
    }
}
