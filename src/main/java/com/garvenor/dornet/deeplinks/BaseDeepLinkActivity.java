/*
 * Sets up Hilt dependency injection for an activity that is injected as a DeepLinkActivity. The
 * constructor registers a context-available listener that injects once, using the DeepLinkInjector
 * from the lazily created ActivityComponentManager. onCreate then reads the SavedStateHandleHolder
 * from that same manager and gives it view-model creation extras when it reports invalid, and
 * onDestroy clears it. View models are created through Hilt's activity factory, which wraps the
 * default factory.
 */
package com.garvenor.dornet.deeplinks;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import deeplink.DeepLinkInjector;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseDeepLinkActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

	// Guards the lazy creation in componentManager().
	private final Object componentManagerLock = new Object();
	// Should only be accessed by componentManager().
	private volatile ActivityComponentManager componentManagerInstance;
	/**
	 * Stays null until onCreate runs initComponentManager, which is why onDestroy checks it before
	 * clearing.
	 */
	private SavedStateHandleHolder componentManager;
	/**
	 * Set to true before the injector runs, so any later context-available callback skips
	 * injection.
	 */
	private boolean injected = false;

	BaseDeepLinkActivity() {
		// Registered in the constructor so the listener is in place before the activity's context
		// becomes available.
		registerContextListener();
	}

	private void registerContextListener() {
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				injectOnce();
			}
		});
	}

	private void initComponentManager() {
		componentManager = componentManager().getSavedStateHandleHolder();

		// An invalid holder is given this activity's default view-model creation extras; a valid
		// one is left as it is.
		if (componentManager.isInvalid())
			componentManager.setExtras(getDefaultViewModelCreationExtras());
	}

	/**
	 * Returns the component manager of this activity, creating it on first use.
	 */
	public final ActivityComponentManager componentManager() {
		// double-checked locking, see componentManagerLock
		if (componentManagerInstance == null) {
			synchronized (componentManagerLock) {
				if (componentManagerInstance == null) {
					// createComponentManager runs at most once per instance; a subclass can
					// override it to return its own manager.
					componentManagerInstance = createComponentManager();
				}
			}
		}
		return componentManagerInstance;
	}

	/**
	 * Creates a new component manager for this activity.
	 */
	protected ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}

	/**
	 * Injects this activity the first time its context becomes available.
	 */
	protected void injectOnce() {
		if (!injected) {
			injected = true;
			// The cast throws ClassCastException if the generated component does not implement
			// DeepLinkInjector.
			DeepLinkInjector injector = (DeepLinkInjector) generatedComponent();

			// The assignment to DeepLinkActivity fails with ClassCastException unless the concrete
			// activity is a DeepLinkActivity.
			DeepLinkActivity deeplinkActivity = UnsafeCasts.unsafeCast(this);
			injector.injectDeepLinkActivity(deeplinkActivity);
		}
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// The superclass factory is passed to Hilt as the delegate factory.
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Object generatedComponent() {
		// Calls componentManager(), so the first call here also creates the manager.
		return componentManager().generatedComponent();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initComponentManager();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// The field is null if onCreate never reached initComponentManager; otherwise the holder
		// is cleared as the activity is destroyed.
		if (componentManager != null)
			componentManager.clear();
	}
}
