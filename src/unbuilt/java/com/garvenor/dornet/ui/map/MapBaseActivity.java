package com.garvenor.dornet.ui.map;

import X8.g_2;

import app.listeners.BaseActivity;

import map.ui.MapListener;

import androidx.lifecycle.ViewModelProvider;

import android.content.Context;
import android.os.Bundle;

/**
 * Base for the map activity. The one-time injection step hands this activity to
 * MapListener.onMapActivity.
 */
public abstract class MapBaseActivity extends BaseActivity implements Z8.b_2 {
  /**
   * Volatile so the unlocked null check never returns a half-built manager.
   */
  private volatile X8.a_2 componentManagerCache;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private g_2 savedStateManager;

  MapBaseActivity() {
    super();
    // Registered in the constructor so it precedes the context becoming available; later
    // registration would miss it.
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
    // A repeated callback is a no-op, so onMapActivity is called at most once per instance.
    if (!injected) {
      injected = true;
      ((MapListener) i()).onMapActivity((MapActivity) Z8.d_2.a(this));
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
    // super.onCreate has already fired the context-available callback, so onMapActivity has run.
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
