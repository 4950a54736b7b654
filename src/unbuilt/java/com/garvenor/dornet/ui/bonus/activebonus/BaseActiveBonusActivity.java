package com.garvenor.dornet.ui.bonus.activebonus;

import app.listeners.BaseActivity;
import bonus.ui.ActiveBonusListener;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Injects ActiveBonusActivity's members once and builds its component manager lazily.
 */
public abstract class BaseActiveBonusActivity extends BaseActivity implements Z8.b_2 {
    private volatile X8.a_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private X8.g_2 savedStateHandleHolder;

    /**
     * Registered in the constructor so the listener is in place before any context becomes
     * available.
     */
    BaseActiveBonusActivity() {
        registerInjectionListener();
    }

    // Injects the activity's members once its context is available.
    private void registerInjectionListener() {
        addOnContextAvailableListener(new c.b_2() {
            @Override
            public void a(Context context) {
                BaseActiveBonusActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandles() {
        X8.g_2 holder = getComponentManager().b();
        this.savedStateHandleHolder = holder;
        if (holder.b()) {
            this.savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
        }
    }

    public final X8.a_2 getComponentManager() {
        // Double-checked locking; volatile keeps other threads from seeing a half-built manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected X8.a_2 createComponentManager() {
        return new X8.a_2(this);
    }

    protected void inject() {
        if (!this.injected) {
            // Set first so a repeat call does nothing; i() must implement ActiveBonusListener.
            this.injected = true;
            ((ActiveBonusListener) i()).injectActiveBonusActivity((ActiveBonusActivity) Z8.d_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return W8.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object i() {
        return getComponentManager().i();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getComponentManager() creates the manager here if injection has not already done so.
        initSavedStateHandles();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        X8.g_2 savedStateHandleHolder = this.savedStateHandleHolder;
        // Null if onCreate never reached initSavedStateHandles.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a();
        }
    }
}
