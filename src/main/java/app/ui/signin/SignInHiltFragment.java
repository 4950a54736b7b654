/*
 * Base fragment that wires Hilt injection into the lifecycle for SignInFragment. onAttach builds
 * the Hilt context wrapper once from the host context, then injects once. Injection uses the
 * component from a FragmentComponentManager that is created lazily. Contexts from getContext and
 * onGetLayoutInflater are Hilt-wrapped, and view models are created through Hilt's fragment
 * factory, which wraps the default one.
 */
package app.ui.signin;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;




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

public abstract class SignInHiltFragment<V extends ResultCallback, P extends CancellableTask, VB extends ViewBinding> extends BaseFragment<V, P, VB> implements GeneratedComponentManagerHolder {
    /**
     * Set on first attach; after that, getContext returns this same wrapper.
     */
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    /**
     * True when the get-context fix flag reads as disabled, which lets getContext return the
     * wrapper even when the base context is null.
     */
    private boolean contextInjected;
    /**
     * Lock used only for the one-time creation of componentManager.
     */
    private final Object componentLock;
    private boolean injected;

    public SignInHiltFragment() {
        contextInjected = false;
        injected = false;
        componentLock = new Object();
    }

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach or after detach the base context is null, and unless the flag is set, null
        // is returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Calling this creates the component manager if it does not exist yet.
        return componentManager().generatedComponent();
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
        return base.cloneInContext(FragmentComponentManager.createContextWrapper(base, this));
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        // Setting the flag before the inject call means a repeated attach never injects twice.
        if (!injected) {
            injected = true;
            ((SignInFragmentInjector) generatedComponent()).inject((SignInFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Guards against reuse across activities: a stored wrapper must belong to the activity
        // being attached.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }
}
