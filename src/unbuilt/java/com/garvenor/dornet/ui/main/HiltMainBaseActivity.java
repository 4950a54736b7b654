package com.garvenor.dornet.ui.main;

import X8.g_2;
import app.banner.MainActivityEntryPoint;
import app.listeners.BaseActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

@SuppressWarnings({"unchecked", "rawtypes", "CanIgnoreReturnValue", "ClassNewInstance"})
public abstract class HiltMainBaseActivity extends BaseActivity implements Z8.b_2 {
  /**
   * Returns the component manager of this activity, creating it lazily on first use.
   */
  public final X8.a_2 getComponentManager() {
    // Double-checked locking: volatile publication makes the unlocked read safe, and the second
    // check inside the lock prevents creating a second manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected X8.a_2 createComponentManager() {
    return new X8.a_2(this);
  }

  private volatile X8.a_2 componentManager;

  private final Object componentLock = new Object();

  private g_2 savedStateHandleHolder;

  private boolean injected = false;

  @Override
  public final Object i() {
    return getComponentManager().i();
  }

  protected void inject() {
    // One-shot flag: later context-available callbacks do not inject again.
    if (!injected) {
      injected = true;
      ((MainActivityEntryPoint) i()).injectMainActivity((MainActivity) Z8.d_2.a(this));
    }
  }

  HiltMainBaseActivity() {
    super();
    // Added at construction time so it is registered before any context is attached.
    addInjectionListener();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return W8.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  // Injects dependencies as soon as a context is available.
  private void addInjectionListener() {
    addOnContextAvailableListener(
        new c.b_2() {
          @Override
          public void a(Context context) {
            inject();
          }
        });
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandles();
  }

  @CallSuper
  @Override
  protected void onDestroy() {
    super.onDestroy();

    // The holder exists only after onCreate has run, hence the null check.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }

  private void initSavedStateHandles() {
    savedStateHandleHolder = getComponentManager().b();

    // The holder receives creation extras only when its b() returns true.
    if (savedStateHandleHolder.b()) {
      savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
    }
  }
}
