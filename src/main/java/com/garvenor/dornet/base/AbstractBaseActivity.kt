/*
 * Base activity that wires Dagger Android injection, ButterKnife binding and an injected presenter
 * into one lifecycle. Injection runs first in onCreate, then the activity attaches itself to the
 * presenter, and onDestroy detaches it. Errors reach the user in two ways: message strings open a
 * CallDialog, while throwables become short toasts with a localized text. It also acts as the
 * injector host for its fragments, and it offers toolbar setup and shared dialog helpers.
 */
package com.garvenor.dornet.base

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import butterknife.ButterKnife
import com.garvenor.dornet.R
import com.garvenor.dornet.ui.main.CallDialog
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.exceptions.CompositeException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.inject.Inject

abstract class AbstractBaseActivity<V : BaseView, P : BasePresenter<V>> : AppCompatActivity(), HasAndroidInjector,
    BaseView {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var presenter: P

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate sets the presenter and fragmentInjector before fragments
        // restored by super ask this activity for their injector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // This cast is checked at runtime only against BaseView, so a subclass must itself
        // implement V.
        presenter.takeView(this as V)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // Views are bound only through this Int overload, and only after the layout has been
        // inflated.
        ButterKnife.bind(this)
    }

    override fun onDestroy() {
        // The presenter drops its view before the activity finishes destroying, so no callback
        // reaches a dead activity.
        presenter.detachFromView()
        super.onDestroy()
    }

    override fun onError(message: String?) {
        // A null message is ignored, and a non-null one opens a CallDialog.
        message?.let { showErrorMessage(message) }
    }

    override fun onError(throwable: Throwable?) {
        throwable?.run {
            // Host-lookup failures and timeouts map to no_connection. Every other throwable maps
            // to unknown_error: for example, a SocketTimeoutException shows no_connection, while
            // an IllegalStateException shows unknown_error.
            val errorText = when (this) {
                is UnknownHostException,
                is TimeoutException,
                is SocketTimeoutException -> getString(R.string.no_connection)
                is CompositeException -> getString(R.string.unknown_error)
                else -> getString(R.string.unknown_error)
            }
            // If the resource text is empty, no toast appears.
            if (errorText.isNotEmpty()) {
                Toast.makeText(
                    this@AbstractBaseActivity,
                    errorText,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Shows the toolbar with no home or up affordance and a blank title.
     */
    fun setToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setHomeButtonEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setTitle("")
    }

    fun setToolbarWithBackButton(toolbar: Toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_back)
        setSupportActionBar(toolbar)
        // show the home button as up navigation
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setTitle("")

        // Tapping the navigation icon behaves like the system back action.
        toolbar.setNavigationOnClickListener {
            this.onBackPressed()
        }
    }

    /**
     * Every dialog helper reuses the tag "CallDialog" on the activity's fragment manager.
     */
    fun showCallDialog() {
        CallDialog.newInstance(getString(R.string.call_hotline))
            .show(supportFragmentManager, "CallDialog")
    }

    fun showSuccessfulRegistrationDialog() {
        // Passes a title plus a fixed second text argument.
        CallDialog.newInstance(
            getString(R.string.success_sign_in_title),
            "При заезде на точку говорите \"Я по ДОРОЖНОЙ\u00A0СЕТИ"
        )
            .show(supportFragmentManager, "CallDialog")
    }

    fun showChangeAutoConfirmationDialog() {
        // Only the named title argument is set, and the other parameters keep their defaults.
        CallDialog.newInstance(title = getString(R.string.change_auto_prompt))
            .show(supportFragmentManager, "CallDialog")
    }

    fun showErrorMessage(message: String) {
        CallDialog.newInstance(message)
            .show(supportFragmentManager, "CallDialog")
    }
}
