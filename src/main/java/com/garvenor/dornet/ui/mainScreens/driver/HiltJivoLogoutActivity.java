package com.garvenor.dornet.ui.mainScreens.driver;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import app.injection.JivoLogoutInjector;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/** Base activity that injects {@link JivoLogoutActivity} once its context is available. */
public abstract class HiltJivoLogoutActivity extends AppCompatActivity
    implements GeneratedComponentManagerHolder {
  /** Holder taken from the component manager in {@link #onCreate(Bundle)}. */
  private SavedStateHandleHolder savedStateHandleHolder;
  /** Lazily created component manager. */
  private volatile ActivityComponentManager generatedComponentManager;
  /** Guards creation of the component manager. */
  private final Object componentLock = new Object();
  /** Boolean flag that keeps track of whether the activity has been injected yet. */
  private boolean injected = false;

  HiltJivoLogoutActivity() {
    super();
    // Registered in the constructor so the listener exists before onCreate. ComponentActivity
    // signals context availability early in its onCreate, so injection is done before code that
    // follows super.onCreate in subclasses.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new androidx.activity.contextaware.OnContextAvailableListener() {
          @Override
          public void onContextAvailable(@NonNull Context context) {
            inject();
          }
        }
    );
  }

  /** Initializes the saved state handle after onCreate. */
  private void initSavedStateHandle() {
    // Called only from onCreate, after super.onCreate has returned, so the default creation extras
    // are available.
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  /** Returns the component manager, creating it on first use. */
  public final ActivityComponentManager componentManager() {
    // Double-checked locking. The volatile field makes the unlocked read safe to publish, and the
    // second check under the lock prevents two managers.
    if (generatedComponentManager == null) {
      synchronized (componentLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = createComponentManager();
        }
      }
    }
    return generatedComponentManager;
  }

  /** Creates the component manager implementation. */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before the call, so injection runs at most once per instance, even if the listener
      // fires again or injection throws.
      injected = true;
      ((JivoLogoutInjector) generatedComponent()).injectJivoLogoutActivity((JivoLogoutActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // The first call creates the component manager.
    return componentManager().generatedComponent();
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  @CallSuper
  protected void onDestroy() {
    super.onDestroy();
    // Null if onCreate never reached initSavedStateHandle, for example because super.onCreate
    // threw.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
