/*
 * Gives the map activity its Hilt component. The constructor adds a context-available listener;
 * ComponentActivity fires it during super.onCreate, and it runs inject once. The component manager
 * is built lazily under a lock and backs generatedComponent. The default view-model factory is
 * Hilt's wrapper around the platform one. onCreate takes the component's SavedStateHandleHolder,
 * and onDestroy clears it.
 */
package com.garvenor.dornet.ui.client.map;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import payment.ClientMapActivityInjector;

/**
 * The Hilt base of the client map (MapActivity), as its siblings' bases: injects it once through the
 * graph's ClientMapActivityInjector when its context is available.
 */
public abstract class BaseMapActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Keeps inject to a single run even if the listener fires again.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Declared volatile so the double-checked creation below publishes a fully built manager to
     * other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    BaseMapActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((ClientMapActivityInjector) generatedComponent())
                    .injectClientMapActivity((MapActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read after super.onCreate, by which point the context-available listener has already
        // injected the activity.
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // A holder that cannot yet supply a SavedStateHandle is given this activity's default
        // view-model creation extras.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The holder is still null if onCreate never reached its assignment.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
