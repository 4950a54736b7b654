/*
 * Gives a Fragment its own Hilt component and injects it once on attach. The host context and the
 * layout inflater are wrapped so that lookups through them reach this fragment's component. The
 * FragmentComponentManager behind it is created lazily on first use and serves both
 * generatedComponent and inject. The default view-model factory is Hilt's wrapper around the
 * platform default.
 */
package com.garvenor.dornet.ui.client.docs.mydocs;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;


import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/** Hilt's generated base of MyDocsActivity (missing): injects it through the component and hands its view models Hilt's factory. */
public abstract class MyDocsBaseFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Wraps the host context. It is created on the first attach, or on the first getContext after
     * attach, and reused from then on.
     */
    @Nullable private ContextWrapper componentContext;
    /**
     * Declared volatile so the double-checked creation in componentManager never hands another
     * thread a half-built manager.
     */
    private volatile FragmentComponentManager generatedComponentManager;
    private boolean disableGetContextFix = false;
    private final Object componentLock = new Object();
    /**
     * Keeps injection to one run. androidx's onAttach(Context) calls onAttach(Activity) first, and
     * both overloads here call inject, so the second call is skipped.
     */
    private boolean injected = false;

    MyDocsBaseFragment() {}

    private void injectIfNecessary() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Nullable
  @Override
  public Context getContext() {
    // When the fragment has no host context this returns null. If injectIfNecessary has already
    // found the fix disabled, it returns the wrapper made at that earlier call instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    injectIfNecessary();
    return componentContext;
  }

    @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory()
    );
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

    public final FragmentComponentManager componentManager() {
    if (generatedComponentManager == null) {
      synchronized (componentLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = createComponentManager();
        }
      }
    }
    return generatedComponentManager;
  }

    protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

    @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNecessary();
    inject();
  }

    @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a component-aware wrapper, so inflated views reach this fragment's
    // component.
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((Injector) generatedComponent()).injectMyDocs((MyDocsActivity) UnsafeCasts.unsafeCast(this));
    }
  }

    @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when the fragment, already wrapped for one activity, is
    // attached to another, as happens when it is retained across recreation.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
    inject();
  }

  /** Implemented by the component that injects MyDocsActivity. */
  public interface Injector {
    void injectMyDocs(MyDocsActivity fragment);
  }
}
