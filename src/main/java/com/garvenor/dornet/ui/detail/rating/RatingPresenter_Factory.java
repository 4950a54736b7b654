/*
 * Builds a RatingPresenter each time Dagger asks for one. The constructor keeps a provider of
 * RatingInteractor, get() pulls an interactor from it and passes that to newInstance, and
 * newInstance calls the presenter's constructor.
 */
package com.garvenor.dornet.ui.detail.rating;

import com.garvenor.dornet.domain.rating.RatingInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingPresenter_Factory implements Factory<RatingPresenter> {
  private final Provider<RatingInteractor> ratingInteractorProvider;

  public RatingPresenter_Factory(Provider<RatingInteractor> ratingInteractorProvider) {
    this.ratingInteractorProvider = ratingInteractorProvider;
  }

  @Override
  public RatingPresenter get() {
    // Every call makes a new presenter. Whether the interactor is shared between presenters
    // depends only on how the provider is scoped.
    return newInstance(ratingInteractorProvider.get());
  }

  public static RatingPresenter_Factory create(Provider<RatingInteractor> ratingInteractorProvider) {
    return new RatingPresenter_Factory(ratingInteractorProvider);
  }

  public static RatingPresenter newInstance(RatingInteractor ratingInteractor) {
    return new RatingPresenter(ratingInteractor);
  }
}
