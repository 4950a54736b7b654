/*
 * Shows a dialog with an optional title and description and one confirming text view, and reports
 * confirmation to a listener passed to newInstance. newInstance puts the texts in the arguments
 * bundle and sets the listener on the instance. onCreateView inflates the binding, onViewCreated
 * fills it from the arguments, and onDestroyView drops it. Tapping firstText calls the listener
 * with true and then dismisses the dialog.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.resources.DrawableIds
import app.ui.binding.TripleTextBinding

class MessageDialogFragment : DialogFragment() {

    private var binding: TripleTextBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, because binding is null
     * there.
     */
    private val requireBinding get() = binding!!
    /**
     * Not stored in arguments, so it is null after the fragment is recreated; confirm then
     * dismisses without reporting.
     */
    private var listener: ResultListener? = null

    /**
     * A null argument hides its view instead of showing empty text; for example,
     * newInstance("Error", null, l) shows thirdText as Error and hides secondText.
     */
    private fun populateFromArguments() {

        requireBinding.firstText.setOnClickListener { onConfirmClicked(this, it) }

        val title = arguments?.getString(TITLE)
        val desc = arguments?.getString(DESC)

        if (title != null) {
            requireBinding.thirdText.visibility = View.VISIBLE
            requireBinding.thirdText.text = title
        } else {
            requireBinding.thirdText.visibility = View.GONE
        }

        if (desc != null) {
            requireBinding.secondText.visibility = View.VISIBLE
            requireBinding.secondText.text = desc
        } else {
            requireBinding.secondText.visibility = View.GONE
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Returns silently when the manager can no longer commit a transaction, since showing
        // after state is saved would throw.
        if (manager.isStateSaved || manager.isDestroyed) return
        super.show(manager, tag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before the binding is inflated because a window feature must be requested before
        // any content is added.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(DrawableIds.DIALOG_BACKGROUND)
        binding = TripleTextBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no reference to views after they are destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateFromArguments()
    }

    companion object {

        private const val TITLE = "extra-title"
        private const val DESC = "extra-desc"

        fun newInstance(
            title: String?,
            desc: String?,
            listener: ResultListener
        ): MessageDialogFragment {
            val args = Bundle()
            val fragment = MessageDialogFragment()
            // putString accepts null, and getString later returns that null, which hides the
            // matching text view.
            args.putString(TITLE, title)
            args.putString(DESC, desc)
            fragment.arguments = args
            fragment.setListener(listener)
            return fragment
        }

        private fun MessageDialogFragment.setListener(listener: ResultListener) {
            this.listener = listener
        }

        private fun MessageDialogFragment.onConfirmClicked(
            fragment: MessageDialogFragment,
            view: View
        ) {
            // Reports true when a listener is present, and always dismisses.
            listener?.onResult(true)
            dismiss()
        }
    }

    interface ResultListener {
        /**
         * The code here only ever passes true.
         */
        fun onResult(value: Boolean)
    }
}
