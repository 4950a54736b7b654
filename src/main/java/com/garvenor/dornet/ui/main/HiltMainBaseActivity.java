/*
 * Injects MainActivity through a lazily created Hilt activity component and manages its
 * SavedStateHandleHolder. It builds on BaseActivity rather than AppCompatActivity and relies on
 * the context-available listener and view-model creation extras it inherits from there. The
 * listener set up in the constructor injects fields once the context is available. onCreate binds
 * and, if invalid, fills the holder, and onDestroy clears it.
 */
package com.garvenor.dornet.ui.main;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import app.banner.MainActivityEntryPoint;
import app.listeners.BaseActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

@SuppressWarnings({"unchecked", "rawtypes", "CanIgnoreReturnValue", "ClassNewInstance"})
public abstract class HiltMainBaseActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Returns the component manager of this activity, creating it lazily on first use.
   */
  public final ActivityComponentManager componentManager() {
    // Once set, the volatile field is read without locking. Inside the lock it is checked again so
    // only one manager is ever created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    // The flag limits injection to one run. The cast needs the running instance to be a
    // MainActivity.
    if (!injected) {
      injected = true;
      ((MainActivityEntryPoint) generatedComponent()).injectMainActivity((MainActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  HiltMainBaseActivity() {
    super();
    // The listener is added here, before any context is available, so injection cannot be missed.
    addInjectionListener();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Injects dependencies as soon as a context is available.
  private void addInjectionListener() {
    addOnContextAvailableListener(
        new androidx.activity.contextaware.OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection is already complete when this runs after super.onCreate.
    initSavedStateHandles();
  }

  @CallSuper
  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Null when onCreate ended before initSavedStateHandles ran.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  private void initSavedStateHandles() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();

    // An invalid holder receives the default creation extras; a valid one is not touched.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }
}
