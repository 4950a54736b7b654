/*
 * Creates DetailPresenter objects from a DetailInteractor provider, and get() fetches an
 * interactor on each call and passes it to newInstance. ClaimPresenter_Factory takes the same
 * DetailInteractor type, so both presenters are built on one kind of interactor.
 */
package com.garvenor.dornet.ui.detail;

import com.garvenor.dornet.domain.detail.DetailInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailPresenter_Factory implements Factory<DetailPresenter> {
  private final Provider<DetailInteractor> detailInteractorProvider;

  public DetailPresenter_Factory(Provider<DetailInteractor> detailInteractorProvider) {
    this.detailInteractorProvider = detailInteractorProvider;
  }

  @Override
  public DetailPresenter get() {
    return newInstance(detailInteractorProvider.get());
  }

  public static DetailPresenter_Factory create(
      Provider<DetailInteractor> detailInteractorProvider) {
    return new DetailPresenter_Factory(detailInteractorProvider);
  }

  public static DetailPresenter newInstance(DetailInteractor detailInteractor) {
    return new DetailPresenter(detailInteractor);
  }
}
