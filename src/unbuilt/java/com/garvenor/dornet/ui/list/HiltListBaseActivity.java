package com.garvenor.dornet.ui.list;

import X8.g_2;
import app.parkinglist.ListActivityEntryPoint;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

@SuppressWarnings({"unchecked", "rawtypes", "CanIgnoreReturnValue", "ClassNewInstance"})
public abstract class HiltListBaseActivity extends AppCompatActivity implements Z8.b_2 {
  /**
   * Returns the component manager of this activity, creating it lazily on first use.
   */
  public final X8.a_2 getComponentManager() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    // and the lock keeps concurrent first calls from creating two.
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
    // The flag keeps injection to a single run even if the context-available callback fires more
    // than once.
    if (!injected) {
      injected = true;
      ((ListActivityEntryPoint) i()).injectListActivity((ListActivity) Z8.d_2.a(this));
    }
  }

  HiltListBaseActivity() {
    super();
    // Registered in the constructor so the listener is in place before any context becomes
    // available.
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

    // The holder is only assigned in onCreate, so it can still be null here.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }

  private void initSavedStateHandles() {
    savedStateHandleHolder = getComponentManager().b();

    // Creation extras are handed to the holder only when its b() check returns true.
    if (savedStateHandleHolder.b()) {
      savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
    }
  }
}
