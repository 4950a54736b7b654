package app.ui.signin;

import T8.a_2;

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

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom-sheet variant of the same flow: a lazily built component, a wrapped context and a single
 * injection on attach.
 */
public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment implements b_2 {
    private ContextWrapper contextWrapper;
    private volatile f_2 componentManager;
    private boolean contextInjected;
    private final Object componentLock;
    private boolean injected;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    HiltBottomSheetFragment() {
        contextInjected = false;
        injected = false;
        componentLock = new Object();
    }

    private void initContext() {
        if (contextWrapper == null) {
            // Created once; a later attach reuses this wrapper and its original base context.
            contextWrapper = f_2.b(super.getContext(), this);
            contextInjected = a_2.a(super.getContext());
        }
    }

    public final f_2 getComponentManager() {
        // The volatile field with double-checked locking builds exactly one manager, even when
        // several threads call this.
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
        // Setting the flag first prevents a second injection on repeated attach.
        if (!injected) {
            injected = true;
            ((BottomSheetInjector) i()).inject((RetryOptionsFragment) d_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Null before attach unless the flag captured at first init is set.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Default view models are created through the component.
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
        // Inflated views receive the component-supplied context.
        return base.cloneInContext(f_2.c(base, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the dialog is attached to another activity, because the wrapper still points
        // at the first.
        c_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }
}
