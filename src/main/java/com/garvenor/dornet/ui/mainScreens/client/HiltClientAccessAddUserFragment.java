/*
 * Injects ClientAccessAddUserFragment through a lazily created Hilt fragment component once the
 * fragment is attached. It also hands the fragment a context wrapped by FragmentComponentManager.
 * The first attach builds and caches that wrapper from the host context and reads whether the
 * getContext fix is disabled. getContext, both onAttach overloads and layout inflation all go
 * through the wrapper. The injected flag limits injection to a single run.
 */
package com.garvenor.dornet.ui.mainScreens.client;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import app.clientaccess.user.AddUserFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

@SuppressWarnings({"unchecked", "rawtypes", "CanIgnoreReturnValue"})
public abstract class HiltClientAccessAddUserFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Returns the component manager of this fragment, creating it lazily on first use.
   */
  public final FragmentComponentManager componentManager() {
    // The volatile field is read without locking once set; the recheck under the lock keeps
    // creation to one manager.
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean disableGetContextFix = false;

  private boolean injected = false;

  // Package-private, so only classes in this package can subclass it.
  HiltClientAccessAddUserFragment() {
    super();
  }

  @Override
  public Context getContext() {
    // While detached the base context is null, so null is returned. With the fix disabled the
    // check is skipped and the wrapper cached at the first attach comes back instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initializeComponentContext() {
    // Built once: later attaches reuse this wrapper and the flag value read at that time.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    // androidx Fragment.onAttach(Context) calls onAttach(Activity) when the host is an activity,
    // so the other overload may already have built the wrapper and injected. The null check and
    // the injected flag turn these repeats into no-ops.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Read before initializeComponentContext so that a wrapper from an earlier attach can be
    // checked against the activity passed now. A different activity fails the state check with the
    // message below.
    ContextWrapper context = componentContext;
    Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get the context returned by FragmentComponentManager.c rather than the host's
    // own.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void inject() {
    // Runs once even though both onAttach overloads call it. The cast needs this instance to be a
    // ClientAccessAddUserFragment.
    if (!injected) {
      injected = true;
      ((AddUserFragmentInjector) generatedComponent()).injectAddUserFragment((ClientAccessAddUserFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
