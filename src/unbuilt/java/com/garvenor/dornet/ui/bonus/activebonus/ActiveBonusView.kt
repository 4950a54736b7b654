/*
 * Callbacks that the presenter calls on the main thread: one for each successful request and one
 * for a failed activation, while a canteen failure uses the inherited onError.
 */
package com.garvenor.dornet.ui.bonus.activebonus

import com.garvenor.dornet.base.BaseView
import com.garvenor.dornet.data.api.model.BonusLunchResponse
import com.garvenor.dornet.data.api.model.CanteenModel

interface ActiveBonusView : BaseView {
    fun onActivateBonusSuccess(bonusLunch: BonusLunchResponse)
    fun onActivateBonusError(message: String?)
    fun onGetCanteenListSuccess(canteenModel: CanteenModel)
}
