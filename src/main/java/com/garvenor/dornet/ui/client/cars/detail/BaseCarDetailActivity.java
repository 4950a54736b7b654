/*
 * Base activity, extending BaseActivity, that gives CarDetailActivity its Hilt members. A listener
 * registered at construction runs inject() when the context becomes available, and inject() asks
 * the component to inject this activity through injectCarDetailActivity. onCreate records the
 * component manager's SavedStateHandleHolder and gives it default view model creation extras when
 * it is invalid. onDestroy clears the holder again. One lazily built manager per instance serves
 * injection, generatedComponent() and the saved-state holder.
 */
package com.garvenor.dornet.ui.client.cars.detail;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;

import app.listeners.BaseActivity;
import cardetail.CarDetailComponent;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class BaseCarDetailActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the lock-free read in componentManager() never sees a manager that is only
     * partly constructed.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Plain boolean flag that limits inject() to one real injection per activity instance.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Registers injection now, before the activity has a context, so the callback cannot be
     * missed.
     */
    BaseCarDetailActivity() {
        registerInjectionListener();
    }

    // Injects the activity's members once its context is available.
    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BaseCarDetailActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandles() {
        SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = holder;
        // When the holder is invalid, it is given the activity's default creation extras so it can
        // provide SavedStateHandle values to view models.
        if (holder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: most calls return after the first test, and the locked second
        // test guarantees a single manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Runs at most once per instance, from inside the lock; an override replaces the manager that
     * every later call returns.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // Set first so a repeat call does nothing; generatedComponent() must implement CarDetailComponent.
            this.injected = true;
            ((CarDetailComponent) generatedComponent()).injectCarDetailActivity((CarDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates the view models bound in the component and falls back to the
        // superclass factory for any other class.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // componentManager() creates the manager here if injection has not already done so.
        initSavedStateHandles();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // Null when the activity never completed initSavedStateHandles, so there is nothing to
        // release.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
