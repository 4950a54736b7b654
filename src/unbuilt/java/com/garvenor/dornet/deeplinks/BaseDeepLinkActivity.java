package com.garvenor.dornet.deeplinks;

import X8.a_2;
import X8.g_2;

import Z8.b_2;
import Z8.d_2;

import deeplink.DeepLinkInjector;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseDeepLinkActivity extends AppCompatActivity implements b_2 {

	// Guards the lazy creation in getComponentManager().
	private final Object componentManagerLock = new Object();
	// Should only be accessed by getComponentManager().
	private volatile a_2 componentManagerInstance;
	private g_2 componentManager;
	private boolean injected = false;

	/**
	 * Registered in the constructor so the listener exists before the context becomes available,
	 * which happens inside super.onCreate.
	 */
	BaseDeepLinkActivity() {
		registerContextListener();
	}

	private void registerContextListener() {
		addOnContextAvailableListener(new c.b_2() {
			@Override
			public void a(Context context) {
				injectOnce();
			}
		});
	}

	private void initComponentManager() {
		componentManager = getComponentManager().b();

		if (componentManager.b())
			componentManager.c(getDefaultViewModelCreationExtras());
	}

	/**
	 * Returns the component manager of this activity, creating it on first use.
	 */
	public final a_2 getComponentManager() {
		// double-checked locking, see componentManagerLock
		if (componentManagerInstance == null) {
			synchronized (componentManagerLock) {
				if (componentManagerInstance == null) {
					// The second null check under the lock means createComponentManager runs at
					// most once. The field is volatile so other threads see a fully built
					// instance.
					componentManagerInstance = createComponentManager();
				}
			}
		}
		return componentManagerInstance;
	}

	/**
	 * Creates a new component manager for this activity.
	 */
	protected a_2 createComponentManager() {
		return new a_2(this);
	}

	/**
	 * Injects this activity the first time its context becomes available.
	 */
	protected void injectOnce() {
		// The flag keeps injection to once per instance even if the context listener fires again.
		if (!injected) {
			injected = true;
			DeepLinkInjector injector = (DeepLinkInjector) i();

			DeepLinkActivity deeplinkActivity = (DeepLinkActivity) d_2.a(this);
			injector.inject(deeplinkActivity);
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs after super.onCreate, so injection has already happened by this point.
		initComponentManager();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// The field stays null if onCreate never reached initComponentManager.
		if (componentManager != null)
			componentManager.a();
	}
}
