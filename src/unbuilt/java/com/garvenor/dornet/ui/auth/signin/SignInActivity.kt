/*
 * Drives a sign-in screen that has a phone/SMS-code mode and a password mode, switched by two
 * panels and tracked in isPasswordMode. The phone field is formatted by a
 * MaskedTextChangedListener, whose callback keeps phoneNumber non-empty only while a mask is fully
 * filled. A request or resend click strips the field to digits and passes them to the presenter.
 * The presenter answers through onSignInResult or onCodeSent, which swap in the code-entry views
 * and store the returned model. In phone mode the sign-in click checks the typed code against that
 * model before asking the presenter to load the user.
 */
package com.garvenor.dornet.ui.auth.signin

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.inputmethod.InputMethodManager
import app.listeners.BaseActivity
import com.garvenor.dornet.data.api.model.AuthorizeModel
import app.ui.binding.DetailFormBinding
import com.redmadrobot.inputmask.MaskedTextChangedListener
import app.resources.ResourceIdsFifth
import signin.SignInPresenter
import signin.SignInView
import util.hideSoftKeyboard
import kotlin.system.exitProcess

class SignInActivity : BaseActivity(), SignInView {
    private lateinit var vb: DetailFormBinding
    /**
     * Assigned only in onSignInResult when driverId is non-zero; validateSmsCode and onSignInClick
     * read it, so it must be set before a phone-mode sign-in click.
     */
    private lateinit var model: AuthorizeModel
    /**
     * Holds "7" plus the extracted digits once the mask is filled, else empty; the request and
     * resend handlers use emptiness as their "number complete" test.
     */
    private var phoneNumber = ""
    private var isPasswordMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = DetailFormBinding.inflate(layoutInflater)
        setContentView(vb.root)
        setupViews()
    }

    override fun getRootView2(): View = vb.root

    private fun setupViews() {

        // Starts on the phone-entry layout, with the code field, resend text and sign-in button
        // hidden.
        showPhoneInput()
        // The listener picks whichever of these masks best fits the typed text; bracketed digits
        // are the editable slots.
        val masks = listOf("+375 ([00]) [000]-[00]-[00]", "+7 ([000]) [000]-[00]-[00]",
            "+8 ([000]) [000]-[00]-[00]", "+90 ([000]) [000]-[00]-[00]")
        val listener = object : MaskedTextChangedListener.ValueListener {
            override fun onTextChanged(
                maskFilled: Boolean,
                extractedValue: String,
                formattedValue: String,
                tailPlaceholder: String
            ) {

                // A bare "+8" prefix is rewritten to "+7 (", and any other "+8…" text has its
                // first "+8" swapped for "+7". Each setText fires this callback again with the new
                // text.
                if (formattedValue.equals("+8 (") || formattedValue.equals("+8 ")) {
                    vb.phoneEditText.setText("+7 (") // Replace "+8 (" with "+7 ("
                }

                if (formattedValue.startsWith("+8") && formattedValue.trim().length >= 2) {
                    vb.phoneEditText.setText(formattedValue.replace("+8", "+7")) // Replace "+8" with "+7"
                }
                // Fewer than ten extracted digits counts as an incomplete number: the resend label
                // is restored and any typed code is cleared.
                if (extractedValue.length < 10) {
                    phoneNumber = ""
                    vb.subtitleText.setText(this@SignInActivity.getString(ResourceIdsFifth.resendCodeLabel))
                    vb.nameInput.setText("")
                }
                // Example: a filled "+7 (912) 345-67-89" gives extractedValue "9123456789", so
                // phoneNumber becomes "79123456789".
                phoneNumber = if (maskFilled) String.format("7%s", extractedValue) else ""
            }
        }

        val affinityCalculationStrategy = MaskedTextChangedListener("+", masks, vb.phoneEditText, listener)
        vb.phoneEditText.addTextChangedListener(affinityCalculationStrategy)
        // The same listener object also serves as focus listener, as the mask library needs for
        // focus handling.
        vb.phoneEditText.onFocusChangeListener = affinityCalculationStrategy
        vb.leftFrame.setOnClickListener { view: View ->
            onRequestCodeClick(this, view)
        }
        vb.subtitleText.setOnClickListener {
                view: View -> onResendCodeClick(this, view)
        }
        vb.startFrame.setOnClickListener {
                view: View -> onSignInClick(this, view)
        }
        vb.statusIcon.setOnClickListener {
                view: View -> onLoginClick(this, view)
        }
        vb.backButton.setOnClickListener { view: View ->
            onBackClick(this, view)
        }
        vb.detailPanel.setOnClickListener { view: View ->
            onPhoneModeClick(this, view)
        }
        vb.summaryPanel.setOnClickListener {
                view: View -> onPasswordModeClick(this, view)
        }

        vb.rightFrame.setOnClickListener {
                view: View -> onToggleLinkClick(this, view)
        }
    }

    /**
     * Runs after each presenter callback and replaces the plain mode listeners set in setupViews.
     * A mode click now acts only when the mode actually changes, and it first clears both inputs
     * and errors.
     */
    private fun setupModeButtons() {
        vb.detailPanel.setOnClickListener { v ->
            if (isPasswordMode) {
                resetInputs()
                isPasswordMode = false
                showPhoneMode()
            }
        }

        vb.summaryPanel.setOnClickListener { v ->
            if (!isPasswordMode) {
                resetInputs()
                isPasswordMode = true
                showPasswordMode()
            }
        }
    }

    private fun onLoginClick(activity: SignInActivity, v: View?) {
        // Runs only when both fields are non-empty; noteInput is passed as the first login
        // argument and phoneInput as the second.
        if (activity.vb.noteInput.text.toString().isNotEmpty() && activity.vb.phoneInput.text.toString().isNotEmpty()) {
            val presenter = activity.presenter as SignInPresenter
            presenter.login(activity.vb.noteInput.text.toString(), activity.vb.phoneInput.text.toString())
        }
    }

    private fun onRequestCodeClick(activity: SignInActivity, v: View?) {
        activity.clearErrors()
        // An empty phoneNumber means no mask is complete, so no request is made and emailLayout is
        // marked with an error. In password mode a filled number does nothing.
        if (activity.phoneNumber.isNotEmpty()) {
            if (!activity.isPasswordMode) {
                val presenter = activity.presenter as SignInPresenter
                val text = activity.vb.phoneEditText.text.toString()
                // Keeps only digits from the visible text, e.g. "+7 (912) 345-67-89" becomes
                // "79123456789".
                val sb = StringBuilder()
                val length = text.length
                var i = 0
                while (i < length) {
                    val charAt = text[i]
                    if (charAt.isDigit()) {
                        sb.append(charAt)
                    }
                    i++
                }
                presenter.requestCode(sb.toString())
            }
        } else {
            activity.vb.emailLayout.setError(" ")
        }
    }

    private fun onResendCodeClick(activity: SignInActivity, v: View?) {
        activity.clearErrors()
        if (activity.phoneNumber.isNotEmpty()) {
            if (!activity.isPasswordMode) {
                val presenter = activity.presenter as SignInPresenter
                val text = activity.vb.phoneEditText.text.toString()
                val sb = StringBuilder()
                val length = text.length
                var i = 0
                while (i < length) {
                    val charAt = text[i]
                    if (charAt.isDigit()) {
                        sb.append(charAt)
                    }
                    i++
                }
                // Hides the resend text until showCodeInput shows it again after the next
                // presenter callback.
                activity.vb.subtitleText.visibility = GONE
                presenter.requestCode(sb.toString())
            }
        } else {
            activity.vb.emailLayout.setError(" ")
        }
    }
    private fun onSignInClick(activity: SignInActivity, v: View?) {
        activity.clearErrors()
        if (!activity.isPasswordMode) {
            // Phone mode: loads the user only when the typed code matches model.smsCode.
            if (activity.validateSmsCode()) {
                val presenter = activity.presenter as SignInPresenter
                presenter.loadUser(activity.model.driverId)
            }
        } else {
            Log.e("AuthTag", "Inside sign button else ")
            if (activity.vb.nameInput.text != null && activity.vb.nameInput.text.toString().isNotEmpty()) {
                val text = activity.vb.phoneEditText.text.toString()
                val sb = StringBuilder()
                val length = text.length
                var i = 0
                while (i < length) {
                    val charAt = text[i]
                    if (charAt.isDigit()) {
                        sb.append(charAt)
                    }
                    i++
                }
            }
        }
    }

    private fun onBackClick(activity: SignInActivity, v: View?) {
        activity.onBackPressed()
    }

    private fun onToggleLinkClick(activity: SignInActivity, v: View?) {
        // Flips which of topRow and bottomRow is shown and sets the title label that matches the
        // row now visible.
        if (activity.vb.bottomRow.visibility == VISIBLE) {
            activity.vb.topRow.visibility = VISIBLE
            activity.vb.bottomRow.visibility = GONE
            activity.vb.titleText.setText(activity.getString(ResourceIdsFifth.topRowToggleLabel))
        } else {
            activity.vb.topRow.visibility = GONE
            activity.vb.bottomRow.visibility = VISIBLE
            activity.vb.titleText.setText(activity.getString(ResourceIdsFifth.bottomRowToggleLabel))
        }
    }

    /**
     * Sets the same view state as showPhoneMode, plus the flag, without clearing the inputs.
     */
    private fun onPhoneModeClick(activity: SignInActivity, v: View?) {
        activity.isPasswordMode = false
        activity.vb.rightFrame.visibility = GONE
        activity.vb.topRow.visibility = GONE
        activity.vb.bottomRow.visibility = VISIBLE
        activity.vb.sectionDivider.visibility = VISIBLE
        activity.vb.headerDivider.visibility = INVISIBLE
        activity.vb.valueText.alpha = 1.0f
        activity.vb.dateText.alpha = 0.8f
    }

    /**
     * Sets the same view state as showPasswordMode, plus the flag; unlike phone mode it leaves
     * rightFrame as it is.
     */
    private fun onPasswordModeClick(activity: SignInActivity, v: View?) {
        activity.isPasswordMode = true
        activity.vb.topRow.visibility = GONE
        activity.vb.bottomRow.visibility = VISIBLE
        activity.vb.sectionDivider.visibility = INVISIBLE
        activity.vb.headerDivider.visibility = VISIBLE
        activity.vb.valueText.alpha = 0.8f
        activity.vb.dateText.alpha = 1.0f
    }


    private fun showPhoneInput() {
        vb.emailLayout.visibility = VISIBLE
        vb.phoneEditText.visibility = VISIBLE
        vb.nameLayout.visibility = GONE
        vb.nameInput.visibility = GONE
        vb.subtitleText.visibility = GONE
        vb.startFrame.visibility = GONE
        vb.leftFrame.visibility = VISIBLE
    }

    /**
     * Leaves the phone field visible, so the number can still be edited while the code is entered.
     */
    private fun showCodeInput() {
        vb.nameLayout.visibility = VISIBLE
        vb.nameInput.visibility = VISIBLE
        vb.subtitleText.visibility = VISIBLE
        vb.startFrame.visibility = VISIBLE
        vb.leftFrame.visibility = GONE
    }

    private fun showPasswordMode() {
        vb.topRow.visibility = GONE
        vb.bottomRow.visibility = VISIBLE
        vb.sectionDivider.visibility = INVISIBLE
        vb.headerDivider.visibility = VISIBLE
        vb.valueText.alpha = 0.8f
        vb.dateText.alpha = 1.0f
    }

    private fun showPhoneMode() {
        vb.rightFrame.visibility = GONE
        vb.topRow.visibility = GONE
        vb.bottomRow.visibility = VISIBLE
        vb.sectionDivider.visibility = VISIBLE
        vb.headerDivider.visibility = INVISIBLE
        vb.valueText.alpha = 1.0f
        vb.dateText.alpha = 0.8f
    }

    /**
     * Clearing phoneEditText triggers the mask callback, which also empties phoneNumber and
     * restores the resend label.
     */
    private fun resetInputs() {
        phoneNumber = ""
        vb.phoneEditText.text?.clear()
        vb.nameInput.text?.clear()
        clearErrors()
        showPhoneInput()
    }

    /**
     * Validation and utility methods
     */
    private fun validateSmsCode(): Boolean {
        // Checks run in order: empty gives invalidCodeError, a length other than 4 gives
        // codeLengthError, then the number must equal model.smsCode. For example, "0042" parses to
        // 42 before the comparison.
        val code = vb.nameInput.text.toString()
        if (code.isEmpty()) {
            vb.nameLayout.error = getString(ResourceIdsFifth.invalidCodeError)
            return false
        }
        if (code.length != 4) {
            vb.nameLayout.error = getString(ResourceIdsFifth.codeLengthError)
            return false
        }
        val smsCode = code.toInt()
        if (smsCode != model.smsCode) {
            vb.nameLayout.error = getString(ResourceIdsFifth.invalidCodeError)
            return false
        }
        return true
    }

    private fun clearErrors() {
        // Clears only the email and name layout errors; errors on phoneLayout and noteLayout are
        // left in place.
        vb.emailLayout.error = null
        vb.nameLayout.error = null
    }

    override fun hideKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        hideSoftKeyboard(this)
    }


    /**
     * A driverId of 0 is treated as failure, and the model's result text is shown under the phone
     * field. Any other id stores the model and moves to code entry.
     */
    override fun onSignInResult(it: AuthorizeModel) {
        Log.i(TAG, "onSignInResult(): $it")
        setupModeButtons()
        if (it.driverId == 0) {
            vb.emailLayout.error = it.result
        } else {
            model = it
            showCodeInput()
        }
    }

    /**
     * Shows code entry without replacing model.
     */
    override fun onCodeSent() {
        setupModeButtons()
        showCodeInput()
    }

    /**
     * Puts the message on phoneLayout and gives noteLayout an empty error string.
     */
    override fun showLoginError(error: String) {
        vb.phoneLayout.error = error
        vb.noteLayout.error =  ""
    }

    override fun showPhoneError(str: String?) {
        val textInputLayout = vb.emailLayout
        // A null message falls back to the defaultError resource.
        textInputLayout.error = str ?: getString(ResourceIdsFifth.defaultError)
    }

    override fun restartApp() {
        // Starts the app's launch activity with the given flags, then ends the process with status
        // 0.
        val launchIntentForPackage =
            this.packageManager.getLaunchIntentForPackage(this.packageName)
        launchIntentForPackage?.addFlags(268468224)
        this.startActivity(launchIntentForPackage)
        exitProcess(0)
    }

    companion object {
        private val TAG: String = SignInActivity::class.java.simpleName
    }
}
