/*
 * Runs the phone sign-in screen: it masks and checks the phone number, sends it to the presenter,
 * and reacts to the presenter's callbacks. After the view is created, setupPhoneInput attaches the
 * mask watcher and the button handlers, and the mask listener keeps phoneNumber in sync with the
 * field. A primary-button click disables the button and calls either sendCode or authorize,
 * depending on the userType navigation argument. The presenter callbacks re-enable the button,
 * then show an error, move to the advanced sign-in destination, or open a main activity after
 * writing shared preferences. The binding lives only between createBinding and onDestroyView.
 */
package com.garvenor.dornet.ui.signin

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.resources.ResourceIdsFifth
import app.ui.binding.SearchFormBinding
import app.ui.signin.SignInFragmentArgs
import app.ui.signin.SignInHiltFragment
import app.util.AppUtils
import app.util.PlusSignTextWatcher
import app.util.reportEvent
import app.util.setGone
import app.util.setVisible
import com.garvenor.dornet.data.api.model.AuthorizeModel
import com.garvenor.dornet.ui.auth.signup.SignUpActivity
import com.garvenor.dornet.ui.mainScreens.client.MainClientActivity
import com.garvenor.dornet.ui.mainScreens.driver.MainScreenActivity
import com.garvenor.dornet.ui.viewmodels.AuthViewModel
import com.redmadrobot.inputmask.MaskedTextChangedListener
import signin.SignInPresenter
import signin.SignInView

class SignInFragment : SignInHiltFragment<SignInView, SignInPresenter, SearchFormBinding>(), SignInView {

