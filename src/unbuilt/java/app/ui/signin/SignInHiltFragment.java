package app.ui.signin;

import B1.a_2;

import X8.f_2;

import Z8.b_2;
import Z8.c_2;
import Z8.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.listeners.BaseFragment;
import app.listeners.CancellableTask;
import app.listeners.ResultCallback;

import com.garvenor.dornet.ui.signin.SignInFragment;

/**
 * Base class with the same attach flow: it wraps the context, creates the component once and
 * injects on first attach.
 */
public abstract class SignInHiltFragment<V extends ResultCallback, P extends CancellableTask, VB extends a_2> extends BaseFragment<V, P, VB> implements b_2 {
    private ContextWrapper contextWrapper;
    private volatile f_2 componentManager;
    private boolean contextInjected;
    private final Object componentLock;
    private boolean injected;

    public SignInHiltFragment() {
        contextInjected = false;
        injected = false;
        componentLock = new Object();
    }

    /**
     * Runs its body only once, so the wrapper stays bound to the first base context.
     */
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.getContext(), this);
            contextInjected = T8.a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach this gives null, unless the flag captured at init says otherwise.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes default view-model creation through the component.
        return W8.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object i() {
        return getComponentManager().i();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater base = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the component's context into inflated views.
        return base.cloneInContext(f_2.c(base, this));
    }

    public final f_2 getComponentManager() {
        // The lock is taken only while the manager is still null; the volatile read keeps later
        // calls lock-free.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Marking first means injection happens at most once per instance, even across
            // repeated onAttach calls.
            injected = true;
            ((SignInFragmentInjector) i()).inject((SignInFragment) d_2.a(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Asserts the same activity on every attach, since the wrapper is never rebuilt.
        c_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }
}
