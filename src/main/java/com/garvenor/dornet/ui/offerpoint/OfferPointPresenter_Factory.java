/*
 * Produces OfferPointPresenter objects for dependency injection. The factory holds a provider of
 * OfferPointInteractor; get() draws one interactor from it and forwards it to newInstance, which
 * calls the presenter constructor directly.
 */
package com.garvenor.dornet.ui.offerpoint;

import com.garvenor.dornet.domain.offer.OfferPointInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferPointPresenter_Factory implements Factory<OfferPointPresenter> {
  private final Provider<OfferPointInteractor> offerPointInteractorProvider;

  public OfferPointPresenter_Factory(
      Provider<OfferPointInteractor> offerPointInteractorProvider) {
    this.offerPointInteractorProvider = offerPointInteractorProvider;
  }

  @Override
  public OfferPointPresenter get() {
    // Each call builds a fresh presenter. Holding the provider rather than an interactor means a
    // missing binding is only hit when get() runs.
    return newInstance(offerPointInteractorProvider.get());
  }

  public static OfferPointPresenter_Factory create(
      Provider<OfferPointInteractor> offerPointInteractorProvider) {
    return new OfferPointPresenter_Factory(offerPointInteractorProvider);
  }

  public static OfferPointPresenter newInstance(OfferPointInteractor offerPointInteractor) {
    return new OfferPointPresenter(offerPointInteractor);
  }
}
