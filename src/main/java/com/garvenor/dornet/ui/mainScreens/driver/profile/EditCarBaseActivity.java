/*
 * Sets up Hilt injection for this AppCompatActivity. A listener registered in the constructor
 * injects it as an EditCarActivity through EditCarActivityInjector, taking the component from an
 * ActivityComponentManager that is created lazily under a lock. Once super.onCreate returns, the
 * manager's SavedStateHandleHolder is stored and, if invalid, receives the default ViewModel
 * creation extras. onDestroy clears the holder again, and ViewModel creation goes through Hilt's
 * activity factory.
 */
package com.garvenor.dornet.ui.mainScreens.driver.profile;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import android.content.Context;
import android.os.Bundle;

import profiledi.EditCarActivityInjector;

public abstract class EditCarBaseActivity extends AppCompatActivity implements
    dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Declared volatile so the unlocked first read in componentManager sees a fully constructed
   * manager.
   */
  private volatile ActivityComponentManager componentManagerCache;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private SavedStateHandleHolder savedStateManager;

  EditCarBaseActivity() {
    super();
    // Registering the listener here puts it ahead of the context becoming available, so injection
    // runs before onCreate's own steps.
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
    // The extras are supplied only when the holder reports it is invalid; a valid holder is kept
    // as it is.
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
    // The guard makes any second context callback a no-op. Setting the flag first also means a
    // throwing injection is never attempted again.
    if (!injected) {
      injected = true;
      ((EditCarActivityInjector) generatedComponent()).inject((EditCarActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
    // The guard covers the case where onCreate never stored the holder; clear is then skipped.
    if (savedStateManager != null) {
      savedStateManager.clear();
    }
  }
}
