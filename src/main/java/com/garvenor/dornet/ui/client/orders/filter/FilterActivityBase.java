/*
 * Hooks the filter activity into dependency injection and view-model saved state. Its constructor
 * registers a listener that calls inject() when the context becomes available. inject() takes the
 * component from a lazily created ActivityComponentManager and injects this instance as a
 * FilterActivity. The same manager supplies the SavedStateHandleHolder that onCreate reads and
 * onDestroy clears.
 */
package com.garvenor.dornet.ui.client.orders.filter;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;

import orderfilter.FilterActivityInjector;




import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class FilterActivityBase extends androidx.appcompat.app.AppCompatActivity
    implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;
  /**
   * Volatile so a thread that reads it without the lock in componentManager() never sees a partly
   * built manager.
   */
  private volatile ActivityComponentManager componentManager;
  /**
   * A private lock means outside code that synchronizes on the activity cannot block creation of
   * the manager.
   */
  private final Object componentManagerLock = new Object();

  FilterActivityBase() {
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
    // Only a holder that reports itself invalid gets the activity's default view-model creation
    // extras; a valid holder is left as it is.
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
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((FilterActivityInjector) generatedComponent())
          .injectFilterActivity((FilterActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes this activity and the superclass's default factory to DefaultViewModelFactories,
    // which returns the factory used for view models here.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Every call goes through componentManager(), so the component always comes from the one
    // manager built for this activity.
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
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
