package com.garvenor.dornet.ui.splash;

import X8.g_2;

import activityinjection.SplashActivityGeneratedInjector;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base class for SplashActivity. The object returned by i() is cast to
 * SplashActivityGeneratedInjector to inject it.
 */
public abstract class Hilt_SplashActivity extends AppCompatActivity implements Z8.b_2 {
    private g_2 viewModelLifecycle;
    private volatile X8.a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    Hilt_SplashActivity() {
        // The listener is registered in the constructor so injection runs as soon as a context is
        // available, which is before super.onCreate returns.
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new c.b_2() {
            @Override
            public void a(Context context) {
                Hilt_SplashActivity.this.injectActivity();
            }
        });
    }

    private void initViewModelLifecycle() {
        this.viewModelLifecycle = getComponentManager().b();
        // c() receives the creation extras only when b() returns true.
        if (this.viewModelLifecycle.b()) {
            this.viewModelLifecycle.c(getDefaultViewModelCreationExtras());
        }
    }

    public final X8.a_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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

    protected void injectActivity() {
        // The flag limits injection to one call, even if the listener fires again.
        if (!this.injected) {
            this.injected = true;
            ((SplashActivityGeneratedInjector) i()).injectSplashActivity((SplashActivity) Z8.d_2.a(this));
        }
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return W8.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object i() {
        return getComponentManager().i();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which time injection has already happened.
        initViewModelLifecycle();
    }

    protected void onDestroy() {
        super.onDestroy();
        // The field is still null if the activity is destroyed before onCreate reaches
        // initViewModelLifecycle.
        if (this.viewModelLifecycle != null) {
            this.viewModelLifecycle.a();
        }
    }
}
