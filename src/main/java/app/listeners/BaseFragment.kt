/*
 * Base fragment with the same binding and presenter lifecycle as the dialog base. The binding
 * lives from onCreateView to onDestroyView, onViewCreated registers the fragment with the
 * presenter, and onDetach calls the presenter's start(). It has no deferred-block helper and no
 * guarded show, and its error toast prefers the exception's own message.
 */
package app.listeners

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import app.resources.ResourceIdsFifth
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

abstract class BaseFragment<V : ResultCallback, P : CancellableTask, VB : ViewBinding> :
    Fragment(), ResultCallback {

    lateinit var presenter: CancellableTask

    private var _vb: VB? = null

    /**
     * This also throws between onCreateView and onStart, while the binding exists but the view
     * lifecycle is still below STARTED.
     */
    protected fun requireBinding(): VB {
        if (_vb != null && viewLifecycleOwner.lifecycle.currentState
                .isAtLeast(Lifecycle.State.STARTED)
        ) {
            return _vb!!
        }
        throw IllegalStateException("ViewBinding is accessed outside of view lifecycle or view is not started")
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _vb = createBinding(inflater, container)
        // It logs under the dialog base's tag, so entries from both classes mix in one filter.
        Log.d("AbstractBaseDialogFragment", "_vb is initialized: $_vb")
        return _vb?.root  // Возвращаем корневой элемент
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _vb = null  // Очищаем binding
        Log.d("AbstractBaseDialogFragment", "_vb is set to null")
    }

    override fun onDetach() {
        // Each onViewCreated registers the fragment again while this releases it only once, so a
        // recreated view leaves a BasePresenter holding duplicate entries.
        presenter.start()
        super.onDetach()
    }

    override fun onError(throwable: Throwable?) {
        throwable?.let {
            val error = when (it) {
                is UnknownHostException,
                is TimeoutException,
                is SocketTimeoutException -> {
                    getString(ResourceIdsFifth.networkErrorMessage)
                }

                else -> {
                    // A non-empty message is shown alone; otherwise both parts are printed, so an
                    // exception with no cause and no message shows "Ошибка null null".
                    if (it?.message.isNullOrEmpty().not()) {
                        it?.message
                    } else {
                        "Ошибка ${it?.cause} ${it?.message}"
                    }
                }
            }

            Toast.makeText(
                activity,
                error,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.execute(this)
    }

}
