// Stands in for RxPermissions (com.tbruyelle.rxpermissions2, not served here): asks the platform for runtime
// permissions from the caller's activity and emits whether all were granted.
package com.tbruyelle.rxpermissions2

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import io.reactivex.Observable

class RxPermissions(private val activity: Activity) {

    /** Emits once, true when every permission is held, then completes; missing ones are asked for first. */
    fun request(vararg permissions: String): Observable<Boolean> = Observable.create { emitter ->
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            emitter.onNext(true)
            emitter.onComplete()
            return@create
        }
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = (activity as ComponentActivity).activityResultRegistry.register(
            "RxPermissions#" + requests++, ActivityResultContracts.RequestMultiplePermissions()
        ) { results ->
            launcher.unregister()
            emitter.onNext(permissions.all { results[it] == true })
            emitter.onComplete()
        }
        launcher.launch(arrayOf(*permissions))
    }

    private companion object {
        var requests = 0
    }
}
