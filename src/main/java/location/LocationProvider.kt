package location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import io.reactivex.Observable

/**
 * Location updates as an Observable, on the fused location provider of Play services: each fix
 * of the request is emitted; disposing removes the updates. The caller holds the location
 * permission before it subscribes.
 */
class LocationProvider(private val context: Context) {

    @SuppressLint("MissingPermission")
    fun getUpdatedLocation(request: LocationRequest): Observable<Location> = Observable.create { emitter ->
        val client = LocationServices.getFusedLocationProviderClient(context)
        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                result.lastLocation?.let { emitter.onNext(it) }
            }
        }
        client.requestLocationUpdates(request, callback, Looper.getMainLooper())
            .addOnFailureListener { if (!emitter.isDisposed) emitter.onError(it) }
        emitter.setCancellable { client.removeLocationUpdates(callback) }
    }
}
