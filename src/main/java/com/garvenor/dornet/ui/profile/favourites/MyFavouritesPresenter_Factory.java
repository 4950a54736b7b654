/*
 * Makes MyFavouritesPresenter instances for Dagger. The stored provider supplies a
 * FavouriteInteractor on every get(), and the static newInstance turns that interactor into a
 * presenter through its constructor.
 */
package com.garvenor.dornet.ui.profile.favourites;

import com.garvenor.dornet.domain.favourites.FavouriteInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyFavouritesPresenter_Factory implements Factory<MyFavouritesPresenter> {
  private final Provider<FavouriteInteractor> favouriteInteractorProvider;

  public MyFavouritesPresenter_Factory(Provider<FavouriteInteractor> favouriteInteractorProvider) {
    this.favouriteInteractorProvider = favouriteInteractorProvider;
  }

  @Override
  public MyFavouritesPresenter get() {
    return newInstance(favouriteInteractorProvider.get());
  }

  public static MyFavouritesPresenter_Factory create(
      Provider<FavouriteInteractor> favouriteInteractorProvider) {
    return new MyFavouritesPresenter_Factory(favouriteInteractorProvider);
  }

  /**
   * Lets callers that already hold a FavouriteInteractor build the presenter without going through
   * a provider.
   */
  public static MyFavouritesPresenter newInstance(FavouriteInteractor favouriteInteractor) {
    return new MyFavouritesPresenter(favouriteInteractor);
  }
}
