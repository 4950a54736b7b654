/*
 * Builds AppRater objects for Dagger. A SharedPreferencesHelper provider is stored at
 * construction; get() takes one helper from it and passes it to newInstance, which calls
 * AppRater's injectable constructor.
 */
package com.garvenor.dornet.ui.rate;

import com.garvenor.dornet.utils.SharedPreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRater_Factory implements Factory<AppRater> {
  private final Provider<SharedPreferencesHelper> preferenceManagerProvider;

  public AppRater_Factory(Provider<SharedPreferencesHelper> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public AppRater get() {
    // Each call returns a new AppRater. Its listener and context are not set yet, so the caller
    // must set them before calling show().
    return newInstance(preferenceManagerProvider.get());
  }

  public static AppRater_Factory create(
      Provider<SharedPreferencesHelper> preferenceManagerProvider) {
    return new AppRater_Factory(preferenceManagerProvider);
  }

  public static AppRater newInstance(SharedPreferencesHelper preferenceManager) {
    return new AppRater(preferenceManager);
  }
}
