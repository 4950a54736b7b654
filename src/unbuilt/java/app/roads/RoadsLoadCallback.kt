/*
 * Reports a road load to a RoadRepository.ResultCallback for one category. Values arriving through
 * e are ignored. When b is called, the repository's accumulated resultRoads and resultHashMap are
 * delivered and their sizes are logged. On onError, loadDataFromLocal runs for the same category
 * and callback before the error itself is forwarded. On either terminal path, the c_2 stored by c
 * is then released through disposeQuietly.
 */
package app.roads

import android.util.Log
import ca.k_2
import com.garvenor.dornet.data.api.model.Road
import fa.c_2

// ---- Callbacks ----

class RoadsLoadCallback(
    private val callback: RoadRepository.ResultCallback,
    private val repository: RoadRepository,
    private val category: String
) : k_2<ArrayList<Road>> {
    private var disposable: c_2? = null

    override fun c(d: c_2) { disposable = d }

    override fun e(roads: ArrayList<Road>) { onRoadsLoaded(roads) }

    fun onRoadsLoaded(roads: ArrayList<Road>) {
        // Nothing to do per emission; results are delivered on completion.
    }

    override fun onError(e: Throwable) {
        Log.e(RoadRepository.TAG, "error remote ${e.message}")
        repository.loadDataFromLocal(category, callback)
        callback.onError(e)
        repository.disposeQuietly(disposable)
    }

    override fun b() {
        Log.i(RoadRepository.TAG, "loadDataFromRemote: onComplete() resultRoads = ${repository.resultRoads.size}," +
                " resultHashMap.size = ${repository.resultHashMap.size}")
        callback.onResult(repository.resultRoads, repository.resultHashMap)
        repository.disposeQuietly(disposable)
    }
}
