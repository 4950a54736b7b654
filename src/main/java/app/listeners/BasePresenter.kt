/*
 * Presenter base that keeps weak references to registered callbacks along with a
 * CompositeDisposable. execute registers a callback, and start clears both the callbacks and the
 * disposables.
 */
package app.listeners

import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import java.util.ArrayList

abstract class BasePresenter : CancellableTask {

    private var views: ArrayList<WeakReference<ResultCallback>>? = null
    private val disposables = CompositeDisposable()

    override fun start() {
        disposables.clear()
        views = null
    }

    override fun execute(t: ResultCallback) {
        // The list is created lazily, so whenever it exists it is non-empty and get(0) below
        // cannot go out of range.
        if (views == null) views = ArrayList()
        views?.add(WeakReference(t))
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : ResultCallback> getFirstView(): T? {
        return views?.get(0)?.get() as T?
    }

    fun getAllViews(): ArrayList<ResultCallback> {
        val obj = ArrayList<ResultCallback>()
        // A callback that has been garbage-collected makes !! throw NullPointerException, and a
        // callback registered twice is listed twice.
        views?.forEach { ref ->
            obj.add(ref.get()!!)
        }
        return obj
    }
}
