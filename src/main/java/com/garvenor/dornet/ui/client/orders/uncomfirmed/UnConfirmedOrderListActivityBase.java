/*
 * Adds dependency injection and saved-state support on top of BaseActivity for the unconfirmed
 * order list. The constructor registers a context-available listener whose only job is to call
 * inject(). inject() takes the component from a lazily created ActivityComponentManager and
 * injects this instance as an UnConfirmedOrderListActivity. The SavedStateHandleHolder from that
 * manager is set up in onCreate and cleared in onDestroy. The default view-model factory is routed
 * through DefaultViewModelFactories.
 */
package com.garvenor.dornet.ui.client.orders.uncomfirmed;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;

import unconfirmedorders.UnConfirmedOrderListActivityInjector;




import app.listeners.BaseActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class UnConfirmedOrderListActivityBase extends BaseActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Once true, further inject() calls return at once.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;
  /**
   * Must stay volatile for the double-checked locking in componentManager() to be correct
   * across threads.
   */
  private volatile ActivityComponentManager componentManager;
  /**
   * Separate from this, so no other code holding the activity's monitor can stall manager
   * creation.
   */
  private final Object componentManagerLock = new Object();

  UnConfirmedOrderListActivityBase() {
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
    // isInvalid() decides whether the holder still needs the default creation extras; when the
    // holder is valid, no extras are set.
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
    // Double-checked creation: read without the lock, then test again under it before building the
    // manager.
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
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((UnConfirmedOrderListActivityInjector) generatedComponent())
          .injectUnConfirmedOrderListActivity(
              (UnConfirmedOrderListActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Both this activity and the superclass's own default factory go to DefaultViewModelFactories.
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
    initSavedStateHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Skips clearing if onCreate never assigned the holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
