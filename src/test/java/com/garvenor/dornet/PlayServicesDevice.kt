package com.garvenor.dornet

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.location.internal.GoogleLocationManagerService
import org.robolectric.Shadows.shadowOf

/**
 * The host's part of a device that has Google Play services: the Play services app and the Play Store are installed,
 * signed with the certificate that play-services-basement checks them against (taken from the library itself), and
 * their fused location service answers (GoogleLocationManagerService). The maps renderer then loads from stubs/
 * (CreatorImpl), as a phone loads it from Play services. The Play services version the app is built against comes
 * from the app's own manifest.
 */
object PlayServicesDevice {
    fun install(context: Application) {
        val known = Class.forName("com.google.android.gms.common.zzn").getDeclaredField("zzc").apply { isAccessible = true }.get(null)
        val wrapped = known.javaClass.superclass.superclass.getDeclaredMethod("zzd").apply { isAccessible = true }.invoke(known)
        val certificate = ObjectWrapper.unwrap(wrapped as IObjectWrapper) as ByteArray
        for (name in listOf("com.google.android.gms", "com.android.vending")) {
            shadowOf(context.packageManager).installPackage(PackageInfo().apply {
                packageName = name
                @Suppress("DEPRECATION")
                versionCode = 250_000_000
                @Suppress("DEPRECATION")
                signatures = arrayOf(Signature(certificate))
                applicationInfo = ApplicationInfo().apply { packageName = name; flags = ApplicationInfo.FLAG_SYSTEM; enabled = true }
            })
        }
        val location = Intent("com.google.android.location.internal.GoogleLocationManagerService.START").setPackage("com.google.android.gms")
        shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(location,
            ComponentName("com.google.android.gms", GoogleLocationManagerService::class.java.name), GoogleLocationManagerService())
    }
}
