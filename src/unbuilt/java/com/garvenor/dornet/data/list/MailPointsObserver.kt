package com.garvenor.dornet.data.list

import android.util.Log

import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.api.model.MailPoint
import com.garvenor.dornet.data.api.model.Road

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

// todo: Maybe not the best naming for this
class MailPointsObserver (
        private val callback: ListRepository.ListCallback,
        val repository: ListRepository
        ) : Observer<ArrayList<BaseModel>>{

    // todo: too general name, give meaningful name
    var disposable: Disposable? = null

    /**
     * Keep the subscription so onComplete and onError can hand it to repository.dispose.
     */
    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    /**
     * onNext ignores items, so the callback gets an empty road list plus whatever
     * repository.resultHashMap holds.
     */
    override fun onComplete() {
        // todo: empty arraylist passed? shouldn't we also return values?
        callback.onDataLoaded(ArrayList<Road>(), repository.resultHashMap)
        // todo: too general name, give meaningful name
        repository.dispose(disposable)
    }

    override fun onError(e: Throwable) {

        Log.e(repository.TAG,"error remote ${e.message}")

        // Remote loading failed, fall back to the mail points stored locally
        // todo: create separate function in repository to clean the observer
        val mailPointEntityList = arrayListOf<MailPoint>()
        // The DAO lookup runs on whichever thread delivered the error.
        repository.dataDao.findAllMailPoints().forEach {
            mailPointEntityList.add(repository.dataMapper.mapMailPointEntityToMailPoint(it))
        }

        // Must run before the callback so resultHashMap already holds the local points.
        repository.pointsResult(mailPointEntityList)
        callback.onDataLoaded(ArrayList<Road>(), repository.resultHashMap)
        // todo: too general name, give meaningful name
        repository.dispose(disposable)

    }

    override fun onNext(t: ArrayList<BaseModel>) {
    }

}
