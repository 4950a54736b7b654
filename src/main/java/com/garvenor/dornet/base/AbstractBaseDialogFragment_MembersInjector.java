/*
 * Sets the presenter field of an AbstractBaseDialogFragment from a Dagger provider: injectMembers
 * fetches one presenter per call and passes it to the static injectPresenter, which can also be
 * called directly with a ready presenter.
 */
package com.garvenor.dornet.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractBaseDialogFragment_MembersInjector<V extends BaseView, P extends BasePresenter<? super V>>
    implements MembersInjector<AbstractBaseDialogFragment<V, P>> {
  private final Provider<P> presenterProvider;

  public AbstractBaseDialogFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <V extends BaseView, P extends BasePresenter<? super V>>
      MembersInjector<AbstractBaseDialogFragment<V, P>> create(Provider<P> presenterProvider) {
    return new AbstractBaseDialogFragment_MembersInjector<V, P>(presenterProvider);
  }

  @Override
  public void injectMembers(AbstractBaseDialogFragment<V, P> instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static <V extends BaseView, P extends BasePresenter<? super V>> void injectPresenter(
      AbstractBaseDialogFragment<V, P> instance, P presenter) {
    // A plain field write with no null check, so a null presenter is stored as it is.
    instance.presenter = presenter;
  }
}
