/*
 * Lets a driver view and edit their name fields and phone number, and ask for their account to be
 * removed. onViewCreated subscribes to the SignUpViewModel event streams first. Then
 * setupListeners wires the toolbar, back handling, phone mask and buttons, and asks the view model
 * to load the user. The loaded UserModel fills the form and becomes the baseline that back presses
 * compare against. Saving validates the form, asks for confirmation and sends the fields through
 * changeDriver; a deleteRequest event clears the sign-in preferences, resets the activity-scoped
 * MainViewModel session and restarts MainActivity in a fresh task.
 */
package com.garvenor.dornet.ui.mainScreens.driver.profile

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import app.listeners.ResultCallback
import app.resources.DrawableIds
import app.resources.ResourceIdsFifth as StringIds
import app.ui.binding.FormBinding3
import app.util.reportEvent
import app.util.setGone
import app.util.setVisible
import com.garvenor.dornet.data.api.model.ActivateResponse
import com.garvenor.dornet.data.api.model.AuthorizeModel
import com.garvenor.dornet.data.api.model.RegistrationResponse
import com.garvenor.dornet.data.api.model.UserModel
import com.garvenor.dornet.ui.viewmodels.SignUpViewModel
import com.garvenor.dornet.ui.viewmodels.MainViewModel
import com.garvenor.dornet.ui.main.MainActivity
import android.content.Intent
import android.preference.PreferenceManager
import android.widget.Toast
import com.redmadrobot.inputmask.MaskedTextChangedListener
import app.dialog.AlertDialogFragment

/**
 * Implements ResultCallback only to log: onError and onSuccess both end in a Log.e call.
 */
