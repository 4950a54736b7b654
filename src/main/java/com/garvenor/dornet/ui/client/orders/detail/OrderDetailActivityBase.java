/*
 * Wires dependency injection and saved-state support into the order detail activity. A
 * context-available listener calls inject(), which fetches the component from a lazily built
 * ActivityComponentManager and injects this instance as an OrderDetail. onCreate takes the
 * SavedStateHandleHolder from that same manager, and onDestroy clears it.
 */
package com.garvenor.dornet.ui.client.orders.detail;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;

import orderdetail.OrderDetailInjector;




import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class OrderDetailActivityBase extends androidx.appcompat.app.AppCompatActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Set on the first inject() call, so any later call from the listener or a subclass does
   * nothing.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;
  /**
   * Volatile so the unlocked check in componentManager() cannot see a partly built manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();

  /**
   * Registering here puts the listener in place before the activity's context becomes available.
   */
  OrderDetailActivityBase() {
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
    // The outer test skips the lock once the manager exists. The inner test stops two threads that
    // both saw null from each creating a manager.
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
      // The flag is set before injecting, so if injection throws, a later call will not try again.
      injected = true;
      ((OrderDetailInjector) generatedComponent())
          .injectOrderDetail((OrderDetail) UnsafeCasts.unsafeCast(this));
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
    // Calling super first lets the context-available listener, and so inject(), run before the
    // holder is read.
    super.onCreate(savedInstanceState);
    initSavedStateHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The holder is null when onCreate never reached initSavedStateHolder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
