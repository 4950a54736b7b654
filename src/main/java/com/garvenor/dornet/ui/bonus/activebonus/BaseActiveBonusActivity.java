/*
 * Base activity, built on BaseActivity, that injects ActiveBonusActivity through Hilt. A
 * context-available listener added in the constructor triggers inject(), which obtains the
 * component through componentManager() and hands it this activity via injectActiveBonusActivity.
 * onCreate keeps the manager's SavedStateHandleHolder and fills it with default creation extras
 * when it is invalid. onDestroy clears that holder. The manager is built lazily and shared by all
 * of these steps.
 */
package com.garvenor.dornet.ui.bonus.activebonus;

import app.listeners.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import bonus.ui.ActiveBonusListener;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class BaseActiveBonusActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile is what makes the unlocked read in componentManager() return a fully constructed
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Registering here ensures inject() is in place for the moment the activity receives its
     * context.
     */
    BaseActiveBonusActivity() {
        registerInjectionListener();
    }

    // Injects the activity's members once its context is available.
    private void registerInjectionListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BaseActiveBonusActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandles() {
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = holder;
        // Only an invalid holder receives the activity's default view model creation extras; a
        // valid one is left unchanged.
        if (holder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer null test avoids taking the lock once a manager
        // exists, and the inner test stops a second manager from being created.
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
     * Reached only from inside the lock, so at most once per instance; an override changes the
     * manager that is stored.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // Set before injecting so a second context-available callback does nothing; if the
            // component does not implement ActiveBonusListener, the cast throws
            // ClassCastException.
            this.injected = true;
            ((ActiveBonusListener) generatedComponent()).injectActiveBonusActivity((ActiveBonusActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory resolves view models bound in the component and delegates the
        // rest to the superclass factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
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
        dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // Null if the activity was destroyed before initSavedStateHandles stored a holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
