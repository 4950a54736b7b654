/*
 * Shows the host activity's reviews in a list and opens a detail screen when a review entry is
 * acted on. Each time the fragment resumes it asks the activity-scoped view model to load reviews.
 * The fragment then reacts to the view model's loaded-data and error observers: a non-empty result
 * builds a fresh adapter, and an empty result or an error hides the spinner and shows the title
 * text.
 */
package com.garvenor.dornet.ui.mainScreens.driver.profile

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.ui.detail.DetailActivity
import com.garvenor.dornet.ui.profile.reviews.ReviewsAdapter
import com.garvenor.dornet.ui.viewmodels.ReviewViewModel
import app.ui.binding.ListStatusBinding
import app.listeners.ResultCallback
import com.garvenor.dornet.data.api.model.Review
import app.resources.DrawableIds

class ReviewsFragment : ReviewsBaseFragment(), ResultCallback, ReviewsAdapter.ReviewsAdapterListener {

    private var _binding: ListStatusBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    // Scoped to the host activity
    private val viewModel: ReviewViewModel by viewModels({ requireActivity() })

    companion object

    /**
     * An empty list counts as a finished load, so the spinner is replaced by the title text rather
     * than an empty list.
     */
    fun updateReviews(reviewList: ArrayList<*>) {
        if (reviewList.isNotEmpty()) {
            showReviews(reviewList)
        } else {
            binding.progressBar.visibility = View.GONE
            binding.titleText.visibility = View.VISIBLE
        }
    }

    private fun showReviews(list: ArrayList<*>) {
        if (list.isEmpty()) return
        binding.progressBar.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        // A new adapter is built on every load, so each result replaces the shown list rather than
        // adding to it.
        val adapter = ReviewsAdapter(requireContext(), this)

        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL,false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // Elements that are not Review are dropped, so a list of three with one non-Review shows
        // two rows.
        adapter.setReviews(list.filterIsInstance<Review>())
    }

    /**
     * A null review is sent as an empty string and a null rate as 0, so the detail screen always
     * receives both extras.
     */
    override fun onReviewAction(pointData: BaseModel, type: String, review: String?, rate: Int?) {
        val intent = Intent(requireActivity(), DetailActivity::class.java)
        intent.putExtra("extra_notification_id", pointData.id)
        intent.putExtra("extra_notification_type", type)
        val message = "${pointData} class is ${pointData::class.java} for type ${type}"
        println(message)
        intent.putExtra("extra-model", pointData)
        intent.putExtra("extra_review_message",review ?: "")
        intent.putExtra("extra_review_rate",rate ?: 0)
        intent.putExtra("is_user_auth",true)
        startActivity(intent)
    }

    override fun onError(error: Throwable) {
        onSuccess(error)
        showLoadError()
    }

    private fun showLoadError() {
        // Returns quietly when the view is already gone, unlike updateReviews, which reads binding
        // directly.
        val b = _binding ?: return
        b.progressBar.visibility = View.GONE
        b.titleText.visibility = View.VISIBLE
    }

    /**
     * Logs any object at error level.
     */
    override fun onSuccess(o: Any?) {
        Log.e("ReviewsFragment","$o")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View? {
        _binding = ListStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs on every resume, so coming back from the detail screen reloads the list.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadReviews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Errors are logged through onSuccess, then the progress bar is hidden and the title text shown.
        viewModel.onError.observe(viewLifecycleOwner) { onSuccess(it); showLoadError() }
        // Any state other than ReviewListState throws ClassCastException here.
        viewModel.onDataLoaded.observe(viewLifecycleOwner) { updateReviews((it as ReviewViewModel.ReviewState.ReviewListState).reviewList) }
        setupToolbar()
    }

    fun setupToolbar() {
        binding.toolbar.setNavigationIcon(DrawableIds.backArrow)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }
}
