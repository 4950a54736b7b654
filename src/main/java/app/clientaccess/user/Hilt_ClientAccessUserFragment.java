/*
 * Base class that connects a bottom-sheet dialog fragment to Hilt dependency injection. On attach
 * it wraps the host context and lazily builds one FragmentComponentManager under a lock. It then
 * asks that component, cast to ClientAccessUserFragmentInjector, to inject the concrete
 * ClientAccessUserFragment, at most once per instance. getContext, the layout inflater and the
 * default ViewModel factory all route through Hilt.
 */
package app.clientaccess.user;


import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class Hilt_ClientAccessUserFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {

    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    /**
     * Holds the result of the get-context fix flag. When it is true, getContext keeps returning
     * the old wrapper even after the host context has gone.
     */
    private boolean contextChecked = false;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_ClientAccessUserFragment() {
    }


    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The volatile field lets the unlocked fast path see a fully built
        // manager, and the second check under the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }


    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before the call, so neither a second attach nor a retry after a
            // failed injection injects again.
            injected = true;
            ((ClientAccessUserFragmentInjector) generatedComponent()).injectClientAccessUserFragment((ClientAccessUserFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach, or after detach with the fix enabled, there is no host context
        // to wrap, so callers get null.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }

        ensureContextWrapper();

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

        ensureContextWrapper();

        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        // If a wrapper already exists, it must resolve to this same activity. Reattaching the
        // instance to a different activity fails the state check with this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();

        injectIfNeeded();
    }
}
