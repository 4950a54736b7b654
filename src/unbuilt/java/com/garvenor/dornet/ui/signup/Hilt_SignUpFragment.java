package com.garvenor.dornet.ui.signup;

import fragmentinjection.SignUpFragmentGeneratedInjector;

import X8.f_2;

import Z8.c_2;
import Z8.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base class for SignUpFragment. The object returned by i() is cast to
 * SignUpFragmentGeneratedInjector to inject it.
 */
public abstract class Hilt_SignUpFragment extends Fragment implements Z8.b_2 {
    private ContextWrapper componentContext;
    /**
     * volatile together with the double-checked lock means one manager is created and other
     * threads see it only when fully built.
     */
    private volatile f_2 componentManager;
    private boolean disableGetContext = false;
    private final Object componentLock = new Object();
    private boolean injected = false;

    Hilt_SignUpFragment() {
    }

    /**
     * The wrapper is built once. Later calls keep the first wrapper and the first
     * disableGetContext value.
     */
    private void injectIfNecessary() {
        if (this.componentContext == null) {
            this.componentContext = f_2.b(super.getContext(), this);
            this.disableGetContext = T8.a_2.a(super.getContext());
        }
    }

    /**
     * Returns null while detached, unless disableGetContext was set when the wrapper was first
     * built.
     */
    public Context getContext() {
        if (super.getContext() != null || this.disableGetContext) {
            injectIfNecessary();
            return this.componentContext;
        }
        return null;
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return W8.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object i() {
        return componentManager().i();
    }

    public final f_2 componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    /**
     * super.onAttach runs first so that super.getContext() is non-null when the wrapper is built.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
        injectFragment();
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return localInflater.cloneInContext(f_2.c(localInflater, this));
    }

    protected void injectFragment() {
        // Both onAttach overloads reach this method. The flag limits injection to the first call.
        if (!this.injected) {
            this.injected = true;
            ((SignUpFragmentGeneratedInjector) i()).injectSignUpFragment((SignUpFragment) d_2.a(this));
        }
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // True on the first attach, when no wrapper exists yet, or when the wrapper leads back to
        // this same activity.
        boolean sameActivity = contextWrapper == null || f_2.d(contextWrapper) == activity;
        c_2.c(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
        injectFragment();
    }
}
