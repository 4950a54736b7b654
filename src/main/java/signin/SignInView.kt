package signin

import app.listeners.ResultCallback
import com.garvenor.dornet.data.api.model.AuthorizeModel

/**
 * The sign-in screens as SignInPresenter sees them: the phone screen (SignInFragment) and the code
 * screen (AdvancedSignInFragment); each implements the calls that reach it.
 */
interface SignInView : ResultCallback {
    fun onCodeRequested() {}
    fun onSignInResult(result: AuthorizeModel) {}
    fun navigateToClientMain() {}
    fun navigateToDriverMain() {}
    fun showPhoneError(error: String?) {}
    fun onValidationError(error: String) {}
    fun showProgress() {}
    fun onAuthorized(codeSent: AuthorizeModel) {}
    fun onLoginSucceededPlaceholder() {}
    fun showPhoneInputError(error: String?) {}
    fun showCodeError(error: String) {}
    fun onCodeTimeout() {}
    override fun onSuccess(result: Any?) {}
}
