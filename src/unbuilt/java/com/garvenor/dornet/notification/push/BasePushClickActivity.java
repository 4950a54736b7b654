package com.garvenor.dornet.notification.push;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Injects PushClickActivity's members once and builds its component manager lazily.
 */
public abstract class BasePushClickActivity extends AppCompatActivity implements Z8.b_2 {
    private volatile X8.a_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private X8.g_2 savedStateHandleHolder;

    /**
     * Registered in the constructor so injection runs before super.onCreate returns.
     */
    BasePushClickActivity() {
        registerInjectionListener();
    }

    // Injects the activity's members once its context is available.
    private void registerInjectionListener() {
        addOnContextAvailableListener(new c.b_2() {
            @Override
            public void a(Context context) {
                BasePushClickActivity.this.inject();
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
            // Set first so a repeat call does nothing; i() must implement
            // PushClickActivityComponent.
            this.injected = true;
            ((PushClickActivityComponent) i()).injectPushClickActivity((PushClickActivity) Z8.d_2.a(this));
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
        // After super.onCreate, so injection and the component manager already exist.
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
