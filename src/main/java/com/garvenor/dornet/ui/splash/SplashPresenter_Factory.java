/*
 * Supplies SplashPresenter instances to Dagger. The factory keeps a SplashInteractor provider, and
 * on each get() call it asks that provider for an interactor and builds a new presenter from it;
 * newInstance does the same step from an interactor the caller already has.
 */
package com.garvenor.dornet.ui.splash;

import com.garvenor.dornet.domain.splash.SplashInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<SplashInteractor> splashInteractorProvider;

  public SplashPresenter_Factory(Provider<SplashInteractor> splashInteractorProvider) {
    this.splashInteractorProvider = splashInteractorProvider;
  }

  @Override
  public SplashPresenter get() {
    return newInstance(splashInteractorProvider.get());
  }

  public static SplashPresenter_Factory create(
      Provider<SplashInteractor> splashInteractorProvider) {
    return new SplashPresenter_Factory(splashInteractorProvider);
  }

  public static SplashPresenter newInstance(SplashInteractor splashInteractor) {
    return new SplashPresenter(splashInteractor);
  }
}
