package com.garvenor.dornet.ui.mainScreens.driver;

import X8.g_2;
import Z8.b_2;
import Z8.d_2;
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
    implements b_2 {
  /** Holder taken from the component manager in {@link #onCreate(Bundle)}. */
  private g_2 savedStateHandleHolder;
  /** Lazily created component manager. */
  private volatile X8.a_2 generatedComponentManager;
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
        new c.b_2() {
          @Override
          public void a(@NonNull Context context) {
            inject();
          }
        }
    );
  }

  /** Initializes the saved state handle after onCreate. */
  private void initSavedStateHandle() {
    // Called only from onCreate, after super.onCreate has returned, so the default creation extras
    // are available.
    savedStateHandleHolder = componentManager().b();
    if (savedStateHandleHolder.b()) {
      savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
    }
  }

  /** Returns the component manager, creating it on first use. */
  public final X8.a_2 componentManager() {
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
  protected X8.a_2 createComponentManager() {
    return new X8.a_2(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before the call, so injection runs at most once per instance, even if the listener
      // fires again or injection throws.
      injected = true;
      ((JivoLogoutInjector) i()).injectJivoLogoutActivity((JivoLogoutActivity) d_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return W8.a_2.a(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object i() {
    // The first call creates the component manager.
    return componentManager().i();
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
      savedStateHandleHolder.a();
    }
  }
}
