/*
 * Base activity that supplies Hilt-injected members to AddVehicleActivity. The constructor adds a
 * context-available listener that calls inject(); inject() injects this activity once through the
 * component's injectAddVehicleActivity. onCreate stores the manager's SavedStateHandleHolder and
 * seeds it with the activity's default view model creation extras when it is invalid. onDestroy
 * clears the holder. componentManager() creates the shared manager on first use under a lock, and
 * all component access passes through it.
 */
package com.garvenor.dornet.ui.client.cars.add;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;

import addvehicle.AddVehicleComponent;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseAddVehicleActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a manager assigned under the lock is safely seen by threads that read it
     * outside the lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Prevents a second injection if the context-available callback fires again.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Adding the listener during construction puts injection ahead of anything that depends on the
     * injected members in onCreate.
     */
    BaseAddVehicleActivity() {
        registerInjectionListener();
    }

    // Injects the activity's members once its context is available.
    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BaseAddVehicleActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandles() {
        SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = holder;
        // Extras are added only when the holder is invalid, so a valid holder keeps the state it
        // already has.
        if (holder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final ActivityComponentManager componentManager() {
        // The unlocked check keeps the common path fast; the locked recheck makes sure only one
        // manager is created.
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
     * Called at most once per instance, from inside the lock; subclasses can override it to return
     * a different manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // Set first so a repeat call does nothing; generatedComponent() must implement AddVehicleComponent.
            this.injected = true;
            ((AddVehicleComponent) generatedComponent()).injectAddVehicleActivity((AddVehicleActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt builds the view models bound in the component and
        // the superclass factory builds all others.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHandles();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // Skips clearing when onCreate ended before initSavedStateHandles assigned the holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
