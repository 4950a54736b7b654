/*
 * Shows a dialog with a numeric promo code and lets the user send it as plain text through the
 * system share chooser. newInstance puts the code into the fragment's arguments. onCreateView
 * removes the title and sets the background before inflating the layout. onViewCreated then fills
 * the label and wires the cancel and share buttons.
 */
package com.garvenor.dornet.ui.bonus.share

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.garvenor.dornet.R

class ShareBonusDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Android requires requestFeature before the window's content is set, so it runs here,
        // before the layout is inflated and attached.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.setBackgroundDrawableResource(R.drawable.dialog_view)
        return inflater.inflate(R.layout.dialog_share_bonus, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // This reads the value stored by newInstance, and Bundle.getInt returns 0 when the key is
        // absent.
        val promocode = arguments?.getInt(EXTRA_PROMOCODE)
        requireView().findViewById<TextView>(R.id.bonusCount).text = promocode.toString()
        requireView().findViewById<TextView>(R.id.cancel).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.share).setOnClickListener {
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(
                    Intent.EXTRA_TEXT,
                    getString(R.string.promocode_share, promocode)
                )

                type = "text/plain"
            }

            // Verify that the intent will resolve to an activity
            activity?.let { sendIntent.resolveActivity(it.packageManager) }?.also {
                startActivity(sendIntent)
            }
            dismiss()
        }
    }

    companion object {

        val EXTRA_PROMOCODE = "extra-promocode"

        /**
         * The code is passed through arguments rather than a constructor because the framework
         * keeps a fragment's arguments when it recreates the fragment.
         */
        fun newInstance(promocode: Int): ShareBonusDialog {
            val fragment = ShareBonusDialog()
            val args = Bundle().apply {
                putInt(EXTRA_PROMOCODE, promocode)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
