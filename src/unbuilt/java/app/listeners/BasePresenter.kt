package app.listeners

import java.lang.ref.WeakReference
import java.util.ArrayList

abstract class BasePresenter : CancellableTask {

    private var views: ArrayList<WeakReference<ResultCallback>>? = null
    private val disposables = fa.b_2()

    override fun start() {
        disposables.e()
        views = null
    }

    override fun execute(t: ResultCallback) {
        // The list is created lazily, and duplicates are not checked.
        if (views == null) views = ArrayList()
        views?.add(WeakReference(t))
    }

    fun getFirstView(): ResultCallback? {
        // Returns null before any execute(), after start(), or once the first callback is
        // collected.
        return views?.get(0)?.get()
    }

    fun getAllViews(): ArrayList<ResultCallback> {
        val obj = ArrayList<ResultCallback>()
        views?.forEach { ref ->
            obj.add(ref.get()!!)
        }
        return obj
    }
}
