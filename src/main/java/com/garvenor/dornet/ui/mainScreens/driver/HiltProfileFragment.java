package com.garvenor.dornet.ui.mainScreens.driver;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import app.injection.ProfileInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base fragment that wraps its context in the component context and injects
 * {@link ProfileFragment} when attached.
 */
public abstract class HiltProfileFragment extends Fragment implements GeneratedComponentManagerHolder {
  /** Component context wrapping the host context; created lazily. */
  @Nullable private ContextWrapper componentContext;
  /** Lazily created component manager. */
  private volatile FragmentComponentManager generatedComponentManager;
  /** When set, {@link #getContext()} keeps returning the component context after detach. */
  private boolean disableGetContextFix = false;
  /** Guards creation of the component manager. */
  private final Object componentLock = new Object();
  /** Boolean flag that keeps track of whether the fragment has been injected yet. */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  HiltProfileFragment() {}

  /** Lazily initializes {@link #componentContext}. */
  private void injectIfNecessary() {
    // The wrapper is built once, from the context current at that moment, and kept across later
    // attaches.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read from the same host context, and only when the wrapper is first created.
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Nullable
  @Override
  public Context getContext() {
    // Before the first attach, or after detach while the flag is clear, callers get null, as from
    // a plain Fragment.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    injectIfNecessary();
    return componentContext;
  }

  /** Wraps the default factory so view models are created through the component. */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory()
    );
  }

  @Override
  public final Object generatedComponent() {
    // The first call creates the component manager.
    return componentManager().generatedComponent();
  }

  /** Returns the component manager, creating it on first use. */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The volatile field lets the unlocked read see a fully built manager,
    // and the second check under the lock stops two threads from each creating one.
    if (generatedComponentManager == null) {
      synchronized (componentLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = createComponentManager();
        }
      }
    }
    return generatedComponentManager;
  }

  /** Creates the component manager implementation */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** Sets up {@link #componentContext} and injects the fragment. */
  @CallSuper
  @Override
  public void onAttach(Context context) {
    // In AndroidX, super.onAttach(Context) calls onAttach(Activity) when the host has an activity.
    // Setup and injection have then usually run already, and these calls do nothing.
    super.onAttach(context);
    injectIfNecessary();
    inject();
  }

  /** Makes the result from {@code super.onGetLayoutInflater()} use the component context. */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  protected void inject() {
    if (!injected) {
      // Set before the call, so injection runs at most once per instance, even if it throws. The
      // other onAttach overload then skips it.
      injected = true;
      ((ProfileInjector) generatedComponent()).injectProfileFragment((ProfileFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Rejects attaching to a different activity than before, then sets up
   * {@link #componentContext} and injects the fragment.
   */
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // On the first attach componentContext is still null, so the check passes; it only compares on
    // later attaches.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
    inject();
  }
}
