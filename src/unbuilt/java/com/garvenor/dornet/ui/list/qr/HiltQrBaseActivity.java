package com.garvenor.dornet.ui.list.qr;

import X8.g_2;
import app.qrcode.QrActivityEntryPoint;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

@SuppressWarnings({"unchecked", "rawtypes", "CanIgnoreReturnValue", "ClassNewInstance"})
public abstract class HiltQrBaseActivity extends AppCompatActivity implements Z8.b_2 {
  /**
   * Returns the component manager of this activity, creating it lazily on first use.
   */
  public final X8.a_2 getComponentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // lock ensures only one manager is ever created.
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
    // Guarded by a flag so repeated context-available callbacks inject only once.
    if (!injected) {
      injected = true;
      ((QrActivityEntryPoint) i()).injectQrActivity((QrActivity) Z8.d_2.a(this));
    }
  }

  HiltQrBaseActivity() {
    super();
    // The listener must be registered during construction, ahead of the first context callback.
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

    // Null when onCreate never reached the assignment, so the release is skipped.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }

  private void initSavedStateHandles() {
    savedStateHandleHolder = getComponentManager().b();

    // Extras are supplied only when the holder's b() returns true.
    if (savedStateHandleHolder.b()) {
      savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
    }
  }
}
