/*
 * Contract for a view that can show a success message.
 */
package com.garvenor.dornet.ui.client.docs.acts.requestact

import com.garvenor.dornet.base.BaseView

interface RequestView : BaseView {
    fun successSent(message: String)
}
