/*
 * Asks the ListInteractor for roads by category, optional bbox and category id. Loaded roads are
 * sent to every attached view. Errors go only to the first view, and an UnknownHostException is
 * only logged. start calls the base start and then dispose on the disposables field.
 */
package app.parkinglist

import android.util.Log
import app.interactor.ListInteractor
import app.listeners.BasePresenter
import app.roads.RoadRepository
import fa.b_2
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap

class ListPresenter(listInteractor: ListInteractor) : BasePresenter(){
    private val listInteractor: ListInteractor
    private val disposables= b_2();

    init{
        this.listInteractor = listInteractor;
    }

    override fun start() {
        super.start()
        disposables.dispose()
    }

    fun loadData(category: String, bbox :String?,categoryId:Int) {
        Log.i(LogTags.getTag(), "loadData("+category+")")
        listInteractor.loadRoads(category,bbox,categoryId,object : RoadRepository.ResultCallback{
            override fun onRoadsLoaded(roads: ArrayList<RoadListItem>, hashMap: ConcurrentHashMap<Int, RoadMapItem>) {
                // Each attached view must implement RoadDataCallback, or the cast throws.
                for (view in getAllViews()) {
                    (view as RoadDataCallback).onRoadsLoaded(roads,hashMap);
                }
            }

            override fun onError(e: Throwable?) {
                Log.i(LogTags.getTag(), "onError "+e?.message);
                // Any error other than an unknown host reaches only the first view, and only when
                // one is attached.
                if (e !is UnknownHostException){
                    val view = getFirstView() as RoadDataCallback?
                    if (view != null) view.onError(e)

                }
            }

        },true)
    }



}
