// Stands in for XXPermissions' OnPermissionCallback (com.hjq.permissions, not served here): what a request reports.
package com.hjq.permissions

interface OnPermissionCallback {
    fun onGranted(permissions: List<String>, allGranted: Boolean)

    /** [doNotAskAgain]: the system will not ask for one of [permissions] again; only the app's settings grant it. */
    fun onDenied(permissions: List<String>, doNotAskAgain: Boolean)
}
