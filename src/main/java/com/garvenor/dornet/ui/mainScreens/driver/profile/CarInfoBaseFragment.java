/*
 * Hooks this fragment into Hilt injection. On attach it wraps the host context, builds a single
 * FragmentComponentManager on demand, and injects the fragment as a CarInfoFragment through
 * CarInfoFragmentInjector at most once. Each onAttach overload runs initContext before
 * injectFragment, so the wrapped context exists before any injected code asks for it. The layout
 * inflater gets the same wrapping, and ViewModels are built through Hilt's fragment factory. The
 * wrapper, the fix flag and the injected flag are each set once and never cleared here.
 */
package com.garvenor.dornet.ui.mainScreens.driver.profile;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import profiledi.CarInfoFragmentInjector;

public abstract class CarInfoBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Built on the first attach and kept for the fragment's lifetime. The Activity overload of
   * onAttach checks any later attach against it.
   */
  private ContextWrapper contextWrapper;

  /**
   * Captured together with contextWrapper. When true, getContext keeps returning the wrapper even
   * after the fragment has detached.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManagerCache;

  private final Object componentLock = new Object();

  private boolean injected = false;

  CarInfoBaseFragment() {
    super();
  }

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
    initContext();
    // super.onAttach(context) may itself call the Activity overload, so both initContext and
    // injectFragment are written to be harmless when repeated.
    injectFragment();
  }

  @Override
  public void onAttach(final Activity activity) {
    super.onAttach(activity);
    // A repeat attach passes only if the stored wrapper resolves to this same activity. A
    // different host activity fails the check with the message below.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectFragment();
  }

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the flag at its default of false, a detached fragment (super context null) reports null
    // here rather than the old wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking to ensure it is only created once
    if (componentManagerCache == null) {
      synchronized (componentLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    final LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  protected void injectFragment() {
    if (!injected) {
      // The flag is set before the injector call, so if injection throws it is not retried on a
      // later attach.
      injected = true;
      ((CarInfoFragmentInjector) generatedComponent()).inject((CarInfoFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