    /**
     * Parsed lazily from the fragment arguments and throws if there are none; userType is read on
     * each click, so every click picks the client or non-client flow again.
     */
    private val viewModel: Lazy<SignInFragmentArgs> = NavArgsLazy(SignInFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    /**
     * Holds "7" plus the extracted digits only while the mask is completed, otherwise empty;
     * onSmsConfirmClick uses this emptiness as its gate.
     */
    private var phoneNumber = ""
    /**
     * Nullable so onDestroyView can drop it; every access goes through requireSearchFormBinding.
     */
    private var searchFormBinding: SearchFormBinding? = null

    private fun clearInputErrors() {
        requireSearchFormBinding().phoneInputError.setGone()
        requireSearchFormBinding().smsInputError.setGone()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchFormBinding {
        searchFormBinding = SearchFormBinding.inflate(inflater, container, false)
        return requireSearchFormBinding()
    }

    /**
     * requireNotNull throws IllegalArgumentException if this is called before createBinding or
     * after onDestroyView.
     */
    private fun requireSearchFormBinding(): SearchFormBinding {
        return requireNotNull(searchFormBinding)
    }

    fun setupPhoneInput() {
        // Four country-prefixed masks, handed with the "+" prefix to the watcher built below.
        val maskFormat = listOf(
            "+375 ([00]) [000]-[00]-[00]",
            "+7 ([000]) [000]-[00]-[00]",
            "+8 ([000]) [000]-[00]-[00]",
            "+90 ([000]) [000]-[00]-[00]"
        )
        val listener = object : MaskedTextChangedListener.ValueListener {
            override fun onTextChanged(
                completed: Boolean,
                extractedValue: String,
                formattedValue: String,
                tailPlaceholder: String
            ) {
                // A number entered with a leading 8 is rewritten to +7
                if (formattedValue=="+8 ("||formattedValue=="+8 ") {
                    // A field holding only "+8 (" or "+8 " is replaced with "+7 ("; setText runs
                    // the watcher again with the new text.
                    requireSearchFormBinding().phoneEditText.setText("+7 (")
                }
                // Any other formatted value containing "+8" is rewritten in place, for example "+8
                // (912" becomes "+7 (912".
                if (formattedValue.contains("+8")&&formattedValue.trim().length>=2 )  {
                    requireSearchFormBinding().phoneEditText.setText(formattedValue.replace("+8", "+7"))
                }
                // Under ten extracted digits empties both phoneNumber and inputField; for example,
                // extracted "91234" (five digits) clears them.
                if (extractedValue.length < 10) {
                    phoneNumber = ""
                    requireSearchFormBinding().inputField.setText("")
                }
                // With a completed mask, extracted "9123456789" gives "79123456789"; the "7" is
                // added whichever mask matched.
                phoneNumber = if (completed) String.format("7%s", extractedValue) else ""
            }
        }
        val format = PlusSignTextWatcher("+", maskFormat, requireSearchFormBinding().phoneEditText, listener)
        requireSearchFormBinding().phoneEditText.addTextChangedListener(format)
        // The same watcher object also serves as the focus listener.
        requireSearchFormBinding().phoneEditText.onFocusChangeListener = format
        requireSearchFormBinding().primaryButton.setOnClickListener { onSignInClick(it) }
        requireSearchFormBinding().frame.setOnClickListener { onSmsConfirmClick(it) }
    }

    override fun onCodeRequested() {
       // Re-enables the button that onSignInClick disabled before requesting the code.
       requireSearchFormBinding().primaryButton.isEnabled = true

        try {
            // Client destination: the formatted phone text, an empty code and a null id; a
            // navigation failure is only logged.
            val destination =
                SignInFragmentDirections.actionSignInFragmentToAdvancedSignInFragment(
                    "client",
                    requireSearchFormBinding().phoneEditText.text.toString(),
                    "",
                    null
                )
            findNavController().navigate(destination)
        } catch (e: Exception) {
            Log.e(LOG_TAG, e.message.toString())
        }

    }

    override fun navigateToClientMain() {
        // Forces light mode before the client main screen starts.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        val mainScreenIntent = Intent(this.requireActivity(), MainClientActivity::class.java)
        reportEvent("authorization_manager")
        mainScreenIntent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP)

        val stringPref = PreferenceManager.getDefaultSharedPreferences(
            requireActivity().applicationContext
        )
        // The client path stores is_signed as false, while the driver path stores true.
        stringPref.edit {
            putBoolean("is_signed", false)
        }
        startActivity(mainScreenIntent)
        requireActivity().finish()
    }

    override fun navigateToDriverMain() {
        val mainScreenIntent = Intent(this.requireActivity(), MainScreenActivity::class.java)
        reportEvent("authorization_driver")
        mainScreenIntent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP)

        val stringPref = PreferenceManager.getDefaultSharedPreferences(
            requireActivity().applicationContext
        )
        stringPref.edit {
            putBoolean("is_signed", true)
        }
        // commit = true writes this flag synchronously before the next activity starts; the plain
        // edit above applies asynchronously.
        stringPref.edit(commit = true) {
            putBoolean("is_local_user", false)
        }

        stringPref.edit().putString("extra_tractor_number", null).commit()
        stringPref.edit().putString("extra_tractor_number", null).commit()
        startActivity(mainScreenIntent)
        requireActivity().finish()
    }

    override fun showPhoneError(error: String?) {
        requireSearchFormBinding().primaryButton.isEnabled = true
        // A null error falls back to the default error string.
        requireSearchFormBinding().phoneInputError.text = error ?: getString(ResourceIdsFifth.defaultError)
        requireSearchFormBinding().phoneInputError.setVisible()
    }

    private fun onSignInClick(clickedView: View) {


        // Offline, only the no-connection text is shown and the button stays enabled.
        if (AppUtils.isNetworkConnected(requireActivity())) {
            clearInputErrors()
            // A userType of "client" sends a code; any other value goes through authorize.
            val typeClient = viewModel.value.userType == "client"
            if (typeClient) {
                requireSearchFormBinding().primaryButton.isEnabled = false

                // Keeps digits only, so "+7 (912) 345-67-89" becomes "79123456789"; this local
                // shadows the field.
                val phoneNumber = requireSearchFormBinding().phoneEditText.text.toString().filter { it.isDigit() }
                // Hides the frame that triggers onSmsConfirmClick while the code request is
                // pending.
                requireSearchFormBinding().frame.visibility = View.GONE
                (presenter as SignInPresenter).sendCode(phoneNumber, AuthViewModel.VerificationType.CALL)
            } else {
                clearInputErrors()
                // Unlike the client branch, authorize receives the formatted text, not the
                // digit-only string.
                requireSearchFormBinding().primaryButton.isEnabled = false
                (presenter as SignInPresenter).authorize(
                    requireSearchFormBinding().phoneEditText.text.toString(),
                    AuthViewModel.VerificationType.CALL
                )
            }

        } else {
            requireSearchFormBinding().phoneInputError.setVisible()
            requireSearchFormBinding().phoneInputError.text = resources.getString(ResourceIdsFifth.noConnectionError)
        }
    }