class PersonalInfoFragment : PersonalInfoBaseFragment(),
    ResultCallback {
    private var _binding: FormBinding3? = null
    /**
     * Throws a NullPointerException if read before onCreateView has set _binding, so every view
     * access must come after view creation.
     */
    private val binding get() = _binding!!
    /**
     * Stays null until onUserDataLoaded runs. While it is null, the back check never matches and
     * the tractor and trailer numbers are sent as empty strings.
     */
    private var userModel: UserModel? = null
    /**
     * Set by the first back press that finds unsaved changes. It lets the next press leave, and
     * makes cancelling the save dialog leave the screen too.
     */
    private var backPressConfirmed = false
    private val viewModel: SignUpViewModel by viewModels()
    /**
     * Scoped to the activity, so resetSession acts on the instance shared with the activity's
     * other fragments.
     */
    private val mainViewModel: MainViewModel by viewModels(ownerProducer = { requireActivity() })
    /**
     * Holds only digits, such as "79123456789", and only when the mask is complete; validateInput
     * treats an empty value as a missing phone.
     */
    private var phone: String = ""


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FormBinding3.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    private fun setupListeners() {
        setupToolbar()

        //set text
        binding.footerText.text = getString(StringIds.stringFooter)

        // Called after the observers in onViewCreated are registered, so the resulting userInfo or
        // noUser event reaches this fragment.
        viewModel.loadUser()

        // Tied to the view's lifecycle, so the dispatcher only calls it while the view is
        // started and drops it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Treats the form as unchanged only when all three fields equal the loaded values:
                // emailInput against name, nameInput against surname and passwordInput against
                // fathername. With no loaded user, null never equals the text, so the form always
                // counts as changed.
                if (userModel?.name == binding.emailInput.text.toString() &&
                    userModel?.surname == binding.nameInput.text.toString() &&
                    userModel?.fathername == binding.passwordInput.text.toString()
                ) {
                    // Disabling the callback before calling onBackPressed keeps the dispatcher
                    // from routing the press back here, so the default back handling runs.
                    isEnabled = false
                    requireActivity().onBackPressed()
                    return
                }

                // First back press with unsaved changes is swallowed
                if (!backPressConfirmed) {
                    backPressConfirmed = true
                    return
                }
                isEnabled = false
                requireActivity().onBackPressed()
            }
        })


        val phoneField = binding.phoneEditText
        // "+" is the primary format, and the listed formats are the alternatives the library picks
        // from as digits are typed.
        val maskWatcher = MaskedTextChangedListener(
            "+",
            listOf(
                "+375 ([00]) [000]-[00]-[00]",
                "+7 ([000]) [000]-[00]-[00]",
                "+8 ([000]) [000]-[00]-[00]",
                "+90 ([000]) [000]-[00]-[00]",
            ),
            phoneField, object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(
                    complete: Boolean,
                    extractedValue: String,
                    formattedValue: String,
                    tailPlaceholder: String,
                ) {
                    // "+8" prefix is rewritten to "+7"
                    if (formattedValue == "+8 (" || formattedValue == "+8 ") {
                        // setText runs this listener again, so the rewritten text is processed as
                        // a fresh change.
                        binding.phoneEditText.setText("+7 (")
                    }
                    if (formattedValue.startsWith("+8") && formattedValue.trim().length >= 2) {
                        binding.phoneEditText.setText(formattedValue.replace("+8", "+7"))
                    }
                    if (extractedValue.length < 10) {
                        phone = ""
                    }
                    // phone is set only when the mask is complete, and is empty otherwise, which
                    // validateInput reports as missing. For example, a formattedValue of
                    // "+7 (912) 345-67-89" gives "79123456789"; a "+8" one counts as "+7".
                    phone = if (complete) formattedValue.replace("+8", "+7").filter { it.isDigit() } else ""
                }
            })

        // Registering the listener as the field's text watcher lets it reformat every edit,
        // including the stored phone set in onUserDataLoaded.
        phoneField.addTextChangedListener(maskWatcher)

        binding.submitButton.setOnClickListener { onSaveClick(it) }
        // Tapping the title opens the delete-account confirmation.
        binding.title.setOnClickListener { onDeleteAccountClick(it) }
    }

    private fun onSaveClick(view: View) {
        // Hides the errors left by an earlier attempt, so only the current problems show.
        clearErrors()
        if (validateInput()) {
            showSaveConfirmation()
        }
    }

    private fun onDeleteAccountClick(view: View) {
        reportEvent("Click_Delete_account")

        val alertText: String = resources.getString(StringIds.stringDeleteAccount)
        val dialogFragment = AlertDialogFragment.newInstance(alertText, DeleteAccountListener(this), true)

        dialogFragment.show(
            parentFragmentManager,
            AlertDialogFragment::class.java.simpleName
        )
    }

    /**
     * Checks every field instead of stopping at the first failure, so all errors appear at once.
     * Only phone, nameInput and emailInput are required.
     */
    private fun validateInput(): Boolean {
        var valid = true

        if (phone.isEmpty()) {
            valid = false
            binding.phoneInputError.setVisible()
        }
        if (binding.nameInput.text.toString().isEmpty()) {
            valid = false
            binding.secondNameInputError.setVisible()
        }
        if (binding.emailInput.text.toString().isEmpty()) {
            valid = false
            binding.firstNameInputError.setVisible()
        }
        return valid
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each observer casts to the expected event subtype, so a value of another type throws
        // ClassCastException.
        viewModel.onError.observe(viewLifecycleOwner) { onErrorEvent(it as SignUpViewModel.SignUpEvent.Error) }
        viewModel.registration.observe(viewLifecycleOwner) { onRegistrationEvent(it as SignUpViewModel.SignUpEvent.Registered) }
        viewModel.authorized.observe(viewLifecycleOwner) { onAuthorizeEvent(it as SignUpViewModel.SignUpEvent.Authorized) }
        viewModel.activated.observe(viewLifecycleOwner) { onActivateEvent(it as SignUpViewModel.SignUpEvent.ActivateSuccess) }
        viewModel.userInfo.observe(viewLifecycleOwner) { onUserDataEvent(it as SignUpViewModel.SignUpEvent.UserLoaded) }
        // Uses a safe cast instead: any other value becomes null, and onEmptyEvent ignores it.
        viewModel.noUser.observe(viewLifecycleOwner) { onEmptyEvent(it as? SignUpViewModel.SignUpEvent.NoUser) }
        viewModel.driverChanged.observe(viewLifecycleOwner) { onSuccessEvent(it as SignUpViewModel.SignUpEvent.DriverChanged) }
        viewModel.deleteRequest.observe(viewLifecycleOwner) {
            // The removal request is taken: its answer is shown and the driver is signed out as the profile's logout does.
            Toast.makeText(requireContext(), (it as SignUpViewModel.SignUpEvent.Error).message, Toast.LENGTH_LONG).show()
            // commit writes synchronously, so the cleared flags and the "0" driver_id are stored
            // before the new activity starts.
            PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putBoolean("is_signed", false)
                .putBoolean("is_local_user", false).putString("driver_id", "0").commit()
            mainViewModel.resetSession()
            // CLEAR_TASK together with NEW_TASK clears the current task, so back cannot return to
            // this screen.
            startActivity(Intent(requireActivity(), MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("extra_from_intro", true))
        }
        viewModel.regNumValid.observe(viewLifecycleOwner) { onRegNumEvent(it as SignUpViewModel.SignUpEvent.RegNumChecked) }
        setupListeners()
    }

    private fun onErrorEvent(event: SignUpViewModel.SignUpEvent.Error) {
        onSuccess(event)
    }

    private fun onRegistrationEvent(event: SignUpViewModel.SignUpEvent.Registered) {
        onRegistrationResult(event.registrationResponse)
    }

    private fun onAuthorizeEvent(event: SignUpViewModel.SignUpEvent.Authorized) {
        onAuthorizeResult(event.smsCodeResponse)
    }

    private fun onActivateEvent(event: SignUpViewModel.SignUpEvent.ActivateSuccess) {
        onActivateResult(event.activateResponse)
    }

    private fun onUserDataEvent(event: SignUpViewModel.SignUpEvent.UserLoaded) {
        onUserDataLoaded(event.userModel)
    }

    private fun onEmptyEvent(event: SignUpViewModel.SignUpEvent.NoUser?) {
        when (event) {
            is SignUpViewModel.SignUpEvent.NoUser -> {
                onEmptyResponse()
            }
        }
    }

    private fun onSuccessEvent(event: SignUpViewModel.SignUpEvent.DriverChanged) {
        onDriverChanged(event.changeDriver)
    }

    private fun onRegNumEvent(event: SignUpViewModel.SignUpEvent.RegNumChecked) {
        onCheckRegNumResponse(event.isValid)
    }


    /**
     * Errors from the callback are logged the same way as results.
     */
    override fun onError(error: Throwable) = onSuccess(error)

    override fun onSuccess(o: Any?) {
        Log.e(TAG, o.toString())
    }

    private fun clearErrors() {
        binding.phoneInputError.setGone()
        binding.secondNameInputError.setGone()
        binding.firstNameInputError.setGone()
    }

    /**
     * Goes through the dispatcher, so the toolbar arrow follows the same unsaved-changes rule as
     * the system back button.
     */
    private fun onToolbarBackClick(view: View) {
        requireActivity().onBackPressed()
    }


    private fun showSaveConfirmation() {
        val alertText: String = resources.getString(StringIds.stringSaveConfirm)

        val dialogFragment =
            AlertDialogFragment.newInstance(alertText, object : AlertDialogFragment.ConfirmDialogListener {
                override fun onConfirmed(confirmed: Boolean) {
                    if (confirmed) {
                        // Numbers not loaded yet, or null, are sent as empty strings, as AutoActivity
                        // sends a missing trailer.
                        viewModel.changeDriver(
                            phone,
                            binding.emailInput.text.toString(),
                            binding.nameInput.text.toString(),
                            binding.passwordInput.text.toString(),
                            userModel?.tractorNumber ?: "",
                            userModel?.trailerNumber ?: ""
                        )
                    } else if (backPressConfirmed) {
                        // Cancelling after a swallowed back press leaves the screen, just as a
                        // second back press would.
                        requireActivity().onBackPressed()
                    }
                }
            })

        dialogFragment.show(parentFragmentManager, AlertDialogFragment::class.java.simpleName)
    }

    fun setupToolbar() {
        binding.toolbar.setNavigationIcon(DrawableIds.icon)
        binding.toolbar.setNavigationOnClickListener(this::onToolbarBackClick)
    }

    /**
     * The result string is ignored. Leaving goes through onBackPressed, so the callback registered
     * in setupListeners handles it first.
     */
    fun onDriverChanged(result: String) {
        requireActivity().onBackPressed()
    }

    fun onActivateResult(response: ActivateResponse) {
        TODO("Not yet implemented")
    }

    fun onCheckRegNumResponse(valid: Boolean) {
        // valid is only logged. The same save confirmation as in showSaveConfirmation is shown
        // whatever its value.
        Log.i(TAG, "onCheckRegNumResponse: $valid")
        val alertText: String = resources.getString(StringIds.stringSaveConfirm)

        val dialogFragment =
            AlertDialogFragment.newInstance(alertText, object : AlertDialogFragment.ConfirmDialogListener {
                override fun onConfirmed(confirmed: Boolean) {
                    if (confirmed) {
                        viewModel.changeDriver(
                            phone,
                            binding.emailInput.text.toString(),
                            binding.nameInput.text.toString(),
                            binding.passwordInput.text.toString(),
                            userModel?.tractorNumber ?: "",
                            userModel?.trailerNumber ?: ""
                        )
                    } else if (backPressConfirmed) {
                        requireActivity().onBackPressed()
                    }
                }
            })

        dialogFragment.show(parentFragmentManager, AlertDialogFragment::class.java.simpleName)
    }

    fun onEmptyResponse() {
    }

    fun onRegistrationResult(response: RegistrationResponse) {
        TODO("Not yet implemented")
    }

    fun onAuthorizeResult(response: AuthorizeModel) {
    }

    fun onUserDataLoaded(userModel: UserModel) {
        Log.i(TAG, "onUserDataLoaded(): $userModel")

        // Stored before the fields are filled, so the back check compares the form with these
        // values.
        this.userModel = userModel
        // This text passes through the MaskedTextChangedListener, which sets phone only if the stored number
        // completes a mask.
        binding.phoneEditText.setText(userModel.phone)
        binding.nameInput.setText(userModel.surname)
        binding.emailInput.setText(userModel.name)
        binding.passwordInput.setText(userModel.fathername)

        // Hiding the progress layout shows the filled form.
        binding.progressLayout.setGone()
    }

    /**
     * Holds the fragment so the dialog result can reach its private viewModel.
     */
    private class DeleteAccountListener internal constructor(
        internal val fragment: PersonalInfoFragment
    ) :
        AlertDialogFragment.ConfirmDialogListener {
        override fun onConfirmed(confirmed: Boolean) {
            if (confirmed) {
                reportEvent("Delete_account")
                // Declining the dialog does nothing; confirming logs the event and then calls
                // loadUserInfo.
                fragment.viewModel.loadUserInfo()
            }
        }
    }

    companion object {
        /**
         * The log tag for every Log call in this class.
         */
        private val TAG = PersonalInfoFragment::class.java.simpleName
    }
}
