/*
 * Sets up dependency injection and saved-state support for the mail boxes activity. Once the
 * context is available, a listener calls inject(). inject() casts this instance to
 * MailBoxesActvity and injects it through the component of a lazily created
 * ActivityComponentManager. onCreate gets the SavedStateHandleHolder from the same manager, and
 * onDestroy clears it.
 */
package com.garvenor.dornet.ui.client.orders.mail;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;

import ordermail.MailBoxesActivityInjector;




import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class MailBoxesActivityBase extends androidx.appcompat.app.AppCompatActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Makes inject() idempotent: the flag is true after the first call, whatever triggered it.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;
  /**
   * Volatile for the unlocked read in componentManager(), which must never observe a half-built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();

  MailBoxesActivityBase() {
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
    // Fast path without locking once the manager is set. The repeated test inside the lock ensures
    // only one manager is ever created per activity.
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

  /**
   * Reaches the component through generatedComponent(), which creates the manager if needed. The
   * unchecked cast assumes this instance is a MailBoxesActvity.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MailBoxesActivityInjector) generatedComponent())
          .injectMailBoxesActivity((MailBoxesActvity) UnsafeCasts.unsafeCast(this));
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
    // Calling super.onCreate first means inject() has already run through the listener when the
    // holder is fetched.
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
