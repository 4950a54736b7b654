/*
 * Callback the agreement screen implements to receive the loaded agreement text.
 */
package com.garvenor.dornet.ui.agreement

import com.garvenor.dornet.base.BaseView

interface AgreementView : BaseView {
    fun onGetAgreement(text: String)
}
