/*
 * Offer screen contract: sent() is called once an offer upload succeeds.
 */
package com.garvenor.dornet.ui.offerpoint

import com.garvenor.dornet.base.BaseView

interface OfferPointView : BaseView {
    fun sent()
}
