/*
 * Drives the sign-in screen by running each repository auth call on the IO scheduler and
 * delivering its result on the Android main thread, where a success or error handler passes it to
 * the first attached SignInView. Every subscription goes into one CompositeDisposable, which start
 * clears, disposing requests from earlier calls. Login success also stores the token and profile
 * fields in Paper's default book before navigating to the client main screen. Loading a user calls
 * the repository's cacheUser and then navigates to the driver main screen.
 */
package signin

import app.auth.AuthRepository
import app.driver.TokenExtractor
import app.listeners.BasePresenter
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.AuthorizeModel
import com.garvenor.dornet.data.api.model.UserModel
import com.garvenor.dornet.ui.viewmodels.AuthViewModel
import io.paperdb.Paper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class SignInPresenter(
    private val signInInteractor: AuthRepository
) : BasePresenter() {
    companion object

    /**
     * Holds every in-flight request; once cleared, a disposed request's handlers no longer fire.
     */
    private val disposables = CompositeDisposable()

    private fun handleSendCodeSuccess(response: JsonObject?) {
        getFirstView<SignInView>()?.onCodeRequested()
    }

    /**
     * Only the verification type's label reaches the repository; success and failure are handled
     * the same way as in requestCode.
     */
    fun sendCode(phone: String, types: AuthViewModel.VerificationType) {
        disposables.add(
            signInInteractor.sendCode(phone, types.label)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ::handleSendCodeSuccess,
                    ::handleSendCodeError
                )
        )
    }

    private fun handleSendCodeError(throwable: Throwable) {
        getFirstView<SignInView>()?.showPhoneError(throwable.message)
    }

    private fun handleLoginSuccess(profile: JsonObject?) {
        // A null body is ignored: nothing is stored and the view is not navigated.
        if (profile != null) {
            // Each get(...).asX call needs its key to be present with a matching JSON type,
            // because a missing key makes get return null and the call then throws.
            val accessToken = profile.get("token").asString
            val customerInfo = profile.get("profile").asJsonObject
            val customerId = customerInfo.get("customer_id").asInt
            val fullAccess = customerInfo.get("full_access").asString
            val userId = customerInfo.get("id").asString
            val identityToken = TokenExtractor.extractIdentityToken(profile)
            // The identity token is written only when TokenExtractor returns one, so any value
            // already stored under that key is otherwise left in place.
            val book = Paper.book()
            book.write("full_access",fullAccess)
            book.write("userId",userId)
            book.write("token", accessToken)
            book.write("customerId", customerId)
            if (identityToken != null) {
                book.write("identity_token", identityToken)
            }
            getFirstView<SignInView>()?.navigateToClientMain()
        }
    }

    private fun handleLoginError(throwable: Throwable) {
        // Every failure shows the same fixed invalid-login message; the throwable is not
        // inspected.
        getFirstView<SignInView>()?.showPhoneError("Неверный логин/пароль")
    }

    fun login(login: String, pass: String) {
        disposables.add(
            signInInteractor.login(login, pass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::handleLoginSuccess, ::handleLoginError)
        )
    }

    private fun handleAuthorizeSuccess(model: AuthorizeModel?) {
        if (model != null) getFirstView<SignInView>()?.onSignInResult(model)
    }

    private fun handleAuthorizeError(throwable: Throwable) {
        getFirstView<SignInView>()?.onError(throwable)
    }

    fun authorize(phone: String, types: AuthViewModel.VerificationType) {
        disposables.add(
            signInInteractor.authorize(phone, types.label)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::handleAuthorizeSuccess, ::handleAuthorizeError)
        )
    }

    fun requestCode(phone: String) {
        disposables.add(
            signInInteractor.requestCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::handleCodeRequestSuccess, ::handleCodeRequestError)
        )
    }

    private fun handleCodeRequestSuccess(response: JsonObject?) {
        getFirstView<SignInView>()?.onCodeRequested()
    }

    private fun handleCodeRequestError(throwable: Throwable) {
        getFirstView<SignInView>()?.showPhoneError(throwable.message)
    }

    private fun handleUserSuccess(user: UserModel?) {
        // The received user is not read here; the repository caches it before the view navigates.
        signInInteractor.cacheUser()
        getFirstView<SignInView>()?.navigateToDriverMain()
    }

    private fun handleUserError(throwable: Throwable) {
        getFirstView<SignInView>()?.onError(throwable)
    }

    fun loadUser(id: Int) {
        disposables.add(
            signInInteractor.getUser(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::handleUserSuccess, ::handleUserError)
        )
    }

    override fun start() {
        super.start()
        // Runs after super.start(), disposing pending requests; the composite stays usable for new
        // ones.
        disposables.clear()
    }


}
