/*
 * Presenter contract: attach a view with takeView, release it with detachFromView.
 */
package com.garvenor.dornet.base

interface BasePresenter<in T : BaseView> {
    fun takeView(view: T)
    fun detachFromView()
}
