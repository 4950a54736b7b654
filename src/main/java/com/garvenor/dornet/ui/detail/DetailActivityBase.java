/*
 * Provides dependency injection and saved-state support for the detail activity, on top of
 * BaseActivity. Its constructor registers a context-available listener that calls inject().
 * inject() injects this instance as a DetailActivity, using the component of an
 * ActivityComponentManager created on first use. onCreate fetches the SavedStateHandleHolder from
 * the same manager, and onDestroy clears it.
 */
package com.garvenor.dornet.ui.detail;

import app.servicedetail.DetailActivityInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.listeners.BaseActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class DetailActivityBase extends BaseActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Flipped to true before injecting, so inject() acts at most once even if injection fails.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;
  /**
   * Volatile so a thread skipping the lock in componentManager() still sees a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;
  /**
   * Held privately, so only componentManager() synchronizes on it.
   */
  private final Object componentManagerLock = new Object();

  DetailActivityBase() {
    registerContextListener();
  }

  /**
   * The anonymous listener captures this activity and calls inject() once a context is available.
   */
  private void registerContextListener() {
    addOnContextAvailableListener(
        new androidx.activity.contextaware.OnContextAvailableListener() {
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
    // Without the inner re-check, two threads passing the outer test together would each build a
    // manager, and one would overwrite the other.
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
    // A protected hook: a subclass may override it to return another manager, which
    // componentManager() then caches.
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((DetailActivityInjector) generatedComponent())
          .injectDetailActivity((DetailActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Placed after super.onCreate so the listener has already run inject() before the holder is
    // read.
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
