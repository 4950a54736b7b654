/*
 * Shows and edits a client profile card. The shared view model's company and profile streams fill
 * the header and the phone and name fields, and the submit button sends the edited customer back
 * with the stored user id. A phone mask listener keeps normalizedPhone in step with the phone
 * field, and submitCustomer uses it as its completeness check. The exit button asks for
 * confirmation, then clears chat state, the signed-in flag and the session, and restarts
 * MainActivity as a fresh task.
 */
package com.garvenor.dornet.ui.mainScreens.client

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.banner.BannerDialog
import app.ui.binding.DetailCardBinding
import com.jivosite.sdk.Jivo
import com.garvenor.dornet.data.api.model.Company
import com.garvenor.dornet.data.api.model.User
import com.garvenor.dornet.data.api.model.ongoing.Customer
import com.garvenor.dornet.ui.main.MainActivity
import com.garvenor.dornet.ui.profile.ProfileActivity
import com.garvenor.dornet.ui.viewmodels.ClientViewModel
import app.dialog.AlertDialogFragment
import com.redmadrobot.inputmask.MaskedTextChangedListener
import app.resources.ResourceIdsFifth
import app.util.reportEvent

class ClientProfileFragment : Fragment() {

    /**
     * Scoped to the activity, so this instance is shared with anything else in the same activity
     * that asks for ClientViewModel.
     */
    private val viewModel by viewModels<ClientViewModel>(ownerProducer = { requireActivity() })
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below relies on
     * running inside that window.
     */
    private var binding: DetailCardBinding? = null
    /**
     * Filled by bindUser and passed to addUser; stays 0 until a profile has been bound.
     */
    private var userId = 0
    /**
     * Written by the mask listener: "7" plus the extracted digits when the mask is complete,
     * otherwise empty.
     */
    private var normalizedPhone = ""

    private fun onCompanyChanged(event: ClientViewModel.Companion.CompanyLoaded) {

        bindCompany(event.company)
    }

    private fun onUserChanged(event: ClientViewModel.Companion.ProfileLoaded) {
        bindUser(event.user)
    }

    private fun onMessageEvent(event: ClientViewModel.Companion.UserAdded) {
        // The dialog appears only when isContractChanged accepts event.color; that value is then
        // stored as viewModel.contractId.
        if (viewModel.isContractChanged(event.color)) {
            viewModel.contractId = event.color
            showMessageDialog(getString(event.message))
        }
    }

    private fun submitCustomer(view: View?) {
        // The phone must fill a mask completely and the name must be non-empty; otherwise only
        // the required-field banner is shown and nothing is sent.
        if (normalizedPhone.length > 0 &&
            binding!!.firstEditText.getText().toString().length > 0) {

            // The customer gets the digits of the visible text, not normalizedPhone, e.g. "+7
            // (912) 345-67-89" becomes "79123456789".
            val phone = binding!!.phoneEditText.getText().toString().filter { it.isDigit() }

            viewModel.addUser(
                Customer(
                    phone,
                    binding!!.firstEditText.getText().toString()
                ), userId)
            // Clearing focus also reaches the mask watcher, because it is the field's focus
            // listener.
            binding!!.phoneEditText.clearFocus()
            binding!!.firstEditText.clearFocus()
        } else {
            showMessageDialog(getString(ResourceIdsFifth.field_required))
        }
    }

    private fun onExitClicked(view: View?) {
        reportEvent("Click_to_exit_manager")
        showExitDialog()
    }

    private fun onBackClicked(view: View?) {
        requireActivity().onBackPressed()
    }

    private fun showExitDialog() {
        Log.i(
            ProfileActivity.javaClass.simpleName,
            "exitProfile(): "
        )
        val exitDialogBody = resources.getString(ResourceIdsFifth.exit_from_app)
        val exitDialogFragment: AlertDialogFragment = AlertDialogFragment.newInstance(
            exitDialogBody,
            object : AlertDialogFragment.ConfirmDialogListener {
                // Only a confirmed exit signs out; a false value leaves everything as it was.
                override fun onConfirmed(isExit: Boolean) {
                    if (isExit) {
                        val sp = PreferenceManager.getDefaultSharedPreferences(
                            requireActivity().applicationContext
                        )
                        Jivo.clear()
                        sp.edit().putBoolean("is_client_signed", false).apply()
                        viewModel.clearSession()

                        val intent = Intent(requireActivity(), MainActivity::class.java)
                        // NEW_TASK together with CLEAR_TASK removes the existing back stack, so
                        // Back cannot return to this signed-out profile.
                        intent.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                                    or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                        intent.putExtra("extra_from_intro", true)
                        startActivity(intent)
                    }
                }

            }
        )
        exitDialogFragment.show(
            getParentFragmentManager(),
            AlertDialogFragment::class.java.simpleName
        )
    }

