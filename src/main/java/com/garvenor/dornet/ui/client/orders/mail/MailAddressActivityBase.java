/*
 * Gives the mail address activity dependency injection and saved-state handling. A listener
 * registered in the constructor calls inject() once the context is available. inject() uses the
 * component of a lazily built ActivityComponentManager to inject this instance as a
 * MailAddressActivity. onCreate reads the SavedStateHandleHolder from that manager and fills in
 * default creation extras when it is invalid, and onDestroy clears it.
 */
package com.garvenor.dornet.ui.client.orders.mail;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;

import ordermail.MailAddressActivityInjector;




import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class MailAddressActivityBase extends androidx.appcompat.app.AppCompatActivity
    implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;
  /**
   * Volatile is what makes the double-checked locking in componentManager() publish a fully
   * constructed manager.
   */
  private volatile ActivityComponentManager componentManager;
  /**
   * Dedicated lock object for the one-time creation of the manager.
   */
  private final Object componentManagerLock = new Object();

  /**
   * The constructor is package-private, so only subclasses in this package can extend this class.
   */
  MailAddressActivityBase() {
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
          // createComponentManager() is an overridable hook, so a subclass can supply a different
          // manager. The result is stored once and reused.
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
      // The guard flag is set before the injection call, so injection runs at most once per
      // instance, even if it throws.
      injected = true;
      ((MailAddressActivityInjector) generatedComponent())
          .injectMailAddressActivity((MailAddressActivity) UnsafeCasts.unsafeCast(this));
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
    // Needs componentManager(), which creates the manager here if inject() has not already done
    // so.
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
