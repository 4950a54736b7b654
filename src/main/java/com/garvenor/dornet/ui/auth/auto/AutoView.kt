/*
 * Screen callbacks for a driver-data change: a server message, then success.
 */
package com.garvenor.dornet.ui.auth.auto

import com.garvenor.dornet.base.BaseView

interface AutoView : BaseView {
    fun showMessage(message: String?)
    fun success()
}
