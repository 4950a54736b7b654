/*
 * Builds an ActivityComponentManager lazily under a lock and reads the component from it. A
 * listener registered in the constructor performs the one-time injection through that component.
 * After super.onCreate, the manager's SavedStateHandleHolder is kept, filled with the default
 * ViewModel creation extras when invalid, and cleared in onDestroy. ViewModels are created through
 * Hilt's activity factory, which wraps the factory that BaseActivity would otherwise supply.
 */
package com.garvenor.dornet.ui.map;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.listeners.BaseActivity;

import map.ui.MapActivityInjector;

import androidx.lifecycle.ViewModelProvider;

import android.content.Context;
import android.os.Bundle;

/**
 * Base for the map activity. The one-time injection step hands this activity to
 * MapActivityInjector.injectMapActivity.
 */
public abstract class MapBaseActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Declared volatile so the first, unlocked null check in componentManager cannot see a partly
   * built manager.
   */
  private volatile ActivityComponentManager componentManagerCache;

  private final Object componentLock = new Object();

  /**
   * Set by the first inject call and never cleared.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateManager;

  MapBaseActivity() {
    super();
    // The listener must be registered before the context-available callback fires, so that
    // injection runs ahead of onCreate.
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
    // An invalid holder gets the default creation extras. A valid one keeps what it already holds.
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
    // A repeated callback is a no-op, so injectMapActivity is called at most once per instance.
    if (!injected) {
      // Setting the flag before the injector call also means a throwing injection is not attempted
      // again.
      injected = true;
      ((MapActivityInjector) generatedComponent()).injectMapActivity((MapActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // super.onCreate has already fired the context-available callback, so injectMapActivity has run.
    initSavedStateManager();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The holder stays null if onCreate never reached initSavedStateManager, and the guard skips
    // clear in that case.
    if (savedStateManager != null) {
      savedStateManager.clear();
    }
  }
}
