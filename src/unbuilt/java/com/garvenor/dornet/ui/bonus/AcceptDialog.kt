/*
 * Dialog asking whether to activate a bonus type. newInstance stores the BonusType in the
 * fragment's arguments under EXTRA_BONUS. Pressing yes opens ActiveBonusActivity with
 * EXTRA_ACTIVATE set to true. It also passes that same BonusType under the same EXTRA_BONUS key,
 * then closes the dialog. Pressing no only closes it.
 */
package com.garvenor.dornet.ui.bonus

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.garvenor.dornet.R
import com.garvenor.dornet.data.api.model.BonusType
import com.garvenor.dornet.ui.bonus.activebonus.ActiveBonusActivity

class AcceptDialog : DialogFragment() {
    companion object {
        /**
         * Used both as the argument key and as the intent extra key, so ActiveBonusActivity reads
         * the bonus under this name.
         */
        val EXTRA_BONUS = "extra-bonus"

        fun newInstance(bonusType: BonusType): AcceptDialog {
            val acceptDialog = AcceptDialog()

            acceptDialog.arguments = Bundle().apply {
                putSerializable(EXTRA_BONUS, bonusType)
            }

            return acceptDialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // requestFeature must run before the window gets its content, which is why it comes here,
        // before the layout is inflated.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.setBackgroundDrawableResource(R.drawable.dialog_view)
        return inflater.inflate(R.layout.dialog_accept, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        requireView().findViewById<TextView>(R.id.acceptNo).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.acceptYes).setOnClickListener {
            val intent = Intent(activity, ActiveBonusActivity::class.java)
            intent.putExtra(ActiveBonusActivity.EXTRA_ACTIVATE, true)
            // When the dialog was built without newInstance, arguments can be null, and the extra
            // is then put as null.
            intent.putExtra(EXTRA_BONUS, arguments?.getSerializable(EXTRA_BONUS))
            activity?.startActivity(intent)
            dismiss()
        }
    }
}
