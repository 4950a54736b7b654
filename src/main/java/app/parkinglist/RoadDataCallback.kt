package app.parkinglist

import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.api.model.Road
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * What the list screen and its road list receive of a category's roads (named by the first commit, written from its
 * callers: ListPresenter hands the roads to its views, RoadListFragment and ListActivity take them).
 */
interface RoadDataCallback {
    fun onRoadsLoaded(roadList: ArrayList<Road>, hashMap: ConcurrentHashMap<String, CopyOnWriteArrayList<BaseModel>>) {}

    fun onItemAction(item: Any?) {}

    fun onError(throwable: Throwable?)
}
