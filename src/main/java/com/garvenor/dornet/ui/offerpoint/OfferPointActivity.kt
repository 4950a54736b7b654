/*
 * Shows a four-field offer form whose title is picked from the "type" intent extra, then hands the
 * filled fields to OfferPointPresenter when the container is tapped. The "type" extra is read
 * twice: once in onCreate to pick the title, and again on each tap as the first argument of
 * sendOffer. Requests go out only when the second, third and fourth fields are non-empty. The
 * presenter side calls back into sent() to show the ActionDialog confirmation, or into onError.
 */
package com.garvenor.dornet.ui.offerpoint

import android.os.Bundle
import android.view.View
import app.listeners.BaseActivity
import app.listeners.ResultCallback
import app.resources.ResourceIdsFifth
import app.ui.binding.FourFieldBinding

class OfferPointActivity : BaseActivity(), ResultCallback, OfferPointView {
    private lateinit var binding: FourFieldBinding
    private var type: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FourFieldBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Stored only for the title choice, so it must be read before setupViews runs.
        type = intent.getStringExtra("type")
        setupViews()
    }
    private fun setupViews(){
        setupToolbar(binding.toolbar)
        // A missing extra, or any value other than "r", "w", "p" or "t", leaves the title text as
        // the layout sets it.
        type?.let{ type ->
            when (type) {
                "r" -> binding.titleText.text = getString(ResourceIdsFifth.titlePointTypeR)
                "w" -> binding.titleText.text = getString(ResourceIdsFifth.titlePointTypeW)
                "p" -> binding.titleText.text = getString(ResourceIdsFifth.titlePointTypeP)
                "t" -> binding.titleText.text = getString(ResourceIdsFifth.titlePointTypeT)
                else ->{}
            }
        }
        // The first field is optional and is sent even when empty; the other three are required.
        binding.container.setOnClickListener { v ->
            if((binding.secondEditText.text.toString().isNotEmpty() && binding.fourthEditText.text.toString().isNotEmpty()) && binding.thirdEditText.text.toString().isNotEmpty())
            {
                // Arguments go in the order type, second, fourth, third, first, so the fourth
                // field comes before the third. A missing "type" extra is sent as an empty string.
                getPresenter<OfferPointPresenter>().sendOffer(
                    intent.getStringExtra("type") ?: "",
                    binding.secondEditText.text.toString(),
                    binding.fourthEditText.text.toString(),
                    binding.thirdEditText.text.toString(),
                    binding.firstEditText.text.toString())
            }else{
                // All three required fields get the error, even when only one of them is empty.
                binding.secondEditText.error = getString(ResourceIdsFifth.fieldRequiredError)
                binding.fourthEditText.error = getString(ResourceIdsFifth.fieldRequiredError)
                binding.thirdEditText.error = getString(ResourceIdsFifth.fieldRequiredError)
            }
        }
    }
    override fun getRootView(): View = binding.root

    /** The offer is on the server: the confirmation closes the screen with its OK. */
    override fun sent() {
        ActionDialog().apply { arguments = Bundle() }.show(supportFragmentManager, ActionDialog::class.java.simpleName)
    }

    /**
     * Passes the message to onSuccess, so errors are shown the same way as success messages.
     */
    override fun onError(message: String?) {
        onSuccess(message)
    }

    companion object
}
