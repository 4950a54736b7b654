/*
 * Map screen view contract, adding nothing to the shared BaseView.
 */
package com.garvenor.dornet.ui.map

import com.garvenor.dornet.base.BaseView

interface MapView : BaseView
