/*
 * Callback contract the rating dialog implements to learn that a review was sent.
 */
package com.garvenor.dornet.ui.detail.rating

import com.garvenor.dornet.base.BaseView

interface RatingView : BaseView {

    fun onReviewSend(result: String)

}
