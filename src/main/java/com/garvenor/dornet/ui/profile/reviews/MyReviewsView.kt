/*
 * The contract through which MyReviewsPresenter hands the loaded reviews to its screen.
 */
package com.garvenor.dornet.ui.profile.reviews

import com.garvenor.dornet.base.BaseView
import com.garvenor.dornet.data.api.model.Review

interface MyReviewsView : BaseView {
    fun onDataLoaded(reviewList: ArrayList<Review>)
}
