/*
 * Supplies MyReviewsPresenter objects. A ReviewInteractor provider is kept at construction; get()
 * asks it for an interactor and passes the result to newInstance, which constructs the presenter.
 */
package com.garvenor.dornet.ui.profile.reviews;

import com.garvenor.dornet.domain.review.ReviewInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyReviewsPresenter_Factory implements Factory<MyReviewsPresenter> {
  private final Provider<ReviewInteractor> reviewInteractorProvider;

  public MyReviewsPresenter_Factory(Provider<ReviewInteractor> reviewInteractorProvider) {
    this.reviewInteractorProvider = reviewInteractorProvider;
  }

  @Override
  public MyReviewsPresenter get() {
    return newInstance(reviewInteractorProvider.get());
  }

  public static MyReviewsPresenter_Factory create(
      Provider<ReviewInteractor> reviewInteractorProvider) {
    return new MyReviewsPresenter_Factory(reviewInteractorProvider);
  }

  /**
   * Builds the presenter straight from an interactor; get() relies on this same path.
   */
  public static MyReviewsPresenter newInstance(ReviewInteractor reviewInteractor) {
    return new MyReviewsPresenter(reviewInteractor);
  }
}
