/*
 * Callback contract through which a loaded canteen list reaches the screen.
 */
package com.garvenor.dornet.ui.bonus.canteen

import com.garvenor.dornet.base.BaseView
import com.garvenor.dornet.data.api.model.CanteenModel

interface CanteensView : BaseView {
    fun onGetCanteenListSuccess(canteenModel: CanteenModel)
}
