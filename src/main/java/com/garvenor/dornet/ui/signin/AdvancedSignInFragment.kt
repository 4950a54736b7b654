/*
 * Screen for entering a four-digit SMS code after a phone number is given, with one flow per user
 * type read from the navigation arguments. For "driver" the typed code is compared on the device
 * with an expected code, then the profile is loaded and the driver screen opened; for any other
 * type the code goes to the view model and a login result opens the client screen. Timer states
 * from the activity-scoped AuthViewModel pick the hint texts, and its Ready states start SMS User
 * Consent. The receiver registered in onStart opens the consent screen, whose result fills the
 * code field and so triggers the same text watchers as typing.
 */
package com.garvenor.dornet.ui.signin

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.resources.R
import app.ui.binding.FormScreenBinding6
import app.ui.signin.AdvancedSignInFragmentArgs
import app.ui.signin.AdvancedSignInHiltFragment
import app.ui.signin.RetryOptionsFragment
import app.ui.signin.SmsConsentReceiver
import app.util.AppUtils
import app.util.gone
import app.util.observeOnce
import app.util.reportEvent
import app.util.visible
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.garvenor.dornet.data.api.model.AuthorizeModel
import com.garvenor.dornet.ui.mainScreens.client.MainClientActivity
import com.garvenor.dornet.ui.mainScreens.driver.MainScreenActivity
import com.garvenor.dornet.ui.viewmodels.AuthViewModel
import signin.SignInPresenter
import signin.SignInView

