/*
 * Builds a Hilt component for this activity and uses it to inject fields into ListActivity. The
 * constructor registers a context-available listener, so injection runs during super.onCreate,
 * before initSavedStateHandles. onCreate then fetches the component manager's
 * SavedStateHandleHolder and gives it creation extras when needed, and onDestroy clears it. View
 * models come from a Hilt factory that wraps the inherited one.
 */
package com.garvenor.dornet.ui.list;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.parkinglist.ListActivityEntryPoint;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

@SuppressWarnings({"unchecked", "rawtypes", "CanIgnoreReturnValue", "ClassNewInstance"})
public abstract class HiltListBaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Returns the component manager of this activity, creating it lazily on first use.
   */
  public final ActivityComponentManager componentManager() {
    // The volatile read skips the lock once a manager exists. The second check inside the lock
    // stops two racing threads from each creating one.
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
    // After the first call the flag turns repeat calls into no-ops. The casts below require this
    // instance to be a ListActivity.
    if (!injected) {
      injected = true;
      ((ListActivityEntryPoint) generatedComponent()).injectListActivity((ListActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  HiltListBaseActivity() {
    super();
    // Registered here so the listener is in place before the framework dispatches the context.
    addInjectionListener();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory receives the inherited factory as its delegate.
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
    // By this point the listener has already injected fields, and the component manager is ready.
    initSavedStateHandles();
  }

  @CallSuper
  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Null if onCreate never reached initSavedStateHandles.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  private void initSavedStateHandles() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();

    // Only an invalid holder is given this activity's default creation extras; a valid one keeps
    // its own.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }
}
