/*
 * Builds ClaimPresenter objects, each from a DetailInteractor pulled from the stored provider when
 * get() runs. newInstance does the construction and can be called on its own with an interactor.
 * The factory holds no presenter instance, so each get() returns a new presenter.
 */
package com.garvenor.dornet.ui.detail.claim;

import com.garvenor.dornet.domain.detail.DetailInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClaimPresenter_Factory implements Factory<ClaimPresenter> {
  private final Provider<DetailInteractor> detailInteractorProvider;

  public ClaimPresenter_Factory(Provider<DetailInteractor> detailInteractorProvider) {
    this.detailInteractorProvider = detailInteractorProvider;
  }

  @Override
  public ClaimPresenter get() {
    return newInstance(detailInteractorProvider.get());
  }

  public static ClaimPresenter_Factory create(
      Provider<DetailInteractor> detailInteractorProvider) {
    return new ClaimPresenter_Factory(detailInteractorProvider);
  }

  public static ClaimPresenter newInstance(DetailInteractor detailInteractor) {
    return new ClaimPresenter(detailInteractor);
  }
}
