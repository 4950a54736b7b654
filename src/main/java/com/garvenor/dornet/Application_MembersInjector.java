/*
 * Sets the Application's dispatchingAndroidInjector field from a Provider, either through an
 * instance made by create or through the static helper that takes the value directly.
 */
package com.garvenor.dornet;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class Application_MembersInjector implements MembersInjector<Application> {
  /**
   * Queried anew on every injectMembers call, never at construction.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public Application_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<Application> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    return new Application_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(Application instance) {
    // The static helper does the assignment, so both paths set the field the same way.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static void injectDispatchingAndroidInjector(Application instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
