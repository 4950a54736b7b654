/*
 * Hilt base for MainClientActivity. A lazily created activity component injects its fields through
 * MainClientInjector as soon as the context becomes available. Because the constructor registers
 * that listener, injection completes inside super.onCreate. onCreate then binds the component
 * manager's SavedStateHandleHolder, giving it default creation extras when invalid, and onDestroy
 * clears the holder. View models are created by a Hilt factory that delegates to the inherited
 * factory.
 */
package com.garvenor.dornet.ui.mainScreens.client;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;

import app.clientaccess.user.MainClientInjector;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

@SuppressWarnings({"unchecked", "rawtypes", "CanIgnoreReturnValue", "ClassNewInstance"})
public abstract class HiltClientBaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Returns the component manager of this activity, creating it lazily on first use.
   */
  public final ActivityComponentManager componentManager() {
    // Only the first calls contend for the lock. The volatile field publishes the manager, and the
    // inner check prevents a second one from being created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    // Later calls do nothing once this flag is set. The cast requires the running instance to be a
    // MainClientActivity.
    if (!injected) {
      injected = true;
      ((MainClientInjector) generatedComponent()).injectActivity((MainClientActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  HiltClientBaseActivity() {
    super();
    // Adding the listener during construction ensures it exists before the context is dispatched.
    addInjectionListener();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the inherited factory, which it receives as its delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Injects dependencies as soon as a context is available.
  private void addInjectionListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Placed after super.onCreate, by which time fields are injected.
    initSavedStateHandles();
  }

  @CallSuper
  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Remains null if onCreate stopped before initSavedStateHandles.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  private void initSavedStateHandles() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();

    // Default creation extras go only to an invalid holder; a valid holder keeps what it has.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }
}
