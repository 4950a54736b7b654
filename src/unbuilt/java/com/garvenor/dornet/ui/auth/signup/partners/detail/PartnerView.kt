/*
 * Callbacks that PartnerPresenter invokes on the main thread after activation, rejection, a driver
 * data load, or no stored user.
 */
package com.garvenor.dornet.ui.auth.signup.partners.detail

import com.garvenor.dornet.base.BaseView
import com.garvenor.dornet.data.api.model.UserModel

interface PartnerView : BaseView {
    fun activated()

    fun rejected()

    fun onUserDataLoaded(userModel: UserModel)

    fun onEmptyUser()


}
