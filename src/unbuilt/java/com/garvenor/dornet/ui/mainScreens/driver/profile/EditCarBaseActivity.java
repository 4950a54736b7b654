package com.garvenor.dornet.ui.mainScreens.driver.profile;

import X8.g_2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import android.content.Context;
import android.os.Bundle;

import profiledi.EditCarActivityInjector;

/**
 * Base for the edit car activity. Injection runs once, from the context-available callback that
 * the constructor registers.
 */
public abstract class EditCarBaseActivity extends AppCompatActivity implements
    Z8.b_2 {
  /**
   * Volatile so the unlocked null check in generatedComponentManager never sees a half-built
   * manager.
   */
  private volatile X8.a_2 componentManagerCache;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private g_2 savedStateManager;

  EditCarBaseActivity() {
    super();
    // Must be registered before the context becomes available, or the callback never fires and
    // nothing is injected.
    registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new c.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateManager() {
    savedStateManager = generatedComponentManager().b();
    if (savedStateManager.b()) {
      savedStateManager.c(getDefaultViewModelCreationExtras());
    }
  }

  public final X8.a_2 generatedComponentManager() {
    // Double-checked locking to ensure it is only created once
    if (componentManagerCache == null) {
      synchronized (componentLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createGeneratedComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  protected X8.a_2 createGeneratedComponentManager() {
    return new X8.a_2(this);
  }

  protected void inject() {
    // A repeated callback is a no-op, so members are injected once.
    if (!injected) {
      injected = true;
      ((EditCarActivityInjector) i()).inject((EditCarActivity) Z8.d_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return W8.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object i() {
    return generatedComponentManager().i();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection has already run inside super.onCreate via the context-available callback.
    initSavedStateManager();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null only if initSavedStateManager never ran.
    if (savedStateManager != null) {
      savedStateManager.a();
    }
  }
}
