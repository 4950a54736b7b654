/*
 * Runs a sign-up form where the user enters a masked phone number, names, an optional promo code,
 * and tractor and trailer numbers. Tractor and trailer numbers are checked against regex sets
 * chosen by the current locale before the view model is asked to register. The view model answers
 * through four LiveData streams observed in onViewCreated. A successful registration reveals an
 * SMS code field and turns the submit button into a code-confirm button, and a successful
 * activation stores sign-in flags and opens the main screen. Tractor, trailer and locale values
 * arrive as a fragment result under "extra_trailer", and all view access goes through binding,
 * which exists only between onCreateView and onDestroyView.
 */
package com.garvenor.dornet.ui.signup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.banner.BannerDialog
import app.ui.binding.FormBinding
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.garvenor.dornet.data.api.model.ActivateResponse
import com.garvenor.dornet.data.api.model.AuthorizeModel
import com.garvenor.dornet.data.api.model.RegistrationResponse
import com.garvenor.dornet.ui.auth.signup.SignUpActivity
import com.garvenor.dornet.ui.mainScreens.driver.MainScreenActivity
import com.garvenor.dornet.ui.signin.SignInActivityNew
import com.garvenor.dornet.ui.viewmodels.SignUpViewModel
import com.garvenor.dornet.ui.viewmodels.SignUpViewModel.SignUpEvent
import com.garvenor.dornet.ui.widget.FixedTextInputEditText
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.MessageDialogFragment
import app.listeners.ResultCallback
import resources.R
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.slots.Slot
import ru.tinkoff.decoro.watchers.MaskFormatWatcher
import app.util.AppUtils
import app.util.reportEvent
import app.util.setGone
import app.util.setVisible
import java.util.regex.Pattern

/**
 * Hilt entry point, so the viewModels() delegate below can obtain an injected SignUpViewModel; the
 * class also implements ResultCallback, whose onSuccess and onError both end in a banner dialog.
 */
@AndroidEntryPoint
class SignUpFragment : Hilt_SignUpFragment(), ResultCallback {
    companion object {
        /**
         * Used both as the log tag and as the fragment tag for the message dialog.
         */
        private val TAG = SignUpActivity::class.java.simpleName
    }

    private val viewModel: SignUpViewModel by viewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding!! access is only valid
     * while the view exists and throws outside that window.
     */
    private var binding: FormBinding? = null

    /**
     * Each tractor pattern, read as written, has two alternatives: a single letter from its set,
     * three digits, two letters and two or three digits; or two letters, four digits and two or
     * three digits.
     */
    private val russianTractorPattern =
        Pattern.compile("^([\u0410\u0412\u0415\u041a\u041c\u041d\u041e\u0420\u0421\u0422\u0423\u0425]{1}\\d{3}[\u0410\u0412\u0415\u041a\u041c\u041d\u041e\u0420\u0421\u0422\u0423\u0425]{2}\\d{2,3})|([\u0410\u0412\u0415\u041a\u041c\u041d\u041e\u0420\u0421\u0422\u0423\u0425]{2}\\d{4}\\d{2,3})$")
    /**
     * For example "A123BC77" matches the first alternative here, since A, B and C are in the set.
     */
    private val latinTractorPattern =
        Pattern.compile("^([ABEKMHOPCT\u0423X]{1}\\d{3}[ABEKMHOPCT\u0423X]{2}\\d{2,3})|([ABEKMHOPCT\u0423X]{2}\\d{4}\\d{2,3})$")
    private val belarusTractorPattern =
        Pattern.compile("^[\u0410\u0412\u0415\u041a\u041c\u041d\u041e\u0420\u0421\u0422\u0425ABEIKMHOPCTX]{2}[0-9]{4}[0-9]$")
    private val belarusTrailerPattern =
        Pattern.compile("^[\u0410\u0412\u0415\u041a\u041c\u041d\u041e\u0420\u0421\u0422\u0425ABEIKMHOPCTX][0-9]{4}[\u0410\u0412\u0415\u041a\u041c\u041d\u041e\u0420\u0421\u0422\u0425ABEIKMHOPCTX][0-9]$")
    /**
     * Three digits, three capital Latin letters and a two-digit suffix from 01 to 19, so
     * "123ABC01" matches but "123ABC20" does not.
     */
    private val kazakhTractorPattern = Pattern.compile("^\\d{3}[A-Z]{3}(0[1-9]|1[0-9])$")
    private val kazakhTrailerPattern = Pattern.compile("^\\d{3}[A-Z]{2}(0[1-9]|1[0-9])$")
    /**
     * Two digits, three letters and the 01 to 19 suffix, for example "12ABC19".
     */
    private val otherTrailerPattern = Pattern.compile("^\\d{2}[A-Z]{3}(0[1-9]|1[0-9])$")
    private val otherTrailerAltPattern = Pattern.compile("^\\d{2}[A-Z]{3}(0[1-9]|1[0-9])$")

