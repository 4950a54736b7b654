/*
 * Lists the reviews supplied by MyReviewsPresenter and opens the detail screen for the point of a
 * tapped review. onCreate builds the view binding and attaches ReviewsAdapter. onResume asks the
 * presenter to load data on every resume, and the presenter's result arrives in onDataLoaded,
 * which hands the list to the adapter. Taps come back from the adapter through onReviewAction.
 */
package com.garvenor.dornet.ui.profile.reviews

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvenor.dornet.data.api.model.Review
import app.listeners.BaseActivity
import app.listeners.ResultCallback
import app.resources.ResourceIdsFifth
import app.ui.binding.ListToolbarBinding
import app.util.AppUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.ui.detail.DetailActivity

class MyReviewsActivity : BaseActivity(), ResultCallback, MyReviewsView, ReviewsAdapter.ReviewsAdapterListener {
    private lateinit var vb: ListToolbarBinding
    private val adapter by lazy { ReviewsAdapter(this, this) }
    /**
     * Logs a select-content analytics event, then starts DetailActivity with the point id, action
     * name and review text as extras; a null review is sent as an empty string.
     */
    override fun onReviewAction(pointData: BaseModel, type: String, review: String?, rate: Int?) {
        val intent = Intent(this, DetailActivity::class.java)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "navigate_to_point")
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
        intent.putExtra("extra_notification_id", pointData.id)

        intent.putExtra("extra_notification_type", type)
        intent.putExtra("extra_review_message", review ?: "")

        intent.putExtra("is_user_auth", true)
        startActivity(intent)
    }

    /**
     * Relies on onCreate having set vb; because vb is lateinit, calling this earlier throws.
     */
    override fun getRootView(): View = vb.root

    override fun onDataLoaded(reviewList: ArrayList<Review>) {
        adapter.setReviews(reviewList)
    }

    override fun onError(message: String?) {
        onSuccess(message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = ListToolbarBinding.inflate(layoutInflater)
        setContentView(vb.root)
        setupToolbar(vb.toolbar)
        // The unavailable dialog only informs the user; setup continues whatever the check
        // returns, and onResume repeats the same check.
        if (!AppUtils.isAvailable(this)) showMessageDialog(
            getString(ResourceIdsFifth.unavailableMessage)
        )
        vb.subtitle.text = getString(ResourceIdsFifth.reviewsTitle)
        vb.list.layoutManager = LinearLayoutManager(this)
        vb.list.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        if (!AppUtils.isAvailable(this)) showMessageDialog(
            getString(ResourceIdsFifth.unavailableMessage)
        )
        // Runs on every resume, so returning from DetailActivity reloads the list.
        getPresenter<MyReviewsPresenter>().loadData()
    }
}
