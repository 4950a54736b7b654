/*
 * Fills the injectable fields of an existing MainActivity. The constructor keeps three providers:
 * a fragment injector, a MainPresenter and an AppRater. injectMembers pulls one value from each
 * provider and assigns it. The first two are set through AbstractBaseActivity_MembersInjector's
 * static helpers; the AppRater is written directly to the activity's appRater field.
 */
package com.garvenor.dornet.ui.main;

import com.garvenor.dornet.base.AbstractBaseActivity_MembersInjector;
import com.garvenor.dornet.ui.rate.AppRater;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<MainPresenter> presenterProvider;

  private final Provider<AppRater> appRaterProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<MainPresenter> presenterProvider, Provider<AppRater> appRaterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.appRaterProvider = appRaterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<MainPresenter> presenterProvider, Provider<AppRater> appRaterProvider) {
    return new MainActivity_MembersInjector(fragmentInjectorProvider, presenterProvider, appRaterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The base-class members are set before the AppRater, so they are already assigned by the time
    // appRater is written.
    AbstractBaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    AbstractBaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectAppRater(instance, appRaterProvider.get());
  }

  public static void injectAppRater(MainActivity instance, AppRater appRater) {
    // A direct field assignment, so appRater must stay a field that this package can reach.
    instance.appRater = appRater;
  }
}
