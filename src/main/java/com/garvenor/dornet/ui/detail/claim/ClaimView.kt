/*
 * The callback ClaimPresenter uses to tell the dialog that a claim was sent.
 */
package com.garvenor.dornet.ui.detail.claim

import com.garvenor.dornet.base.BaseView

interface ClaimView : BaseView {
    fun onClaimSend(result: String)
}
