// Stands in for XXPermissions (com.hjq.permissions, not served here): asks the platform for runtime permissions from
// the caller's activity and reports which were granted and which denied.
package com.hjq.permissions

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class XXPermissions private constructor(private val activity: ComponentActivity) {
    private val permissions = ArrayList<String>()

    fun permission(vararg names: String): XXPermissions {
        permissions.addAll(names)
        return this
    }

    /** Permissions already held are reported at once; the others go to the system's request. */
    fun request(callback: OnPermissionCallback) {
        val missing = permissions.filter { !isGranted(it) }
        if (missing.isEmpty()) return callback.onGranted(permissions, true)
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            "XXPermissions#" + requests++, ActivityResultContracts.RequestMultiplePermissions()
        ) { results ->
            launcher.unregister()
            val (granted, denied) = permissions.partition { results[it] ?: isGranted(it) }
            if (granted.isNotEmpty()) callback.onGranted(granted, denied.isEmpty())
            if (denied.isNotEmpty()) {
                callback.onDenied(denied, denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) })
            }
        }
        launcher.launch(missing.toTypedArray())
    }

    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    companion object {
        private var requests = 0

        @JvmStatic
        fun with(fragment: Fragment) = XXPermissions(fragment.requireActivity())

        /** Opens the app's page of the system settings, where the permissions are switched on. */
        @JvmStatic
        fun startPermissionActivity(activity: Activity, permissions: List<String>) {
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
        }
    }
}
