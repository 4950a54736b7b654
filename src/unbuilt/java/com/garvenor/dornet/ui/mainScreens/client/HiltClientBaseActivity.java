package com.garvenor.dornet.ui.mainScreens.client;

import X8.g_2;
import app.clientaccess.user.MainClientInjector;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

@SuppressWarnings({"unchecked", "rawtypes", "CanIgnoreReturnValue", "ClassNewInstance"})
public abstract class HiltClientBaseActivity extends AppCompatActivity implements Z8.b_2 {
  /**
   * Returns the component manager of this activity, creating it lazily on first use.
   */
  public final X8.a_2 getComponentManager() {
    // Double-checked locking: the volatile read avoids locking after creation, and the recheck
    // under the lock prevents a second manager.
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
    // The flag prevents a second injection if the context callback is delivered again.
    if (!injected) {
      injected = true;
      ((MainClientInjector) i()).injectActivity((MainClientActivity) Z8.d_2.a(this));
    }
  }

  HiltClientBaseActivity() {
    super();
    // Registered in the constructor so it precedes the first context-available event.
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

    // Only onCreate sets the holder, so it may be null on this path.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }

  private void initSavedStateHandles() {
    savedStateHandleHolder = getComponentManager().b();

    // Creation extras are passed to the holder only when its b() returns true.
    if (savedStateHandleHolder.b()) {
      savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
    }
  }
}
