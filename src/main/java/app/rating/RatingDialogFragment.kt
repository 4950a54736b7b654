/*
 * Shows a non-cancelable dialog with three tappable views that mean decline, remind later and
 * rate. Each tap is forwarded to the RatingDialogListener given through setListener. The binding
 * is created in onCreateView, the click handlers are attached in onViewCreated, and the binding is
 * cleared in onDestroyView.
 */
package app.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.resources.DrawableIds
import app.ui.binding.InfoRowBinding

class RatingDialogFragment: DialogFragment() {

    private var listener: RatingDialogListener? = null

    private var _binding: InfoRowBinding? = null
    /**
     * Throws if read outside the span between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private fun initViews() {
        setClickListeners()
    }

    private fun setClickListeners() {
        // valueText declines, labelText postpones and unitText rates. With no listener set, any
        // tap does nothing.
        binding.valueText.setOnClickListener { handleDeclineClick(it) }
        binding.labelText.setOnClickListener { handleLaterClick(it) }
        binding.unitText.setOnClickListener { handleRateClick(it) }
    }

    private fun handleDeclineClick(view: View) {
        listener?.onDeclined()
    }

    private fun handleLaterClick(view: View) {
        listener?.onRemindLater()
    }

    private fun handleRateClick(view: View) {
        listener?.onRateClicked()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Skips showing when the manager is destroyed or has already saved its state. This avoids
        // the IllegalStateException that a fragment transaction raises after state saving.
        if (!manager.isDestroyed && !manager.isStateSaved) {
            super.show(manager, tag)
        }
    }

    fun setListener(listener: RatingDialogListener) {
        this.listener = listener
    }

    interface RatingDialogListener {
        fun onRateClicked()
        fun onRemindLater()
        fun onDeclined()
    }

    companion object {
        fun newInstance(): RatingDialogFragment {
            return RatingDialogFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(DrawableIds.drawableLower)
        _binding = InfoRowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so it closes only through one of
        // the three choices or a dismiss call from code.
        isCancelable = false
        initViews()
    }
}
