package com.garvenor.dornet.ui.mainScreens.client;

import X8.f_2;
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
public abstract class HiltClientAccessAddUserFragment extends Fragment implements Z8.b_2 {
  /**
   * Returns the component manager of this fragment, creating it lazily on first use.
   */
  public final f_2 getComponentManager() {
    // Double-checked locking: the volatile field makes the unlocked fast path safe, and the lock
    // allows only one manager to be created.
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

  @Override
  public final Object i() {
    return getComponentManager().i();
  }

  private ContextWrapper componentContext;

  private volatile f_2 componentManager;

  private final Object componentLock = new Object();

  private boolean disableGetContextFix = false;

  private boolean injected = false;

  HiltClientAccessAddUserFragment() {
    super();
  }

  @Override
  public Context getContext() {
    // Without a host context this returns null, unless disableGetContextFix was set earlier; in
    // that case the wrapper built at attach time is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return W8.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  private void initializeComponentContext() {
    // Built once, on first attach, and kept afterwards; the flag is read from the same host
    // context.
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      disableGetContextFix = T8.a_2.a(super.getContext());
    }
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper context = componentContext;
    // An existing wrapper must belong to the activity now attaching; a retained fragment
    // reattached to a different activity fails this check.
    Z8.c_2.c(context == null || f_2.d(context) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get the context returned by f_2.c rather than the host's
    // own.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  protected void inject() {
    // Both onAttach overloads call this; the flag limits injection to one run.
    if (!injected) {
      injected = true;
      ((AddUserFragmentInjector) i()).injectAddUserFragment((ClientAccessAddUserFragment) Z8.d_2.a(this));
    }
  }
}
