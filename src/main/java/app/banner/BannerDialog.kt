/*
 * Shows a dialog with an optional title and description taken from its arguments, plus a view that
 * dismisses it when clicked. newInstance stores both strings in the argument bundle. onCreateView
 * styles the window and inflates the binding, onViewCreated then fills and wires the views, and
 * onDestroyView drops the binding, so getBinding only works between those callbacks.
 */
package app.banner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.resources.DrawableIds
import app.ui.binding.TripleTextBinding

class BannerDialog : DialogFragment() {

    private var binding: TripleTextBinding? = null
    /**
     * Throws if read outside the view lifetime, because binding is null before onCreateView and
     * after onDestroyView.
     */
    private val getBinding get() = binding!!

    private fun setupViews() = with(getBinding) {
        firstText.setOnClickListener(::onCloseClicked)
        arguments?.let {
            val title = it.getString("extra-title")
            val desc = it.getString("extra-desc")

            // The title goes to thirdText and the description to secondText. A null or empty value
            // hides its view completely instead of leaving a blank space.
            if (title.isNullOrEmpty()) {
                thirdText.visibility = View.GONE
            } else {
                thirdText.visibility = View.VISIBLE
                thirdText.text = title
            }

            if (desc.isNullOrEmpty()) {
                secondText.visibility = View.GONE
            } else {
                secondText.visibility = View.VISIBLE
                secondText.text = desc
            }
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Showing is skipped once the manager has saved its state or is destroyed, because a
        // fragment commit would fail then. In that case the dialog does not appear.
        if (!manager.isStateSaved && !manager.isDestroyed) {
            super.show(manager, tag)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // These window settings apply only when this fragment has a dialog. With no dialog, the
        // safe calls skip them.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(DrawableIds.dialogBackground)
        binding = TripleTextBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    companion object {

        fun newInstance(title: String? = null, desc: String? = null): BannerDialog {
            return BannerDialog().apply {
                arguments = Bundle().apply {
                    putString("extra-title", title)
                    putString("extra-desc", desc)
                }
            }
        }
    }
}