    /**
     * Holds the country code plus extracted digits only while the phone mask is fully filled, and
     * is otherwise empty; validateInput treats empty as a missing phone.
     */
    private var phone = ""
    /**
     * Selects which pattern set the validators use; the values handled are "other", "kz", "rus"
     * and "bel", and any other value makes every non-empty number invalid.
     */
    private var locale = "rus"
    /**
     * Raw locale from the fragment result, passed on unchanged as the country code when
     * navigating; unlike locale it defaults to empty.
     */
    private var extraLocale = ""


    private fun initViews() {
        binding!!.let {
            it.nameIcon.setOnClickListener { onBackClick() }
            it.firstRowIcon.setOnClickListener { view: View? -> onInfoIconClick() }
            it.firstRow.setOnClickListener { view: View? -> onInfoCloseClick() }
            it.resendCodeButton.setOnClickListener { view: View? -> onRegisterClick() }
            it.titleInput.setOnClickListener { view: View? -> onSupportClick() }
            it.subtitleInput.setOnClickListener { view: View? -> onCancelClick() }
            it.secondActionButton.setOnClickListener { view: View? -> onSubmitClick() }
            it.extraRowFrame.setOnClickListener { view: View? -> onLoginClick() }
        }
        // Offered to the listener as alternative formats next to the bare "+" primary format; the
        // "+375" format takes nine digits while the others take ten.
        val formats = listOf(
            "+375 ([00]) [000]-[00]-[00]", "+7 ([000]) [000]-[00]-[00]", "+8 ([000]) [000]-[00]-[00]", "+90 ([000]) [000]-[00]-[00]"
        )
        val phoneTextInputEditText: FixedTextInputEditText = binding!!.phoneEditText
        // Turns a leading "+8" into "+7" and keeps the full number only once the mask is filled
        val textWatcher: MaskedTextChangedListener = MaskedTextChangedListener(
            "+", formats, phoneTextInputEditText,
            object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(
                    maskFilled: Boolean,
                    extractedValue: String,
                    formattedValue: String,
                    tailPlaceholder: String
                ) {
                    if (formattedValue == "+8 (" || formattedValue == "+8 ") {
                        // setText re-enters this same listener with the new text, so the code
                        // after this runs again for "+7 (".
                        binding!!.phoneEditText.setText("+7 (")
                    }
                    // Catches a "+8" prefix that already has digits after it, for example "+8
                    // (916" becomes "+7 (916", keeping the typed digits.
                    if (formattedValue.startsWith("+8") && formattedValue.trim().toString().length >= 2) {
                        binding!!.phoneEditText.setText(formattedValue.replace("+8", "+7"))
                    }
                    if (extractedValue.length < 10) {
                        phone = ""
                    }
                    // phone is non-empty only when the mask is completely filled, and it gets the
                    // country code of the applied format, with "8" taken as "7". For example,
                    // extracted digits "9161234567" in the "+7" format give "79161234567".
                    val countryCode = formattedValue.substringAfter("+").substringBefore(" ").let { if (it == "8") "7" else it }
                    phone = if (maskFilled) String.format("%s%s", countryCode, extractedValue) else ""
                }
            }
        )
        // Registered both as text watcher and focus listener, so the one object sees edits and
        // focus changes of the phone field.
        binding!!.phoneEditText.addTextChangedListener(textWatcher)
        binding!!.phoneEditText.onFocusChangeListener = textWatcher
        // Makes links inside linkText respond to taps.
        binding!!.linkText.movementMethod = LinkMovementMethod.getInstance()

