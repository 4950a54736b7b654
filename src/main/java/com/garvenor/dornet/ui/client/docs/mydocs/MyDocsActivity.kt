/*
 * Shows the user's acts as a list sorted newest first. onViewCreated subscribes to the view
 * model's error and acts streams, then asks it to load. Each acts update keeps only Act items,
 * sorts them with DateComparator and passes them to showDocuments, which builds a fresh adapter
 * each time. Errors are only logged.
 */
package com.garvenor.dornet.ui.client.docs.mydocs

import acts.ActAdapter
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RecyclerScreenBinding
import com.garvenor.dornet.data.api.model.Act
import com.garvenor.dornet.ui.viewmodels.DocsViewModel
import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Date
import java.util.Locale

class MyDocsActivity : MyDocsBaseFragment() {

	private var binding: RecyclerScreenBinding? = null

	private lateinit var adapter: ActAdapter

	private val viewModel: DocsViewModel by viewModels()

	private fun getBinding() = binding!!

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {

		binding = RecyclerScreenBinding.inflate(inflater, container, false)

		return getBinding().root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The value is cast to ErrorMessage without a check, so this stream must carry only that
		// type.
		viewModel.onError.observe(viewLifecycleOwner) {
			onSuccess((it as DocsViewModel.Companion.ErrorMessage).message)
		}

		viewModel.actsLiveData.observe(viewLifecycleOwner) {
			val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
			showDocuments((it as DocsViewModel.Companion.Acts).docs.filterIsInstance<Act>().sortedWith(DateComparator(dateFormat)))
		}

		viewModel.loadDocs(1)

		setupBackButton()
	}

	private fun setupBackButton() {
		getBinding().imageView.setOnClickListener { onBackClick(requireActivity(), it) }
	}

	private fun onBackClick(context: Context, it: View) {
		requireActivity().onBackPressed()
	}

	fun showDocuments(list: List<Act>) {
		adapter = ActAdapter()

		// With an empty list nothing changes: the progress bar stays shown and the recycler keeps
		// its old adapter.
		if (list.isNotEmpty()) {
			getBinding().progressBar.visibility = View.GONE
			getBinding().recyclerView.visibility = View.VISIBLE

			val linearLayoutManager = LinearLayoutManager(
				requireActivity(),
				LinearLayoutManager.VERTICAL,
				false
			)

			getBinding().recyclerView.layoutManager = linearLayoutManager
			getBinding().recyclerView.adapter = adapter
			adapter.addItems(list)
		}
	}

	fun onSuccess(data: Any?) {
		Log.e("MyDocsActivity", data.toString())
	}

	// Sorts acts by date, newest first; a blank date counts as now
	class DateComparator(private val format: SimpleDateFormat) : Comparator<Act> {
		override fun compare(o1: Act, o2: Act): Int {
			// The dates are taken from o2 and o1 in that order, so compareValues reverses the
			// natural order. For example, if o1 is 01.02 and o2 is 05.02 of the same year, the
			// result is positive and o1 goes after o2. A non-blank date not in dd.MM.yyyy form
			// makes parse throw.
			val date1 = if (o2.idate.isBlank()) Date() else format.parse(o2.idate)
			val date2 = if (o1.idate.isBlank()) Date() else format.parse(o1.idate)
			return compareValues(date1, date2)
		}
	}

	companion object
}
