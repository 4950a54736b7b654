/*
 * Dialog-fragment counterpart of the base activity. Injection happens in onCreate, view binding
 * and presenter attachment happen in onViewCreated, and detachment happens in onDetach. Because of
 * this, takeView can run again whenever the view is recreated. Both error callbacks show toasts.
 */
package com.garvenor.dornet.base

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import butterknife.ButterKnife
import com.garvenor.dornet.R
import dagger.android.support.AndroidSupportInjection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.inject.Inject

abstract class AbstractBaseDialogFragment<V : BaseView, P : BasePresenter<V>> : DialogFragment(), BaseView {

    @Inject
    lateinit var presenter: P

    override fun onCreate(savedInstanceState: Bundle?) {
        // The injector is resolved from a host that implements HasAndroidInjector, such as the
        // base activity. This must happen before super so the presenter is ready.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        presenter.takeView(this as V)
    }

    override fun onDetach() {
        presenter.detachFromView()
        super.onDetach()
    }

    override fun onError(message: String?) {
        // The message is shown directly as toast text, not in a dialog.
        Toast.makeText(
            activity,
            message,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onError(throwable: Throwable?) {
        throwable?.run {
            // Uses the same exception mapping as the activity, but with no empty-text check.
            val errorText: String =
                when (this) {
                    is UnknownHostException,
                    is TimeoutException,
                    is SocketTimeoutException -> getString(R.string.no_connection)
                    else -> getString(R.string.unknown_error)
                }
            Toast.makeText(
                activity,
                errorText,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