        // The mask watchers below are created but not installed on any field
        val tractorMask: MaskImpl = MaskImpl.createTerminated(
            arrayOf(
                PredefinedSlots.any(), PredefinedSlots.digit(),
                PredefinedSlots.digit(), PredefinedSlots.digit(), PredefinedSlots.any(),
                PredefinedSlots.any(), PredefinedSlots.hardcodedSlot(' ').withTags(Slot.TAG_DECORATION), PredefinedSlots.digit(),
                PredefinedSlots.digit(), PredefinedSlots.digit()
            )
        )
        // With this set the mask rejects further characters once all ten slots, including the
        // decorative space, are filled.
        tractorMask.setForbidInputWhenFilled(true)
        MaskFormatWatcher(tractorMask)
        // Appends to the existing filter array rather than replacing it, so any length or other
        // filters already on the field stay in effect.
        binding!!.titleInput.filters = binding!!.titleInput.filters + InputFilter.AllCaps()
        val trailerMask: MaskImpl = MaskImpl.createTerminated(
            arrayOf(
                PredefinedSlots.any(), PredefinedSlots.any(),
                PredefinedSlots.digit(), PredefinedSlots.digit(), PredefinedSlots.digit(),
                PredefinedSlots.digit(), PredefinedSlots.hardcodedSlot(' ').withTags(Slot.TAG_DECORATION), PredefinedSlots.digit(),
                PredefinedSlots.digit(), PredefinedSlots.digit()
            )
        )
        trailerMask.setForbidInputWhenFilled(true)
        MaskFormatWatcher(trailerMask)
        binding!!.subtitleInput.filters = binding!!.subtitleInput.filters + InputFilter.AllCaps()
        // The SMS code field and resend button stay hidden until onRegistered reveals them after a
        // successful registration.
        binding!!.extraInputTwo.setGone()
        binding!!.resendCodeButton.setGone()
    }

    private fun onBackClick() {
        requireActivity().onBackPressed()
    }

    private fun onInfoIconClick() {
        binding!!.infoLayout.setGone()
    }

    private fun onInfoCloseClick() {
        binding!!.infoLayout.setGone()
    }

    /**
     * Bound to resendCodeButton: it revalidates the form and asks for authorization again, whose
     * result comes back through the authorized stream to onResendSmsResponse.
     */
    private fun onRegisterClick() {
        clearErrors()
        if (validateInput()) {
            viewModel.loadAuthorization()
        }
    }

    /**
     * Tapping the tractor field opens the car info destination instead of editing in place.
     */
    private fun onSupportClick() {
        navigateNext()
    }

    /**
     * The trailer field leads to the same destination as the tractor field.
     */
    private fun onCancelClick() {
        navigateNext()
    }

    private fun onSubmitClick() {
        clearErrors()
        if (validateInput()) {
            // Disabled to block a second submit; it is enabled again in onRegistered or onSuccess
            // when the view model answers.
            binding!!.secondActionButton.isEnabled = false
            // Spaces are removed so a masked value such as "A123BC 777" is sent as "A123BC777".
            val regNumber: String = binding!!.titleInput.getText().toString().replace(" ", "")
            val trailerNumber: String = binding!!.subtitleInput.getText().toString().replace(" ", "")
            // Argument order is nameInput, extraInput, secondInput, phone, tractor, trailer and
            // fourthInput, so swapping fields here changes what the view model receives.
            viewModel.register(
                binding!!.nameInput.getText().toString(),
                binding!!.extraInput.getText().toString(),
                binding!!.secondInput.getText().toString(),
                phone, regNumber, trailerNumber,
                binding!!.fourthInput.getText().toString()
            )
        }
    }

    private fun onLoginClick() {
        val intent = Intent(requireContext(), SignInActivityNew::class.java)
        intent.putExtra("extra_origin_point", "LOCAL")
        // Opens sign-in with origin "LOCAL" under request code 11, which onActivityResult would
        // receive.
        startActivityForResult(intent, 11)
    }

    /**
     * Runs every check without stopping at the first failure, so all failing fields show their
     * errors at once; clearErrors is expected to have run first.
     */
    private fun validateInput(): Boolean {
        var okay = true
        if (phone.isEmpty()) {
            binding!!.phoneInputError.setVisible()
            okay = false
        }
        if (binding!!.extraInput.getText().toString().isEmpty()) {
            binding!!.secondNameInputError.setVisible()
            okay = false
        }
        if (binding!!.nameInput.getText().toString().isEmpty()) {
            binding!!.firstNameInputError.setVisible()
            okay = false
        }
        // A promo code of one to five characters shows its error but leaves okay unchanged, so it
        // does not block submission; an empty code shows nothing.
        if (binding!!.fourthInput.getText().toString().isNotEmpty() && binding!!.fourthInput.getText().toString().length < 6) {
            binding!!.promocodeInputError.setVisible()
        }


        // An empty tractor number and an invalid one share regNumErrors and tractorInputError but
        // set different texts, so only one message is shown.
        if (binding!!.titleInput.getText().toString().isEmpty()) {
            binding!!.regNumErrors.setVisible()
            binding!!.tractorInputError.text = resources.getString(R.string.pavinna_regnom)
            binding!!.tractorInputError.setVisible()
            okay = false
        }
        if (binding!!.titleInput.getText().toString().isNotEmpty() &&
            !isValidRegNumber(binding!!.titleInput.getText().toString().replace(" ", ""))
        ) {
            binding!!.regNumErrors.setVisible()
            binding!!.tractorInputError.text = resources.getString(R.string.error_tractor)
            binding!!.tractorInputError.setVisible()
            okay = false
        }
        // The trailer number is optional: an empty field passes, and only non-empty text is
        // matched.
        if (binding!!.subtitleInput.getText().toString().isNotEmpty()) {
            if (!isValidTrailerNumber(
                    binding!!.subtitleInput.getText().toString().replace(" ", "")
                )
            ) {
                binding!!.regNumErrors.setVisible()
                binding!!.trailerInputError.text = resources.getString(R.string.error_trailer)
                binding!!.trailerInputError.setVisible()
                okay = false
            }
        }
        return okay
    }

    /**
     * Strips spaces and hyphens and then tries the trailer pattern set for the current locale.
     * Under "bel" only belarusTrailerPattern applies, and "other" accepts the union of the rus, kz
     * and Belarus trailer sets.
     */
    private fun isValidTrailerNumber(str: String): Boolean {
        val replace = str.replace(" ", "")
            .replace("-", "")
        println("CHECKING $replace")
        when (locale) {
            "other" -> return russianTractorPattern.matcher(replace).matches() || latinTractorPattern.matcher(
                replace
            ).matches() || kazakhTractorPattern.matcher(
                replace
            ).matches() || kazakhTrailerPattern.matcher(
                replace
            ).matches() || otherTrailerPattern.matcher(
                replace
            ).matches() || belarusTrailerPattern.matcher(
                replace
            ).matches()

            "kz" -> {
                // Under "kz" a trailer may also match the tractor and two-digit patterns, so
                // "123ABC01", "123AB01" and "12ABC01" are all accepted.
                return kazakhTractorPattern.matcher(replace)
                    .matches() || kazakhTrailerPattern.matcher(replace)
                    .matches() || otherTrailerPattern.matcher(replace)
                    .matches()
            }

            "rus" -> return russianTractorPattern.matcher(replace)
                .matches() || latinTractorPattern.matcher(replace).matches()
            "bel" -> return belarusTrailerPattern.matcher(replace).matches()
            else -> return false
        }
    }

    /**
     * Mirrors isValidTrailerNumber except that the Belarus cases use belarusTractorPattern. For
     * example, with locale "rus", "A123-BC77" becomes "A123BC77" and matches.
     */
    fun isValidRegNumber(str: String): Boolean {
        val replace = str.replace(" ", "")
            .replace("-", "")
        println("checking $replace")
        when (locale) {
            "other" -> return russianTractorPattern.matcher(replace).matches() || latinTractorPattern.matcher(replace)
                .matches() || kazakhTractorPattern.matcher(replace)
                .matches() || kazakhTrailerPattern.matcher(replace)
                .matches() || otherTrailerPattern.matcher(replace)
                .matches() || belarusTractorPattern.matcher(replace).matches()

            "kz" -> {
                return kazakhTractorPattern.matcher(replace)
                    .matches() || kazakhTrailerPattern.matcher(replace)
                    .matches() || otherTrailerPattern.matcher(replace)
                    .matches()
            }

            "rus" -> return russianTractorPattern.matcher(replace)
                .matches() || latinTractorPattern.matcher(replace).matches()
            "bel" -> return belarusTractorPattern.matcher(replace).matches()
            else -> return false
        }
    }

    /**
     * The message travels as a Serializable argument under "message", and the dialog is shown in
     * the parent fragment manager.
     */
    fun showMessageDialog(message: String) {
        val messageDialog = MessageDialogFragment()
        val args = Bundle()
        args.putSerializable("message", message)
        messageDialog.arguments = args
        messageDialog.show(parentFragmentManager, TAG)
    }

    /**
     * Server errors reuse onSuccess, which re-enables submit and shows the text in a banner.
     */
    private fun handleError(error: SignUpEvent.Error) {
        onSuccess(error.message)
    }

    /**
     * Only errorCode 0 reaches onRegistered, and other codes are dropped here without any UI
     * change.
     */
    private fun handleRegistrationResult(result: SignUpEvent.Registered) {
        if (result.registrationResponse.errorCode == 0) {
            onRegistered(result.registrationResponse)
        }
    }

    private fun handleActivationResult(result: SignUpEvent.ActivateSuccess) {
        if (result.activateResponse.errorCode == 0) {
            onActivated(result.activateResponse)
        }
    }

    private fun handleResendSmsResult(result: SignUpEvent.Authorized) {
        onResendSmsResponse(result.smsCodeResponse)
    }

    fun onActivated(activateResponse: ActivateResponse) {
        Log.i(TAG, "onActivateDriverResponse(): $activateResponse")
        if (activateResponse.errorCode == 2) {
            binding!!.smsInputError.text = activateResponse.result
            return
        }
        // Each flag is written with its own editor and a synchronous commit, so all are stored
        // before the main screen starts.
        val prefs = PreferenceManager.getDefaultSharedPreferences(
            requireActivity().applicationContext
        )
        var edit = prefs.edit()
        edit.putBoolean("is_signed", true)
        edit.commit()
        edit = prefs.edit()
        edit.putBoolean("is_local_user", false)
        edit.commit()

        edit = prefs.edit()
        edit.putString("extra_tractor_number", null).commit()
        edit = prefs.edit()
        edit.putString("extra_tractor_number", null).commit()
        val intent = Intent(requireContext(), MainScreenActivity::class.java)
        // The main screen is opened with CLEAR_TOP and the hosting activity is finished, so back
        // navigation does not return to this form.
        reportEvent("driver_registration")

        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        requireActivity().finish()
    }

    fun onRegistered(registerNewDriverResponse: RegistrationResponse) {
        Log.i(TAG, "onRegisterNewDriverResponse(): $registerNewDriverResponse")
        // A response with both driverId and smsCode equal to 0 counts as failure, and its result
        // text is shown in a dialog.
        if (registerNewDriverResponse.driverId == 0 && registerNewDriverResponse.smsCode == 0) {
            binding!!.secondActionButton.isEnabled = true
            showMessageDialog(registerNewDriverResponse.result)
            return
        }
        binding!!.secondActionButton.isEnabled = true
        binding!!.extraRowFrame.visibility = View.VISIBLE
        binding!!.extraInputTwo.visibility = View.VISIBLE
        binding!!.resendCodeButton.visibility = View.VISIBLE
        // From here the same button confirms the SMS code instead of submitting registration
        // again, until the view is recreated and initViews rebinds it.
        binding!!.secondActionButton.setOnClickListener { view: View? -> onSmsConfirmClick() }
    }

    fun onResendSmsResponse(registerNewDriverResponse: AuthorizeModel) {
        Log.i(TAG, "onResendSmsCodeResponse(): $registerNewDriverResponse")
        // A non-zero code shows the server's text under the SMS field, and success only hides that
        // error.
        if (registerNewDriverResponse.errorCode != 0) {
            binding!!.smsInputError.text = registerNewDriverResponse.result
            binding!!.smsInputError.setVisible()
            return
        }
        binding!!.smsInputError.setGone()
    }

    private fun onSmsConfirmClick() {
        clearErrors()
        validateInput()
        // The code must be exactly four characters; otherwise smsInputError is shown with whatever
        // text it last held.
        if (binding!!.extraInputTwo.getText().toString().length == 4) {
            viewModel.activate(binding!!.extraInputTwo.getText().toString())
        } else {
            binding!!.smsInputError.setVisible()
        }
    }

    /**
     * smsInputError is not reset here; it is hidden only by a successful resend response.
     */
    private fun clearErrors() {
        binding!!.phoneInputError.setGone()
        binding!!.secondNameInputError.setGone()
        binding!!.firstNameInputError.setGone()
        binding!!.regNumErrors.setGone()
        binding!!.tractorInputError.setGone()
        binding!!.trailerInputError.setGone()
        binding!!.promocodeInputError.setGone()
    }

    private fun navigateNext() {
        // Carries the current tractor and trailer text and extraLocale, so the next screen starts
        // with what was already entered.
        val action = SignUpFragmentDirections.actionSignUpFragmentToSignInCarInfoFragment(
            binding!!.titleInput.getText().toString(),
            binding!!.subtitleInput.getText().toString()
        ).setCountryCode(extraLocale)
        // The keyboard is hidden before navigating so it does not stay open over the next screen;
        // the safe cast skips this if no manager is returned.
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(binding!!.root.windowToken, 0)
        findNavController().navigate(action)
    }

    override fun onError(error: Throwable?) = onSuccess(error?.message)

    /**
     * Used for errors as well as results: it re-enables submit, then shows data's text if the
     * device is online, or the internet error string if not.
     */
    override fun onSuccess(data: Any?) {
        binding!!.secondActionButton.isEnabled = true
        Log.e(TAG, data.toString())
        if (AppUtils.isNetworkConnected(requireActivity())) {
            val dialog = BannerDialog.newInstance(data.toString())
            dialog.show(parentFragmentManager, BannerDialog::class.java.simpleName)
        } else {
            val dialog = BannerDialog.newInstance(resources.getString(R.string.internet_error))
            dialog.show(parentFragmentManager, BannerDialog::class.java.simpleName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the listener exists before the view; fragment results are
        // delivered only while the fragment is at least started, when binding is set.
        setFragmentResultListener("extra_trailer") { key: String, result: Bundle ->
            onFragmentResult(
                key,
                result
            )
        }
    }

    private fun onFragmentResult(key: String, result: Bundle) {
        val tractor = result.getString("extra_tractor", "")
        val trailer = result.getString("extra_trailer", "")
        // locale and extraLocale read the same key with different defaults, "rus" and empty, so a
        // missing locale still validates against the rus patterns.
        locale = result.getString("extra_locale", "rus")
        extraLocale = result.getString("extra_locale", "")
        binding!!.titleInput.setText(SpannableStringBuilder(tractor))
        binding!!.subtitleInput.setText(trailer)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FormBinding.inflate(inflater, container, false)
        // getString returns null for keys absent from the bundle, so each field falls back to
        // empty text; onSaveInstanceState stores only the phone.
        binding!!.phoneEditText.setText(savedInstanceState?.getString("save_bundle_phone") ?: "")
        binding!!.nameInput.setText(savedInstanceState?.getString("save_bundle_name") ?: "")
        binding!!.extraInput.setText(savedInstanceState?.getString("save_bundle_surname") ?: "")
        binding!!.secondInput.setText(savedInstanceState?.getString("save_bundle_p_name") ?: "")
        binding!!.fourthInput.setText(savedInstanceState?.getString("save_bundle_promo") ?: "")
        binding!!.titleInput.setText(
            savedInstanceState?.getString("save_bundle_tractor") ?: ""
        )
        binding!!.subtitleInput.setText(
            savedInstanceState?.getString("save_bundle_trailer") ?: ""
        )
        binding!!.extraInputTwo.setText(savedInstanceState?.getString("save_bundle_sms") ?: "")

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The saved value is the digit string with its country code, or empty if the mask was not filled.
        outState.putString("save_bundle_phone", phone)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner so they detach when the view is destroyed, and each
        // emitted value is cast to the event type its handler expects.
        viewModel.onError.observe(viewLifecycleOwner) { handleError(it as SignUpEvent.Error) }
        viewModel.registration.observe(viewLifecycleOwner) { handleRegistrationResult(it as SignUpEvent.Registered) }
        viewModel.activated.observe(viewLifecycleOwner) { handleActivationResult(it as SignUpEvent.ActivateSuccess) }
        viewModel.authorized.observe(viewLifecycleOwner) { handleResendSmsResult(it as SignUpEvent.Authorized) }

        // initViews runs after the observers are attached and needs binding, which onCreateView
        // has set by now.
        initViews()
    }
}
