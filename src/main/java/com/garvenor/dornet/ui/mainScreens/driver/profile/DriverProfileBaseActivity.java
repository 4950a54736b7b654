/*
 * Wires this AppCompatActivity into Hilt injection. The constructor registers a context-available
 * listener, which injects the activity as an AutoActivity through AutoActivityInjector, using an
 * ActivityComponentManager built on first use. After super.onCreate, the manager's
 * SavedStateHandleHolder is fetched and given the default ViewModel creation extras if it is
 * invalid. onDestroy clears that holder. ViewModels are created through Hilt's activity factory.
 */
package com.garvenor.dornet.ui.mainScreens.driver.profile;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import android.content.Context;
import android.os.Bundle;

import profiledi.AutoActivityInjector;

public abstract class DriverProfileBaseActivity extends AppCompatActivity implements
    dagger.hilt.internal.GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManagerCache;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private SavedStateHandleHolder savedStateManager;

  DriverProfileBaseActivity() {
    super();
    // Registered in the constructor so the listener is in place before the activity's context
    // becomes available, which happens before onCreate.
    registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateManager() {
    savedStateManager = componentManager().getSavedStateHandleHolder();
    // Only an invalid holder receives the extras; a holder that is already valid is left
    // unchanged.
    if (savedStateManager.isInvalid()) {
      savedStateManager.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking to ensure it is only created once
    if (componentManagerCache == null) {
      synchronized (componentLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createGeneratedComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  protected ActivityComponentManager createGeneratedComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    // A repeated context callback finds the flag already set and does nothing. Because the flag is
    // set before the call, a failed injection is not retried.
    if (!injected) {
      injected = true;
      ((AutoActivityInjector) generatedComponent()).inject((AutoActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateManager();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The holder is still null if onCreate never reached initSavedStateManager, and this check
    // avoids a NullPointerException in that case.
    if (savedStateManager != null) {
      savedStateManager.clear();
    }
  }
}
