/*
 * Callbacks the sign-in screen implements for phone, SMS and email login results, field errors and
 * driver data loading. SignInPresenter calls them on the main thread.
 */
package com.garvenor.dornet.ui.auth.signin

import com.garvenor.dornet.base.BaseView
import com.garvenor.dornet.data.api.model.AuthorizeModel
import com.garvenor.dornet.data.api.model.SmsResponse

interface SignInView : BaseView {
    fun emailError(error: String)
    fun onClientAuthorized()
    fun onResendSmsCodeResult(it: SmsResponse)
    fun onGetDriverDataSuccess()
    fun onSignInResult(it: AuthorizeModel)
    fun phoneError(error: String)
    fun onGetCodeResult()
}
