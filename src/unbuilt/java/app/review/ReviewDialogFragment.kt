/*
 * Shows a review dialog where the user picks a reason from a radio group and may type text; the
 * title text closes it and the subtitle text submits. create stores the review id in the
 * arguments, and onViewCreated reads it back and binds the listeners. Those listeners share the
 * chosen reason through a captured local. An empty or incomplete choice shows a banner and closes
 * the dialog.
 */
package app.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import app.banner.BannerDialog
import app.listeners.BaseDialogFragment
import app.listeners.ResultCallback
import app.resources.DrawableIds
import app.resources.ResourceIdsFifth
import app.ui.binding.FormBinding5
import java.util.Objects

class ReviewDialogFragment : BaseDialogFragment<Any, Any, FormBinding5>(), ResultCallback {

    private fun onCloseClicked(v: View) = dismissDialog()

    private fun setupListeners() {
        // Null when the fragment has no arguments; empty string when arguments exist without this
        // key.
        val reviewId = arguments?.getString("review_id", "")
        whenViewReady { this.bindListeners(reviewId, it) }
    }

    private fun bindListeners(
        reviewId: String?,
        binding: FormBinding5
    ) {
        binding.titleText.setOnClickListener { this.onCloseClicked(it) }
        // Holds the text of the checked button, empty until a choice is made, and is read by the
        // submit listener below.
        var selected = ""
        binding.choiceGroup.setOnCheckedChangeListener { group, id ->
            group.findViewById<RadioButton?>(id)?.let { selected = it.text.toString() }
        }
        binding.subtitleText.setOnClickListener { view ->
            val isMissing = binding.inputText.text.isNullOrBlank() && selected == "\u0414\u0440\u0443\u0433\u043e\u0435"
            val isInvalid = selected.length == 0
            if (!isMissing && !isInvalid) {
                // With a null id, a valid submission does nothing.
                if (reviewId != null) {
                    // Submitting a valid reason always ends in a NullPointerException.
                    Objects.requireNonNull(presenter)
                    "$selected ${binding.inputText.text}"
                    throw NullPointerException()
                }
            } else {
                showConfirmDialog()
            }
        }
    }

    private fun showConfirmDialog() {
        // Without an attached activity, neither the banner nor the dismissal happens.
        val act = activity ?: return
        BannerDialog.newInstance(getString(ResourceIdsFifth.review_reason_required)).show2(
            act.supportFragmentManager,
            BannerDialog::class.java.simpleName
        )
        // The review dialog closes after the banner is shown, so the user must reopen it to try
        // again.
        dismissDialog()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FormBinding5 = FormBinding5.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.window?.requestFeature(1)
        dialog?.window?.setBackgroundDrawableResource(DrawableIds.bg_chat)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    companion object {
        fun create(reviewId: String): ReviewDialogFragment {
            val fragment = ReviewDialogFragment()
            val args = Bundle()
            args.putString("review_id", reviewId)
            fragment.arguments = args
            return fragment
        }
    }
}
