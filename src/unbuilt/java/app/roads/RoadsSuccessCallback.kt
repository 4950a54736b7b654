/*
 * On success, reports an empty road list together with the repository's resultHashMap. On error,
 * it logs the message and forwards the throwable. Either way, it then releases the c_2 stored by c
 * through disposeQuietly.
 */
package app.roads

import android.util.Log
import ca.o_2
import com.garvenor.dornet.data.api.model.Road
import fa.c_2

class RoadsSuccessCallback(
    private val callback: RoadRepository.ResultCallback,
    private val repository: RoadRepository
) : o_2<ArrayList<Road>> {
    private var disposable: c_2? = null

    override fun c(d: c_2) { disposable = d }

    override fun onSuccess(t: ArrayList<Road>) { onRoadsLoaded(t) }

    fun onRoadsLoaded(t: ArrayList<Road>) {
        callback.onResult(ArrayList(), repository.resultHashMap)
        repository.disposeQuietly(disposable)
    }

    /**
     * On failure the caller gets the error.
     */
    override fun onError(e: Throwable) {
        Log.e(RoadRepository.TAG, "error remote ${e.message}")
        callback.onError(e)
        repository.disposeQuietly(disposable)
    }
}
