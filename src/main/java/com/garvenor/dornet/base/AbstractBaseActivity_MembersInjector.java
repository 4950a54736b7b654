/*
 * Fills the two injectable fields of an AbstractBaseActivity from Dagger providers: injectMembers
 * fetches a DispatchingAndroidInjector and a presenter and hands each to a static setter that
 * writes the field directly. The static setters can also be called with ready values, skipping the
 * providers. Each injectMembers call asks both providers again, so the activity gets whatever they
 * return at that moment.
 */
package com.garvenor.dornet.base;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AbstractBaseActivity_MembersInjector<V extends BaseView, P extends BasePresenter<? super V>>
    implements MembersInjector<AbstractBaseActivity<V, P>> {
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<P> presenterProvider;

  public AbstractBaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<P> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static <V extends BaseView, P extends BasePresenter<? super V>>
      MembersInjector<AbstractBaseActivity<V, P>> create(
          Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
          Provider<P> presenterProvider) {
    return new AbstractBaseActivity_MembersInjector<V, P>(fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AbstractBaseActivity<V, P> instance) {
    // The fragment injector is fetched and stored before the presenter provider is asked, so a
    // presenter provider that throws leaves only the presenter unset.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static <V extends BaseView, P extends BasePresenter<? super V>> void injectFragmentInjector(
      AbstractBaseActivity<V, P> instance, DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static <V extends BaseView, P extends BasePresenter<? super V>> void injectPresenter(
      AbstractBaseActivity<V, P> instance, P presenter) {
    instance.presenter = presenter;
  }
}
