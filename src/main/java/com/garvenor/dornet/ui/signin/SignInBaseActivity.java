/*
 * Gives this AppCompatActivity Hilt injection. The constructor registers a context-available
 * listener, which injects the activity as a SignInActivityNew through SignInActivityInjector,
 * using a component from an ActivityComponentManager created on first use. Once super.onCreate
 * returns, the manager's SavedStateHandleHolder is stored and given the default ViewModel creation
 * extras if invalid. onDestroy clears it, and ViewModels are built through Hilt's activity
 * factory.
 */
package com.garvenor.dornet.ui.signin;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.ui.signin.SignInActivityInjector;


import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import android.content.Context;
import android.os.Bundle;

public abstract class SignInBaseActivity extends AppCompatActivity implements
    GeneratedComponentManagerHolder {
  /**
   * Declared volatile so the unlocked read in componentManager sees the manager only after it is
   * fully built.
   */
  private volatile ActivityComponentManager componentManagerCache;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private SavedStateHandleHolder savedStateManager;

  SignInBaseActivity() {
    super();
    // The listener is registered before the context becomes available, so injection happens before
    // onCreate runs initSavedStateManager.
    registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateManager() {
    savedStateManager = componentManager().getSavedStateHandleHolder();
    // The extras are set only for an invalid holder; a valid holder is left untouched.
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
    // A second context callback sees the flag and returns. Because the flag is set before the
    // call, a failed injection is not retried.
    if (!injected) {
      injected = true;
      ((SignInActivityInjector) generatedComponent()).inject((SignInActivityNew) UnsafeCasts.unsafeCast(this));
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
    initSavedStateManager();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The holder is null if onCreate never got as far as initSavedStateManager, so the check
    // prevents a NullPointerException here.
    if (savedStateManager != null) {
      savedStateManager.clear();
    }
  }
}
