package com.hjq.permissions

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Application
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Permissions asked for from a fragment, as the canteen map asks for location; the answer split into granted and denied. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class XXPermissionsTest {
    @Test
    fun reportsTheGrantedAndTheDeniedApart() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "map").commitNow()
        val reports = ArrayList<String>()
        XXPermissions.with(fragment).permission(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION).request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                reports.add("granted $permissions $allGranted")
            }

            override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                reports.add("denied $permissions $doNotAskAgain")
            }
        })
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(
            asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED)
        )
        assertEquals(listOf("granted [$ACCESS_FINE_LOCATION] false", "denied [$ACCESS_COARSE_LOCATION] true"), reports)
    }
}
