/*
 * Wires SplashActivity into a Hilt component. The constructor registers a context-available
 * listener, so injection through SplashActivityGeneratedInjector runs as soon as the activity has
 * a context, during super.onCreate. After that, onCreate binds the SavedStateHandleHolder from the
 * same lazily built ActivityComponentManager, and onDestroy clears it. Injection runs at most once
 * per instance.
 */
package com.garvenor.dornet.ui.splash;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;


import activityinjection.SplashActivityGeneratedInjector;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base class for SplashActivity. The object returned by generatedComponent() is cast to
 * SplashActivityGeneratedInjector to inject it.
 */
public abstract class Hilt_SplashActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Stays null until onCreate, so onDestroy checks it before clearing.
     */
    private SavedStateHandleHolder viewModelLifecycle;
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    Hilt_SplashActivity() {
        // It is registered in the constructor, so the listener already exists when the activity's
        // context becomes available.
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SplashActivity.this.injectActivity();
            }
        });
    }

    /**
     * Only an invalid holder receives the default creation extras; a holder that is already valid
     * keeps its state.
     */
    private void initViewModelLifecycle() {
        this.viewModelLifecycle = componentManager().getSavedStateHandleHolder();
        if (this.viewModelLifecycle.isInvalid()) {
            this.viewModelLifecycle.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * Double-checked locking on the volatile field builds exactly one manager even when several
     * threads ask at once.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The flag is set before injecting, so a repeated context callback does not inject twice.
     */
    protected void injectActivity() {
        if (!this.injected) {
            this.injected = true;
            ((SplashActivityGeneratedInjector) generatedComponent()).injectSplashActivity((SplashActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Runs after super.onCreate, where injection has already happened through the listener, so the
     * component is ready for the holder lookup.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModelLifecycle();
    }

    protected void onDestroy() {
        super.onDestroy();
        if (this.viewModelLifecycle != null) {
            this.viewModelLifecycle.clear();
        }
    }
}
