package com.garvenor.dornet.base

/**
 * Holds the view between takeView and detachFromView; results that arrive without a view are
 * dropped through the null-safe view.
 */
abstract class AbstractBasePresenter<V : BaseView> : BasePresenter<V> {

    var view: V? = null

    override fun takeView(view: V) {
        this.view = view
    }

    override fun detachFromView() {
        view = null
    }
}
