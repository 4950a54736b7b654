package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.resources.DrawableIds
import com.garvenor.dornet.R

/**
 * Asks the user to confirm: "yes" reports true, "no" reports false, and either closes the dialog.
 */
class AlertDialogFragment : DialogFragment() {

    interface ConfirmDialogListener {
        fun onConfirmed(confirmed: Boolean)
    }

    private var listener: ConfirmDialogListener? = null

    override fun onStart() {
        super.onStart()
        // Recreated (rotation, process restore) it has lost its caller's listener, which no
        // screen is: it closes rather than take an answer it can't hand on, and the user asks again.
        if (listener == null) dismissAllowingStateLoss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (manager.isStateSaved || manager.isDestroyed) return
        super.show(manager, tag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(DrawableIds.dialogBackground)
        return inflater.inflate(R.layout.dialog_alert, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        view.findViewById<TextView>(R.id.alertMessage).text = args.getString(EXTRA_MESSAGE)
        val description = view.findViewById<TextView>(R.id.alertDescription)
        // a caller that only asks for the description shows the layout's own
        args.getString(EXTRA_DESCRIPTION)?.let { description.text = it }
        description.visibility = if (args.getBoolean(EXTRA_SHOW_DESCRIPTION)) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.alertYes).setOnClickListener { answer(true) }
        view.findViewById<View>(R.id.alertNo).setOnClickListener { answer(false) }
    }

    private fun answer(confirmed: Boolean) {
        listener?.onConfirmed(confirmed)
        dismiss()
    }

    companion object {
        private const val EXTRA_MESSAGE = "extra-message"
        private const val EXTRA_DESCRIPTION = "extra-description"
        private const val EXTRA_SHOW_DESCRIPTION = "extra-show-description"

        fun newInstance(
            message: String?,
            listener: ConfirmDialogListener,
            showDescription: Boolean = false,
            description: String? = null,
        ): AlertDialogFragment = AlertDialogFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_MESSAGE, message)
                putString(EXTRA_DESCRIPTION, description)
                putBoolean(EXTRA_SHOW_DESCRIPTION, showDescription)
            }
            this.listener = listener
        }
    }
}