    override fun onSignInResult(result: AuthorizeModel) {
        Log.i(LOG_TAG, "onSignInResult(): $result")
        requireSearchFormBinding().primaryButton.isEnabled = true

        // A result text containing "30" goes to the SMS error; otherwise a driverId of 0 shows the
        // text as a phone error, and any other id navigates on.
        if (result.result.contains("30")) {
            requireSearchFormBinding().smsInputError.text = result.result
            requireSearchFormBinding().smsInputError.setVisible()
        } else {
            if (result.driverId == 0) {
                requireSearchFormBinding().phoneInputError.text = result.result
                requireSearchFormBinding().phoneInputError.setVisible()
            } else {
                try {
                    // Driver destination: the smsCode and driverId are passed as strings next to
                    // the formatted phone text.
                    val destination =
                        SignInFragmentDirections.actionSignInFragmentToAdvancedSignInFragment(
                            "driver",
                            requireSearchFormBinding().phoneEditText.text.toString(),
                            result.smsCode.toString(),
                            result.driverId.toString()
                        )
                    findNavController().navigate(destination)
                } catch (e: Exception) {
                    Log.e(LOG_TAG, e.message.toString())
                }
            }
        }
    }




    override fun onValidationError(error: String) {
    }

    private fun onSmsConfirmClick(clickedView: View) {
        // Offline, the no-connection text goes to the SMS error instead of the phone error.
        if (AppUtils.isNetworkConnected(requireActivity())) {
            clearInputErrors()
            // An empty phoneNumber means the mask is incomplete; a single-space error then marks
            // the layout as in error without visible text.
            if (phoneNumber.isNotEmpty()) {
                val typeClient = viewModel.value.userType == "client"
                // Only the client type requests a code here; other types do nothing on this click.
                if (typeClient) {
                    val phoneNumber = requireSearchFormBinding().phoneEditText.text.toString().filter { it.isDigit() }
                    (presenter as SignInPresenter).requestCode(phoneNumber)
                }
            } else {
                requireSearchFormBinding().searchLayout.error = " "
            }
        } else {
            requireSearchFormBinding().smsInputError.setVisible()
            requireSearchFormBinding().smsInputError.setText(resources.getString(ResourceIdsFifth.noConnectionError))
        }
    }

    private fun onSignUpClick(clickedView: View) {
        val intent = Intent(requireActivity(), SignUpActivity::class.java)
        intent.putExtra("extra-type", "extra-type-sign-up")
        // Request code 9 tags the sign-up activity's result.
        startActivityForResult(intent, REQUEST_CODE_SIGN_UP)
    }

    override fun onError(throwable: Throwable?) {
        super.onError(throwable)
        // An error message containing the Russian phrase for "not registered" reveals the sign-up
        // button and wires it.
        if (throwable?.message?.contains("не зарегистрирован") == true) {
            requireSearchFormBinding().signUpButton.setVisible()
            requireSearchFormBinding().signUpButton.setOnClickListener { onSignUpClick(it) }
        }
        // Runs after super.onError for every error, so the button is never left disabled.
        requireSearchFormBinding().primaryButton.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here because the binding exists by now and the listeners need its views.
        setupPhoneInput()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding with the view; later binding access throws.
        searchFormBinding = null
    }

    companion object {
        const val REQUEST_CODE_SIGN_UP = 9
        private const val LOG_TAG = "SignInFragment"
    }

}
