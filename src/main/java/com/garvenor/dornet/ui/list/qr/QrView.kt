/*
 * Receives the token string that QrPresenter reads from the response.
 */
package com.garvenor.dornet.ui.list.qr

import com.garvenor.dornet.base.BaseView

interface QrView: BaseView {
    fun receivedToken(jwtToken: String)
}
