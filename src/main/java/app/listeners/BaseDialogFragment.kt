/*
 * Base dialog fragment that owns a view binding from onCreateView until onDestroyView and ties the
 * dialog to a presenter. onViewCreated registers the fragment as the presenter's ResultCallback,
 * and onDetach calls the presenter's start(). whenViewReady defers work until the view lifecycle
 * is started, while requireBinding gives checked direct access. show is skipped once the manager
 * can no longer commit, and errors appear as toasts.
 */
package app.listeners

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.resources.ResourceIdsFifth
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

abstract class BaseDialogFragment<V : ResultCallback, P : CancellableTask, VB : ViewBinding> :
    DialogFragment(), ResultCallback {

    lateinit var presenter: CancellableTask


    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /**
     * This throws when the view is gone, and also between onCreateView and onStart, while the
     * binding exists but the view lifecycle is still below STARTED.
     */
    protected fun requireBinding(): VB {
        if (_vb != null && viewLifecycleOwner.lifecycle.currentState
                .isAtLeast(Lifecycle.State.STARTED)
        ) {
            return _vb!!
        }
        throw IllegalStateException("ViewBinding is accessed outside of view lifecycle or view is not started")
    }

    /**
     * If this is called before the view exists, for example from onCreate, the block is dropped
     * and never runs. If the view lifecycle is already STARTED, the new observer gets onStart at
     * once.
     */
    fun whenViewReady(block: (VB) -> Unit) {
        if (view != null && isAdded == true) {
            requireActivity().runOnUiThread {
                viewLifecycleOwner.lifecycle.addObserver(ViewBindingObserver(this, block))
            }
        } else {
            // Логируем предупреждение, чтобы отследить проблему
            Log.w("AbstractBaseDialogFragment", "Attempted to access view binding outside of view lifecycle.")
        }

    }

    // Runs the block once the view lifecycle reaches STARTED and the binding exists, then unregisters itself
    class ViewBindingObserver<VB : ViewBinding>(
        private val fragment: BaseDialogFragment<*, *, VB>,
        private val block: (VB) -> Unit
    ) : DefaultLifecycleObserver {
        /**
         * If the binding is null here, the observer stays registered, so the block is retried on
         * the next onStart instead of being lost.
         */
        override fun onStart(owner: LifecycleOwner) {
            fragment.requireActivity().runOnUiThread {
                fragment._vb?.let {
                    block(it)
                    fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
                }
            }
        }
    }

    /**
     * This is non-null only from onCreateView until onDestroyView.
     */
    private var _vb: VB? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Инициализируем _vb через переопределяемый метод createBinding
        _vb = createBinding(inflater, container)
        Log.d("AbstractBaseDialogFragment", "_vb is initialized: $_vb")
        return _vb?.root
    }


    override fun onDestroyView() {
        // From here on, requireBinding throws and pending observers skip their block.
        super.onDestroyView()
        _vb = null  // Очищаем binding
        Log.d("AbstractBaseDialogFragment", "_vb is set to null")
    }

    override fun onDetach() {
        // The presenter is registered on every onViewCreated but released only here, so a
        // recreated view registers this fragment again and a BasePresenter then holds it twice.
        presenter.start()
        super.onDetach()
    }

    override fun onError(throwable: Throwable?) {
        throwable?.let {
            // Non-network errors show the cause and the message, with "null" for any missing part;
            // an IllegalStateException("x") with no cause shows "Ошибка: null x".
            val error = when (it) {
                is UnknownHostException,
                is TimeoutException,
                is SocketTimeoutException -> {
                    getString(ResourceIdsFifth.networkErrorMessage)
                }

                else -> {
                    "Ошибка: ${it.cause} ${it.message}"
                }
            }

            Toast.makeText(
                activity,
                error,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun show(manager: FragmentManager, s: String?) {
        // A commit after state is saved would throw IllegalStateException, so in that case the
        // dialog is silently not shown.
        if (!(manager.isStateSaved || manager.isDestroyed)) {
            super.show(manager, s)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.execute(this)
    }

}
