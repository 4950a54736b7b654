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

    private val viewModel: Lazy<SignInFragmentArgs> = NavArgsLazy(SignInFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    private var phoneNumber = ""
    private var binding3: SearchFormBinding? = null

    private fun clearInputErrors() {
        requireBinding2().phoneInputError.setGone()
        requireBinding2().smsInputError.setGone()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchFormBinding {
        binding3 = SearchFormBinding.inflate(inflater, container, false)
        return requireBinding2()
    }

    private fun requireBinding2(): SearchFormBinding {
        return requireNotNull(binding3)
    }

    fun setupPhoneInput() {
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
                    requireBinding2().phoneEditText.setText("+7 (")
                }
                if (formattedValue.contains("+8")&&formattedValue.trim().length>=2 )  {
                    requireBinding2().phoneEditText.setText(formattedValue.replace("+8", "+7"))
                }
                if (extractedValue.length < 10) {
                    phoneNumber = ""
                    requireBinding2().inputField.setText("")
                }
                phoneNumber = if (completed) String.format("7%s", extractedValue) else ""
            }
        }
        val format = PlusSignTextWatcher("+", maskFormat, requireBinding2().phoneEditText, listener)
        requireBinding2().phoneEditText.addTextChangedListener(format)
        requireBinding2().phoneEditText.onFocusChangeListener = format
        requireBinding2().primaryButton.setOnClickListener { onSignInClick(it) }
        requireBinding2().frame.setOnClickListener { onSmsConfirmClick(it) }
    }

    override fun onCodeRequested() {
       requireBinding2().primaryButton.isEnabled = true

        try {
            val destination =
                SignInFragmentDirections.actionSignInFragmentToAdvancedSignInFragment(
                    "client",
                    requireBinding2().phoneEditText.text.toString(),
                    "",
                    null
                )
            findNavController().navigate(destination)
        } catch (e: Exception) {
            Log.e(LOG_TAG, e.message.toString())
        }

    }

    override fun navigateToClientMain() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        val mainScreenIntent = Intent(this.requireActivity(), MainClientActivity::class.java)
        reportEvent("authorization_manager")
        mainScreenIntent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP)

        val stringPref = PreferenceManager.getDefaultSharedPreferences(
            requireActivity().applicationContext
        )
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
        stringPref.edit(commit = true) {
            putBoolean("is_local_user", false)
        }

        stringPref.edit().putString("extra_tractor_number", null).commit()
        stringPref.edit().putString("extra_tractor_number", null).commit()
        startActivity(mainScreenIntent)
        requireActivity().finish()
    }

    override fun showPhoneError(error: String?) {
        requireBinding2().primaryButton.isEnabled = true
        requireBinding2().phoneInputError.text = error ?: getString(ResourceIdsFifth.defaultError)
        requireBinding2().phoneInputError.setVisible()
    }

    private fun onSignInClick(clickedView: View) {


        if (AppUtils.isNetworkConnected(requireActivity())) {
            clearInputErrors()
            val typeClient = viewModel.value.userType == "client"
            if (typeClient) {
                requireBinding2().primaryButton.isEnabled = false

                val phoneNumber = requireBinding2().phoneEditText.text.toString().filter { it.isDigit() }
                requireBinding2().frame.visibility = View.GONE
                (presenter as SignInPresenter).sendCode(phoneNumber, AuthViewModel.VerificationType.CALL)
            } else {
                clearInputErrors()
                requireBinding2().primaryButton.isEnabled = false
                (presenter as SignInPresenter).authorize(
                    requireBinding2().phoneEditText.text.toString(),
                    AuthViewModel.VerificationType.CALL
                )
            }

        } else {
            requireBinding2().phoneInputError.setVisible()
            requireBinding2().phoneInputError.text = resources.getString(ResourceIdsFifth.noConnectionError)
        }
    }

    override fun onSignInResult(result: AuthorizeModel) {
        Log.i(LOG_TAG, "onSignInResult(): $result")
        requireBinding2().primaryButton.isEnabled = true

        if (result.result.contains("30")) {
            requireBinding2().smsInputError.text = result.result
            requireBinding2().smsInputError.setVisible()
        } else {
            if (result.driverId == 0) {
                requireBinding2().phoneInputError.text = result.result
                requireBinding2().phoneInputError.setVisible()
            } else {
                try {
                    val destination =
                        SignInFragmentDirections.actionSignInFragmentToAdvancedSignInFragment(
                            "driver",
                            requireBinding2().phoneEditText.text.toString(),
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
        if (AppUtils.isNetworkConnected(requireActivity())) {
            clearInputErrors()
            if (phoneNumber.isNotEmpty()) {
                val typeClient = viewModel.value.userType == "client"
                if (typeClient) {
                    val phoneNumber = requireBinding2().phoneEditText.text.toString().filter { it.isDigit() }
                    (presenter as SignInPresenter).requestCode(phoneNumber)
                }
            } else {
                requireBinding2().searchLayout.error = " "
            }
        } else {
            requireBinding2().smsInputError.setVisible()
            requireBinding2().smsInputError.setText(resources.getString(ResourceIdsFifth.noConnectionError))
        }
    }

    private fun onSignUpClick(clickedView: View) {
        val intent = Intent(requireActivity(), SignUpActivity::class.java)
        intent.putExtra("extra-type", "extra-type-sign-up")
        startActivityForResult(intent, REQUEST_CODE_SIGN_UP)
    }

    override fun onError(throwable: Throwable?) {
        super.onError(throwable)
        if (throwable?.message?.contains("не зарегистрирован") == true) {
            requireBinding2().signUpButton.setVisible()
            requireBinding2().signUpButton.setOnClickListener { onSignUpClick(it) }
        }
        requireBinding2().primaryButton.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPhoneInput()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding3 = null
    }

    companion object {
        const val REQUEST_CODE_SIGN_UP = 9
        private const val LOG_TAG = "SignInFragment"
    }

}
