/*
 * Declares the callbacks that SignUpPresenter uses to deliver registration, SMS, activation,
 * profile-change and lookup results to the screen, always on the main thread.
 */
package com.garvenor.dornet.ui.auth.signup

import com.garvenor.dornet.base.BaseView
import com.garvenor.dornet.data.api.model.ActivateResponse
import com.garvenor.dornet.data.api.model.ChangeDriver
import com.garvenor.dornet.data.api.model.ChangePhoneResponse
import com.garvenor.dornet.data.api.model.RegistrationResponse
import com.garvenor.dornet.data.api.model.SmsResponse
import com.garvenor.dornet.data.api.model.UserModel

interface SignUpView : BaseView {
    fun onRegisterNewDriverResponse(response: RegistrationResponse)
    fun onResendSmsCodeResponse(response: SmsResponse)
    fun onActivateDriverResponse(response: ActivateResponse)
    fun onUserDataLoaded(userModel: UserModel)
    fun onChangeDriverDataResponse(changeDriver: ChangeDriver)
    /**
     * Receives the response's result text, but only when the change response passes the
     * presenter's success check.
     */
    fun onChangeDriverDataSuccess(result: String)
    fun onChangePhoneResponse(response: ChangePhoneResponse)
    fun onCheckRegNumResponse(flag: Boolean)
    /**
     * Called instead of onError when loading driver data finds no stored row.
     */
    fun onEmptyUser()
}
