/*
 * Hilt base for QrActivity: a lazily built activity component injects its fields once the context
 * becomes available. The constructor attaches the injecting listener, so fields are set inside
 * super.onCreate. onCreate then binds the SavedStateHandleHolder from the component manager,
 * supplying default creation extras when the holder is invalid, and onDestroy clears that holder.
 * View models are resolved through a Hilt factory around the inherited one.
 */
package com.garvenor.dornet.ui.list.qr;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.qrcode.QrActivityEntryPoint;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

@SuppressWarnings({"unchecked", "rawtypes", "CanIgnoreReturnValue", "ClassNewInstance"})
public abstract class HiltQrBaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Returns the component manager of this activity, creating it lazily on first use.
   */
  public final ActivityComponentManager componentManager() {
    // The lock is taken only while no manager exists; the inner recheck keeps a second thread from
    // replacing the first thread's manager.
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
    // Guards against running injection twice. The cast to QrActivity requires the concrete
    // subclass to be one.
    if (!injected) {
      injected = true;
      ((QrActivityEntryPoint) generatedComponent()).injectQrActivity((QrActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  HiltQrBaseActivity() {
    super();
    // Registering in the constructor guarantees the listener exists before the context becomes
    // available.
    addInjectionListener();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited factory is passed through as the delegate of the Hilt factory.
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
    // Called after super.onCreate, when injection has already happened.
    initSavedStateHandles();
  }

  @CallSuper
  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Stays null when onCreate did not get as far as initSavedStateHandles.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  private void initSavedStateHandles() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();

    // Extras are supplied only to an invalid holder; a holder that is already valid is left
    // unchanged.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }
}
