package app.clientaccess.user;

import app.hilt.context.ContextChecker;
import app.hilt.internal.GeneratedComponentHolder;
import app.hilt.internal.StateChecks;
import app.hilt.internal.TypeCasts;
import app.hilt.lifecycle.DefaultFactories;
import app.hilt.managers.ComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base bottom sheet that owns a dependency component and injects it once attached; the subclass
 * must be RequestActDialog.
 */
public abstract class DialogBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentHolder {

    private ContextWrapper contextWrapper;
    private volatile ComponentManager componentManager;
    private boolean contextChecked = false;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    DialogBottomSheetFragment() {
    }


    protected ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    public final ComponentManager componentManager() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // manager, so only one is ever created.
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
            // Set before injecting, so the two onAttach overloads together inject only once.
            injected = true;
            ((DialogInjector) generatedComponent()).injectDialog((RequestActDialog) TypeCasts.cast(this));
        }
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Built once on first attach; later attaches reuse this wrapper.
            contextWrapper = ComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = ContextChecker.check(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach. After a detach, it still returns the wrapper only
        // if ContextChecker accepted the context.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }

        ensureContextWrapper();

        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultFactories.create(this, super.getDefaultViewModelProviderFactory());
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
        // Inflated views get a context derived from this fragment instead of the plain inflater's
        // context.
        return inflater.cloneInContext(ComponentManager.createInflaterContext(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        // Fails when the fragment is attached again to a different activity while still holding
        // the wrapper built for the old one.
        StateChecks.check(wrapper == null || ComponentManager.getActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();

        injectIfNeeded();
    }
}
