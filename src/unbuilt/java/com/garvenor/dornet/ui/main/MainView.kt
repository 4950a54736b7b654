/*
 * Callbacks that MainPresenter calls on the main thread for a missing user, a loaded user or a
 * message.
 */
package com.garvenor.dornet.ui.main

import com.garvenor.dornet.base.BaseView
import com.garvenor.dornet.data.api.model.UserModel

interface MainView : BaseView {

    fun onEmptyUser(from: String)

    fun onUserLoaded(userModel: UserModel, from : String)

    fun showIndependentDriverMessage(message : String)


}
