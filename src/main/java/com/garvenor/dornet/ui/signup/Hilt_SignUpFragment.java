/*
 * Wires SignUpFragment into a Hilt component. On attach it wraps the host context in a
 * component-aware ContextWrapper, then gets the component from a lazily built
 * FragmentComponentManager and injects the fragment through SignUpFragmentGeneratedInjector.
 * getContext, onGetLayoutInflater and the ViewModel factory all go through that component, so
 * views and ViewModels see the same bindings. The injected flag limits injection to one pass per
 * instance, and onAttach(Activity) rejects reattachment to a different activity.
 */
package com.garvenor.dornet.ui.signup;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import fragmentinjection.SignUpFragmentGeneratedInjector;



import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base class for SignUpFragment. The object returned by generatedComponent() is cast to
 * SignUpFragmentGeneratedInjector to inject it.
 */
public abstract class Hilt_SignUpFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Built once in injectIfNecessary and returned by every later getContext call.
     */
    private ContextWrapper componentContext;
    /**
     * Declared volatile so the double-checked lock in componentManager hands other threads a fully
     * built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContext = false;
    private final Object componentLock = new Object();
    private boolean injected = false;

    Hilt_SignUpFragment() {
    }

    /**
     * The null check makes this idempotent: both onAttach overloads and getContext call it, and
     * only the first call builds the wrapper and reads the fix flag.
     */
    private void injectIfNecessary() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * While attached it returns the wrapper instead of the raw context; when detached it returns
     * null, unless the get-context fix is disabled, in which case the cached wrapper is still
     * returned.
     */
    public Context getContext() {
        if (super.getContext() != null || this.disableGetContext) {
            injectIfNecessary();
            return this.componentContext;
        }
        return null;
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
        injectFragment();
    }

    /**
     * Cloning the inflater with the wrapper means views inflated for this fragment resolve their
     * context through the component.
     */
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    /**
     * The flag is set before injecting, so a later attach callback skips this block.
     */
    protected void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            ((SignUpFragmentGeneratedInjector) generatedComponent()).injectSignUpFragment((SignUpFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Can run alongside onAttach(Context) during one attach; the injected flag keeps injection to
     * a single pass.
     */
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A null wrapper means a first attach; otherwise the cached wrapper must belong to this
        // same activity, because a retained fragment would keep a component built for the old one.
        boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
        injectFragment();
    }
}
