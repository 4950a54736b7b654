/*
 * Shows a promo code in a borderless dialog and lets the user share an invite text that carries
 * the code. newInstance stores the code in the fragment arguments, setupViews reads it back once
 * the view exists, and the view binding is valid only between onCreateView and onDestroyView.
 */
package app.promocode

import app.ui.binding.FrameCardBinding

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import resources.R

class PromoCodeDialogFragment : DialogFragment() {

	private var _binding: FrameCardBinding? = null

	private val binding: FrameCardBinding
		get() {
			return _binding!!
		}

	override fun show(
		manager: FragmentManager,
		tag: String?
	) {
		// Committing the dialog after state is saved would throw, so showing is skipped then.
		if (manager.isStateSaved || manager.isDestroyed) return
		super.show(manager, tag)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View? {
		// The title feature must be requested before content is set; the transparent background
		// lets the card layout supply its own shape.
		dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
		dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		_binding = FrameCardBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Releases the destroyed view; reading binding after this throws.
		_binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupViews()
	}

	private fun setupViews() {

		// A missing key yields 0; missing arguments yield null, shown as the text "null".
		val promoCode: Int? = arguments?.getInt(KEY_PROMO_CODE)

		binding.ratingText.setText(promoCode.toString())

		binding.nameText.setOnClickListener {
			dismiss()
		}

		binding.photoImage.setOnClickListener {
			dismiss()
		}

		binding.footerText.setOnClickListener {

			val sendIntent: Intent = Intent()

			sendIntent.action = Intent.ACTION_SEND

			sendIntent.putExtra(
				Intent.EXTRA_TEXT,
				getString(R.string.text_share_promocode_invite, promoCode)
			)

			sendIntent.type = "text/plain"

			// Starts the send intent only when an activity exists and some app can handle it; the
			// dialog closes either way.
			if (activity?.let {
					sendIntent.resolveActivity(
						it.packageManager

					)
				} != null) {

				startActivity(sendIntent)

			}
			dismiss()
		}

	}

	companion object {

		fun newInstance(
			promoCode: Int
		): PromoCodeDialogFragment {
			val fragment = PromoCodeDialogFragment()
			val args = Bundle().apply {
				putInt(KEY_PROMO_CODE, promoCode)
			}
			fragment.arguments = args
			return fragment
		}

		private const val KEY_PROMO_CODE = "extra-promocode"
	}

}
