package com.garvenor.dornet.base

/**
 * Holds the view between takeView and detachFromView; results that arrive without a view are
 * dropped through the null-safe view.
 */
abstract class AbstractBasePresenter<V : BaseView> : BasePresenter<V> {

    var view: V? = null

    /** The presenters hand results to every view they hold: here the one taken. */
    val views: List<V> get() = listOfNotNull(view)

    override fun takeView(view: V) {
        this.view = view
    }

    override fun detachFromView() {
        view = null
    }
}