    fun showMessageDialog(message: String) {
        val dialog = BannerDialog.newInstance(message)
        dialog.show(
            this@ClientProfileFragment.parentFragmentManager,
            BannerDialog::class.java.simpleName
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DetailCardBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each observer casts to one event type, so a value of any other type throws
        // ClassCastException. Binding to viewLifecycleOwner stops callbacks once the view, and
        // with it the binding, is gone.
        viewModel.company.observe(viewLifecycleOwner) { onCompanyChanged(it as ClientViewModel.Companion.CompanyLoaded) }
        viewModel.profile.observe(viewLifecycleOwner) { onUserChanged(it as ClientViewModel.Companion.ProfileLoaded) }
        viewModel.userAdded.observe(viewLifecycleOwner) { onMessageEvent(it as ClientViewModel.Companion.UserAdded) }

        binding!!.secondaryButton.setOnClickListener { view: View -> submitCustomer(view) }

        // The primary format is just "+". The listener picks whichever of these affine masks fits
        // the typed text best.
        val formats: List<String> =
            listOf(
                "+375 ([00]) [000]-[00]-[00]",
                "+7 ([000]) [000]-[00]-[00]",
                "+8 ([000]) [000]-[00]-[00]",
                "+90 ([000]) [000]-[00]-[00]"
            )

        val maskWatcher = MaskedTextChangedListener(
            "+",
            formats,
            binding!!.phoneEditText,
            object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(
                    isComplete: Boolean,
                    extractedValue: String,
                    formattedValue: String,
                    tailPlaceholder: String
                ) {
                    // A leading "+8" is rewritten to "+7"
                    if (formattedValue == "+8 (" ||
                        formattedValue == "+8 ") {
                        // setText runs this listener again, but the new text starts with "+7", so
                        // the rewrite does not repeat.
                        binding!!.phoneEditText.setText("+7 (")
                    }
                    // For example, "+8 (912" is replaced with "+7 (912".
                    if (formattedValue.startsWith("+8") &&
                        formattedValue.trim().length >= 2) {
                        binding!!.phoneEditText.setText(
                            formattedValue.replace("+8", "+7")
                        )
                    }

                    // For example, a complete "+7 (912) 345-67-89" extracts "9123456789" and
                    // stores "79123456789".
                    normalizedPhone =
                        if (isComplete) String.format("7%s", extractedValue) else ""
                }
            })
        // The same listener also handles focus changes, which the library uses to format the field
        // when focus moves.
        binding!!.phoneEditText.addTextChangedListener(maskWatcher)
        binding!!.phoneEditText.onFocusChangeListener = maskWatcher

        binding!!.primaryButton.setOnClickListener { view: View ->
            onExitClicked(view)
        }

        binding!!.hintText.setText(getString(ResourceIdsFifth.version_text) + "4.0.0.22(40022)")
        binding!!.iconImage.setOnClickListener { view -> onBackClicked(view) }
    }


    fun bindCompany(company: Company) {
        binding!!.titleText.setText(Html.fromHtml(company.customer.name))
        // The second space-separated word is kept with quotes stripped, e.g. 'LLC "Acme"' gives
        // "Acme". A one-word name gives "".
        var companyName = company.customer.name.split(" ").getOrNull(1)?.replace("\"", "")?.trim() ?: ""
        binding!!.subtitleText.setText(companyName)
    }

    fun bindUser(user: User) {
        userId = user.id
        // This setText passes through the mask listener, so a complete stored phone also sets
        // normalizedPhone and can be submitted without retyping.
        binding!!.phoneEditText.setText(user.phone)
        binding!!.firstEditText.setText(user.name)
    }

}
