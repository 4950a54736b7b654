/*
 * Base activity that wires each screen to a presenter and turns the presenter's results into UI.
 * onCreate injects the presenter when none is set yet and registers the activity as its
 * ResultCallback. onDestroy calls the presenter's start() before the framework teardown. Results
 * arrive through onSuccess, shown in a BannerDialog, and through onError, which shows a toast only
 * for network failures.
 */
package app.listeners

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.banner.BannerDialog
import app.resources.DrawableIds
import app.resources.ResourceIdsFifth
import app.util.StringResWithArgs
import dagger.android.AndroidInjection
import io.reactivex.exceptions.CompositeException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

abstract class BaseActivity :
    AppCompatActivity(), ResultCallback {

    abstract fun getRootView(): View?


    lateinit var presenter: CancellableTask

    /**
     * The cast is unchecked because T is erased, so a wrong type argument fails with
     * ClassCastException where the caller uses the value, not here.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getPresenter(): T = presenter as T


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A Hilt screen has its presenter from its base by now; the others take it from the application's injectors.
        if (!::presenter.isInitialized) AndroidInjection.inject(this)
        // The presenter must be set by now, because reading an unset lateinit presenter throws
        // UninitializedPropertyAccessException.
        presenter.execute(this)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, so the root view must already be available by then.
        handeInsets(getRootView())
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
    }

    private fun handeInsets(rootView: View?) {
    }


    /**
     * All three dialog helpers use the same tag, which is the BannerDialog class's simple name.
     */
    fun showLoadingDialog() {
        val dialog =
            BannerDialog.newInstance(getString(ResourceIdsFifth.loadingMessage))
        dialog.show(supportFragmentManager, BannerDialog::class.java.simpleName)
    }

    fun showMessageDialog(message: String) {
        val dialog = BannerDialog.newInstance(message)
        dialog.show(supportFragmentManager, BannerDialog::class.java.simpleName)
    }

    fun showErrorDialog() {
        val dialog = BannerDialog.newInstance(
            getString(ResourceIdsFifth.errorDialogMessage),
            getString(ResourceIdsFifth.errorDialogDetails)
        )
        dialog.show(supportFragmentManager, BannerDialog::class.java.simpleName)
    }


    override fun onDestroy() {
        // This is called before super, so the presenter is released while the activity still
        // exists; for a BasePresenter this clears its disposables and registered callbacks.
        presenter.start()
        super.onDestroy()
    }

    /**
     * A null result shows nothing, and any Int is read as a string resource ID and never shown as
     * a number. Other objects show their toString().
     */
    override fun onSuccess(result: Any?) {
        result?.let {
            val msg = when (result) {
                is StringResWithArgs -> getString(result.stringRes, result.args)
                is Int -> getString(result)
                else -> result.toString()
            }
            showMessageDialog(msg)
        }
    }

    override fun onError(e: Throwable?) {
        e?.let {
            // Only the three network types produce text; CompositeException and every other error
            // are logged and map to an empty string.
            val error = when (e) {
                is UnknownHostException,
                is TimeoutException,
                is SocketTimeoutException -> getString(ResourceIdsFifth.networkErrorMessage)
                is CompositeException -> {
                    Log.e("COMPOSITE EXCEPTION", e.message)
                    ""
                }
                else -> {
                    e.message?.let { Log.e("UNKNOWN EXCEPTION", it) }
                    ""
                }
            }

            // An empty string means nothing is shown, so non-network errors reach only the log.
            if (error.isNotEmpty())
                Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
        }
    }

    fun setupToolbar(toolbar: Toolbar) {
        toolbar.setNavigationIcon(DrawableIds.navigationIcon)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setTitle("")
        toolbar.setNavigationOnClickListener {
            onNavigationClick(this)
        }
    }

    private fun onNavigationClick(activity: BaseActivity) {
        activity.onBackPressed()
    }
}