class AdvancedSignInFragment : AdvancedSignInHiltFragment<SignInView, SignInPresenter, FormScreenBinding6>(),
    SignInView {
    /**
     * Set only in createBinding; every other member dereferences it with !!, so none of them may
     * run before createBinding.
     */
    private var binding: FormScreenBinding6? = null
    private var phone = ""
    /**
     * Holds the navigation arguments, not a view model: phone, userType, driverId and smsCode are
     * read from it.
     */
    private val authViewModel : AdvancedSignInFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so the timer and auth events outlive this fragment's view and are
     * shared with other fragments requesting it the same way.
     */
    private val mainViewModel: AuthViewModel by viewModels({ requireActivity() })
    /**
     * Expected code in the driver flow: starts from the argument and is replaced on each
     * authorized event, so a resent code becomes the one to match.
     */
    private var smsCode : String? = null
    /**
     * Null when the argument is missing or not numeric, in which case loadUser is called with 0.
     */
    private var driverId : Int? = null
    /**
     * Replaced by a new receiver on every onStart and unregistered in onStop, so the two calls
     * must stay paired.
     */
    private lateinit var smsReceiver: SmsConsentReceiver
    // Masks the middle part of the phone number in the hint texts
    private val phonePattern = Regex("\\d{3}-\\d{2}")
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FormScreenBinding6 {
        binding = FormScreenBinding6.inflate(inflater, container, false)
        return binding!!
    }
    /**
     * Takes the first standalone run of 4 to 6 digits, e.g. "Code 4821 valid" gives "4821"; the
     * field's four-character filter also applies to setText, so "123456" would show as "1234". No
     * match leaves the field unchanged.
     */
    private fun fillCodeFromSms(message: String) {
        val regex = Regex("""\b\d{4,6}\b""")  // matches 4 to 6 digit numbers
        val result = regex.find(message)?.value
        result?.let {
            binding!!.codeEditText.setText(it)
        }
    }
    override fun showProgress() {
        // A check in progress clears the last error, as the code watchers do
        binding!!.phoneInputError.gone()
    }

    override fun onAuthorized(codeSent: AuthorizeModel) {
    }

    override fun onLoginSucceededPlaceholder() {

    }
    /**
     * A null error makes the label visible with empty text.
     */
    override fun showPhoneInputError(error: String?) {
        val label = binding!!.phoneInputError
        label.visible()
        binding!!.phoneInputError.text = error
    }
    override fun showCodeError(error: String) {
        binding!!.phoneInputError.visible()
        binding!!.phoneInputError.text = error
    }

    /**
     * Posting Finished makes updateState show the expired-code hint and the resend text.
     */
    override fun onCodeTimeout() {
        mainViewModel.postTimerState(AuthViewModel.TimerState.Finished())
    }

    /**
     * 333 must match the request code passed to startActivityForResult in onStart's receiver; a
     * cancelled consent screen leaves the field untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 333 && resultCode == Activity.RESULT_OK) {
            val message = data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            message?.let { fillCodeFromSms(it) }
        }
    }

    override fun onStart() {
        super.onStart()
        smsReceiver = SmsConsentReceiver { intent ->
            startActivityForResult(intent, 333)
        }
        // SEND_PERMISSION limits delivery to senders holding that permission, and
        // RECEIVER_EXPORTED is needed because the broadcast comes from another app's process.
        ContextCompat.registerReceiver(
            requireActivity(),
            smsReceiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED
        )
    }
    override fun onStop() {
        super.onStop()
        requireActivity().unregisterReceiver(smsReceiver)
    }
    /**
     * Clears activities above the client screen, forces light mode and stores is_signed as false
     * before leaving.
     */
    private fun navigateToClient() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        val intent = Intent(
            requireActivity(),
            MainClientActivity::class.java
        )
        reportEvent("authorization_manager")
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        val prefManager =  PreferenceManager.getDefaultSharedPreferences(
            requireActivity().applicationContext
        )

        with(prefManager.edit()) {
            putBoolean("is_signed",false)
            apply()
        }
        startActivity(intent)
        requireActivity().finish()
    }
    private fun navigateToDriver() {
        val intent = Intent(
            requireActivity(),
            MainScreenActivity::class.java
        )
        reportEvent("authorization_driver")

        println("STARTING DRIVER ACTIVITY FROM ADV")
        // Starting a new task and clearing the old one drops the sign-in screens, so Back cannot
        // return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val prefManager =  PreferenceManager.getDefaultSharedPreferences(
            requireActivity().applicationContext
        )
        with(prefManager.edit()) {
            putBoolean("is_signed",true)
            apply()
        }
        // commit writes synchronously, so these values are stored before the driver activity
        // starts and reads them.
        with(prefManager.edit()) {
            putBoolean("is_local_user",false)
            commit()
        }
        with(prefManager.edit()) {
            putString("extra_tractor_number", null)
            commit()
        }
        with(prefManager.edit()) {
            putString("extra_tractor_number", null)
            commit()
        }

        startActivity(intent)
        requireActivity().finish()
    }
    /**
     * The timer starts as Paused with an empty time, which updateState turns into a hidden timer
     * and the code-sent hint.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.startTimer(AuthViewModel.TimerState.Paused(""))
        mainViewModel.phone = authViewModel.phone
        binding!!.textModal.setOnClickListener {
            showModalBottomSheet()
        }
        binding!!.submitButton.setOnClickListener {
            // Despite its name, the submit button only goes back.
            requireActivity().onBackPressed()
        }
        mainViewModel.timerState.observe(viewLifecycleOwner) { state ->
            println("Fragment Update $state")
            updateState(state)
        }
        val prefManager =  PreferenceManager.getDefaultSharedPreferences(
            requireActivity().applicationContext
        )
        // With input capped at four characters, the length == 4 checks in every watcher fire
        // exactly when the code is complete.
        binding!!.codeEditText.filters = arrayOf(InputFilter.LengthFilter(4))
        // Added for both user types: on a match it loads the user and stores driver_id.
        binding!!.codeEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding!!.phoneInputError.gone()
                if (s != null) {
                    if (s.length == 4) {
                        if (s.toString() == smsCode) {
                            // Loading the user, not the match itself, leads on: the profile
                            // observer below is what navigates.
                            mainViewModel.loadUser(driverId ?: 0)
                            if (driverId != null) {
                                with(prefManager.edit()) {
                                    putString("driver_id", driverId.toString())
                                    apply()
                                }
                            }
                        }
                    }
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Any userType other than "driver", including a missing one, takes the client flow.
        if (authViewModel.userType == "driver") {
            driverId = authViewModel.driverId?.toIntOrNull()
            mainViewModel.enableRememberMe()
            mainViewModel.driverId = authViewModel.driverId ?: "0"

            smsCode = authViewModel.smsCode
            // observeOnce reacts to the first profile only, so a later emission cannot start the
            // driver activity twice.
            mainViewModel.profile.observeOnce(viewLifecycleOwner) { driver ->
                navigateToDriver()
            }
            mainViewModel.onError.observe(viewLifecycleOwner) { error ->
                binding!!.phoneInputError.visible()
                binding!!.phoneInputError.text = (error as AuthViewModel.AuthEvent.ErrorMessage).message
            }
            // Stores the code from each authorization result, e.g. after a resend, as a string for
            // the text comparison below.
            mainViewModel.authorized.observe(viewLifecycleOwner) {
                smsCode = (it as AuthViewModel.AuthEvent.AuthorizeResult).data.smsCode.toString()
            }
            binding!!.codeEditText.addTextChangedListener(
                object : TextWatcher{
                    override fun afterTextChanged(s: Editable?) {
                        binding!!.phoneInputError.gone()
                        if (s != null) {
                            if (s.length == 4) {
                                // Connectivity is checked first so an offline user sees the
                                // network message instead of "incorrect code".
                                if(AppUtils.isNetworkConnected(requireActivity())){
                                    if (s.toString() == smsCode) {
                                        // Only the local comparison gates this; the server is
                                        // reached through loadUser.
                                        mainViewModel.loadUser(driverId ?: 0)

                                    }
                                    else{
                                        binding!!.phoneInputError.visible()
                                        binding!!.phoneInputError.text = resources.getString(R.string.incorrect_sms_code)
                                    }
                                }
                                else {
                                    binding!!.phoneInputError.visible()
                                    binding!!.phoneInputError.text = resources.getString(R.string.no_internet_connection)
                                }
                            }
                        }
                    }
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                }
            )
        }
        else {
            // The client flow turns remember-me off, the driver flow turns it on.
            mainViewModel.clearRememberMe()
            mainViewModel.networkError.observe(viewLifecycleOwner) { error ->
                showPhoneError((error as AuthViewModel.AuthEvent.NetworkError).message)
            }
            // Every loggedIn emission navigates; errors arrive separately through networkError.
            mainViewModel.loggedIn.observe(viewLifecycleOwner) { navigateToClient() }
            binding!!.codeEditText.addTextChangedListener(
                object : TextWatcher{
                    override fun afterTextChanged(s: Editable?) {
                        binding!!.phoneInputError.gone()
                        if (s != null) {
                            if (s.length == 4) {
                                // The code goes to the server as a number, e.g. "4821" gives 4821;
                                // text that does not parse sends 0.
                                mainViewModel.sendLoginCode(authViewModel.phone, s.toString().toIntOrNull() ?: 0)
                            }
                        }
                    }
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                }
            )
        }

    }

    /**
     * Maps each timer state to the hint and timer views. Plain states hide the countdown and show
     * the textModal link; the *WithTime states show the countdown and hide the link. Both Ready
     * variants also start the consent listener.
     */
    fun updateState(state: AuthViewModel.TimerState) {
        when (state) {
            is AuthViewModel.TimerState.Running, is AuthViewModel.TimerState.Stopped -> {
                binding!!.textModal.visible()
                binding!!.timerText.gone()
                // Non-client users get smsSendErrorPreHint and clients smsCodeHintMessage.
                // phonePattern replaces every match, e.g. "123-45-67" becomes "***-**-67".
                binding!!.noteText.text = if(authViewModel.userType != "client") Html.fromHtml(
                    resources.getString(
                        R.string.smsSendErrorPreHint,
                        phonePattern.replace(authViewModel.phone, "***-**")
                    ), Html.FROM_HTML_MODE_LEGACY
                )
                else  Html.fromHtml(
                    resources.getString(
                        R.string.smsCodeHintMessage,
                        phonePattern.replace(authViewModel.phone, "***-**")
                    ), Html.FROM_HTML_MODE_LEGACY
                )

            }

            is AuthViewModel.TimerState.Finished -> {
                binding!!.textModal.visible()
                binding!!.timerText.gone()
                binding!!.noteText.text = Html.fromHtml(
                    resources.getString(
                        R.string.smsCodeFinishedHintMessage,
                        phonePattern.replace(authViewModel.phone, "***-**")
                    ), Html.FROM_HTML_MODE_LEGACY
                )
                // In this state the link text offers sending the SMS again after an expired code.
                binding!!.textModal.text = resources.getString(R.string.smsSendErrorHint)
            }
            is AuthViewModel.TimerState.Ready -> {
                // Called on every Ready emission, so consent listening restarts each time the
                // timer reaches this state.
                startSmsListener()
                binding!!.textModal.visible()
                binding!!.timerText.gone()
                binding!!.noteText.text = Html.fromHtml(
                    resources.getString(
                        R.string.smsCodeReadyHintMessage,
                        phonePattern.replace(authViewModel.phone, "***-**")
                    ), Html.FROM_HTML_MODE_LEGACY
                )
                binding!!.textModal.text = resources.getString(R.string.sendASmsAgainHint)

            }

            is AuthViewModel.TimerState.Paused -> {

                // The countdown is display-only, so it is disabled rather than clickable.
                binding!!.timerText.isEnabled = false
                binding!!.noteText.text = if(authViewModel.userType != "client") Html.fromHtml(
                    resources.getString(
                        R.string.smsSendErrorPreHint,
                        phonePattern.replace(authViewModel.phone, "***-**")
                    ), Html.FROM_HTML_MODE_LEGACY
                )
                else  Html.fromHtml(
                    resources.getString(
                        R.string.smsCodeHintMessage,
                        phonePattern.replace(authViewModel.phone, "***-**")
                    ), Html.FROM_HTML_MODE_LEGACY
                )
                // An empty time hides the countdown, as with the initial Paused(""); e.g.
                // Paused("00:45") shows it with retryOnTime.
                binding!!.timerText.isVisible = state.time.isNotEmpty()
                binding!!.timerText.text = resources.getString(R.string.retryOnTime, state.time)
                binding!!.textModal.gone()

            }

            is AuthViewModel.TimerState.FinishedWithTime -> {

                binding!!.timerText.isEnabled = false
                binding!!.noteText.text = Html.fromHtml(
                    resources.getString(
                        R.string.smsCodeFinishedHintMessage,
                        phonePattern.replace(authViewModel.phone, "***-**")
                    ), Html.FROM_HTML_MODE_LEGACY
                )
                binding!!.timerText.isVisible = state.time.isNotEmpty()
                // Same layout as Paused, but with the expired-code hint and the smsCodeHintOnTime
                // countdown text.
                binding!!.timerText.text = resources.getString(R.string.smsCodeHintOnTime, state.time)
                binding!!.textModal.gone()
            }
            is AuthViewModel.TimerState.ReadyWithTime -> {
                startSmsListener()

                binding!!.timerText.isEnabled = false
                binding!!.noteText.text = Html.fromHtml(
                    resources.getString(
                        R.string.smsCodeReadyHintMessage,
                        phonePattern.replace(authViewModel.phone, "***-**")
                    ), Html.FROM_HTML_MODE_LEGACY
                )
                binding!!.timerText.isVisible = state.time.isNotEmpty()
                // Uses readyRetryOnTime, and the listener above is already started when the
                // countdown shows.
                binding!!.timerText.text = resources.getString(R.string.readyRetryOnTime, state.time)
                binding!!.textModal.gone()
            }

        }
    }

    /**
     * Used by the client flow's networkError observer; same display as showPhoneInputError.
     */
    override fun showPhoneError(error: String?) {
        binding!!.phoneInputError.visible()
        binding!!.phoneInputError.text = error
    }
    private fun showModalBottomSheet() {

        // A new sheet is created on every click of textModal and shown under the
        // "ModalBottomSheet" tag.
        val modalBottomSheet = RetryOptionsFragment()
        modalBottomSheet.show(childFragmentManager, "ModalBottomSheet")
    }
    private fun startSmsListener() {
        // A null sender means any sender's message can trigger consent. Success here only logs;
        // the message itself arrives through the receiver registered in onStart.
        SmsRetriever.getClient(requireActivity()).startSmsUserConsent(null)
            .addOnSuccessListener { Log.d("SMS", "SMS User Consent started") }
            .addOnFailureListener { Log.e("SMS", "Failed to start SMS listener", it) }
    }

}
