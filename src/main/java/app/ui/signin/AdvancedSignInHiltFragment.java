/*
 * Base fragment that hooks Hilt dependency injection into the fragment lifecycle for
 * AdvancedSignInFragment. On attach it wraps the host context in a Hilt context wrapper once. It
 * then injects exactly once, through the component from a lazily created FragmentComponentManager.
 * getContext and the layout inflater both hand out Hilt-wrapped contexts, and the default view
 * model factory is routed through Hilt's fragment factory.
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

import com.garvenor.dornet.ui.signin.AdvancedSignInFragment;

public abstract class AdvancedSignInHiltFragment<V extends ResultCallback, P extends CancellableTask, VB extends ViewBinding> extends BaseFragment<V, P, VB> implements GeneratedComponentManagerHolder {
    /**
     * Created once on first attach and kept for the fragment's lifetime; later attaches reuse it.
     */
    private ContextWrapper contextWrapper;
    /**
     * Volatile, and used with componentLock for double-checked creation, so concurrent callers all
     * see one manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Holds whether the get-context fix flag reads as disabled. When true, getContext returns the
     * wrapper even when the base context is null.
     */
    private boolean contextInjected;
    private final Object componentLock;
    private boolean injected;

    public AdvancedSignInHiltFragment() {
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
        // Returns null while the fragment is detached unless the flag is set, so callers must
        // handle a null context before attach and after detach.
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
        // The flag is set before injecting, so a second onAttach call skips injection.
        if (!injected) {
            injected = true;
            ((AdvancedSignInFragmentInjector) generatedComponent()).inject((AdvancedSignInFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is attached to a different activity than the one its stored
        // wrapper came from.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }
}
