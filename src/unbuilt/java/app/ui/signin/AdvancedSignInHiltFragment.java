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

import com.garvenor.dornet.ui.signin.AdvancedSignInFragment;

/**
 * Base class that wraps the context, builds the component lazily and injects once on attach.
 */
public abstract class AdvancedSignInHiltFragment<V extends ResultCallback, P extends CancellableTask, VB extends a_2> extends BaseFragment<V, P, VB> implements b_2 {
    private ContextWrapper contextWrapper;
    private volatile f_2 componentManager;
    private boolean contextInjected;
    private final Object componentLock;
    private boolean injected;

    public AdvancedSignInHiltFragment() {
        contextInjected = false;
        injected = false;
        componentLock = new Object();
    }

    /**
     * The wrapper is created on the first call only, so later calls keep the first base context.
     */
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.getContext(), this);
            contextInjected = T8.a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null while there is no base context, unless the recorded flag from the first
        // init is set.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models built here go through the component.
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
        // Views inflated through this inflater get the context supplied by the component manager.
        return base.cloneInContext(f_2.c(base, this));
    }

    public final f_2 getComponentManager() {
        // Double-checked locking: the volatile field makes the built manager visible to other
        // threads, and the lock keeps it to one instance.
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
            // The flag is set before injecting, so a re-entrant or second attach does not inject
            // twice.
            injected = true;
            ((AdvancedSignInFragmentInjector) i()).inject((AdvancedSignInFragment) d_2.a(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching to a different activity fails here, because the wrapper still refers to the
        // first one.
        c_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }
}
