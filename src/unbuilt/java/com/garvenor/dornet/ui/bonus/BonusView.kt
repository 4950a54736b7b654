/*
 * Callbacks that BonusPresenter delivers on the main thread, one for each kind of successful load;
 * failures arrive through BaseView's onError.
 */
package com.garvenor.dornet.ui.bonus

import com.garvenor.dornet.base.BaseView
import com.garvenor.dornet.data.api.model.BonusModel
import com.garvenor.dornet.data.api.model.BonusTypes
import com.garvenor.dornet.data.api.model.UnusedBonusModel
import com.garvenor.dornet.data.api.model.UserModel

interface BonusView : BaseView {
    fun onGetBonusSuccess(bonusModel: BonusModel)
    fun onGetUnusedBonusSuccess(unusedBonusModel: UnusedBonusModel)
    fun onGetDriverDataSuccess(userModel: UserModel)
    fun onGetBonusTypesSuccess(bonusTypes: BonusTypes)
    /**
     * Called only when activation returned a non-empty result.
     */
    fun onActivateNonactiveBonusesSuccess()
    fun showIndependentDriverMessage(message: String)
}
