/*
 * Loads the driver's favourite points and hands them to a ListCallback. When the device is online,
 * it fetches them through ktorApi on the IO scheduler and switches to the main thread. There it
 * sets each group's category, stores the combined list through the DAO and delivers it. When
 * offline, or when the fetch fails with anything but a parse error, it maps the stored favourite
 * entities back to models instead. Subscriptions are kept in a CompositeDisposable.
 */
package data.repository

import android.content.Context
import android.util.Log
import app.api.ApiClient
import app.api.ApiService
import app.dao.RoadDao
import app.mapper.EntityMapper
import app.resources.R
import app.util.AppUtils
import com.google.gson.JsonSyntaxException
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.api.model.Store
import com.garvenor.dornet.data.api.model.UnionData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxSingle

class ServiceDataRepository(private val apiService: ApiService,
                            private val dataMapper: EntityMapper,
                            private val dataDao: RoadDao,
                            val ktorApi: ApiClient,
                            private val context: Context) {
    private val disposables = CompositeDisposable()
    interface ListCallback {
        fun onResult(list: ArrayList<BaseModel>)
    }

    fun loadData(callback: ListCallback) {
        // If status or its driverId is null, the request is made with an empty string as the id.
        val driverId = (dataDao.status?.driverId?.toString() ?: "")
        if (AppUtils.isOnline(context)) {
            // getOrThrow turns a failed result into an error, so the subscribe error branch calls
            // deliverError.
            val disposable =
                rxSingle { ktorApi.getFavorites(driverId) }
                    .map { it.getOrThrow() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { flattenResult(it) }
                    .subscribe(
                        { if (it != null) callback.onResult(it) },
                        { deliverError(callback, it) }
                    )
            // Keeping the subscription in disposables lets it be disposed together with the
            // others.
            disposables.add(disposable)
        } else {
            // The offline path reads the DAO on the calling thread and calls back right away.
            val list: ArrayList<BaseModel> = ArrayList()
            list.addAll(dataDao.getFavouritePoints().map { dataMapper.fromFavouriteEntity(it) })
            Log.i("localFavourites:", list.size.toString())
            callback.onResult(list)
        }
    }

    /**
     * Sets each model's category, stores the combined list locally and returns it.
     */
    private fun flattenResult(result: UnionData): ArrayList<BaseModel> {
        // Each list that is null is skipped, and every item in a present list gets its group's
        // category string.
        result.parkings?.forEach { it.category = context.getString(R.string.pService) }
        result.washs?.forEach { it.category = context.getString(R.string.wService) }
        result.aligments?.forEach { it.category = context.getString(R.string.lssService) }
        result.tireServices?.forEach { it.category = context.getString(R.string.tService) }
        result.tents?.forEach { it.category = context.getString(R.string.taService) }
        result.shops?.forEach { it.category = context.getString(R.string.sService) }
        (result.stores as? List<Store>)?.forEach { it.category = context.getString(R.string.shService) }
        result.mailpoints?.forEach { it.category = context.getString(R.string.mEndpoint) }

        // The groups are added in a fixed order: parkings, washs, aligments, tireServices, tents,
        // shops, stores, mailpoints. For example, 2 parkings and 1 wash give a list of 3 with the
        // parkings first.
        val list = ArrayList<BaseModel>()
            .also { list ->
                result.parkings?.also { list.addAll(it) }
                result.washs?.also { list.addAll(it) }
                result.aligments?.also { list.addAll(it) }
                result.tireServices?.also { list.addAll(it) }
                result.tents?.also { list.addAll(it) }
                result.shops?.also { list.addAll(it) }
                (result.stores as? List<Store>)?.also { list.addAll(it) }
                result.mailpoints?.also { list.addAll(it) }
            }

        // Saving the online list here is what lets the offline and error paths return it later.
        dataDao.insertFavouritePoints(
            ArrayList(list.map { dataMapper.toFavouriteEntity(it) })
        )

        return list
    }

    /**
     * Delivers an empty list on a parse error, otherwise the locally stored favourites.
     */
    private fun deliverError(callback: ListCallback, err: Throwable) {
        // A parse error gives an empty list, while any other error falls back to the stored
        // favourites.
        if (err is JsonSyntaxException) {
            callback.onResult(ArrayList())
        } else {
            val list: ArrayList<BaseModel> = ArrayList()
            list.addAll(dataDao.getFavouritePoints().map { dataMapper.fromFavouriteEntity(it) })
            Log.i("localFavourites:", list.size.toString())
            callback.onResult(list)
        }
    }
}
