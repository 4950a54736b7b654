/*
 * Prepares the user detail activity, built on BaseActivity, for dependency injection and
 * view-model saved state. A listener added in the constructor calls inject() when the context
 * becomes available. inject() injects this instance as a UserDetail through the component of a
 * lazily built ActivityComponentManager. onCreate then takes that manager's SavedStateHandleHolder
 * and gives it default creation extras if it is invalid, and onDestroy clears it.
 */
package com.garvenor.dornet.ui.client.users.detail;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;

import userdetail.UserDetailInjector;


import dagger.hilt.internal.GeneratedComponentManagerHolder;


import app.listeners.BaseActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class UserDetailActivityBase extends BaseActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Guards against a second injection of the same instance.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;
  /**
   * Volatile so the lock-free check in componentManager() sees only a fully constructed manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();

  /**
   * The constructor is package-private, so only same-package subclasses can extend this class, and
   * each of them gets the listener.
   */
  UserDetailActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  private void initSavedStateHolder() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  /**
   * The component manager which is scoped to this activity.
   *
   * @return The ComponentManager for this context.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager that scopes its dependencies to this activity.
   *
   * @return new ComponentManager
   */
  protected ActivityComponentManager createComponentManager() {
    // The manager is tied to this activity, which is also the object injected in inject().
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((UserDetailInjector) generatedComponent())
          .injectUserDetail((UserDetail) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // This method is final, so subclasses cannot bypass the single manager per activity when
    // asking for the component.
    return componentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the listener has triggered inject().
    initSavedStateHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
