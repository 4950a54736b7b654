/*
 * Builds CarsViewModel instances for Dagger: create wraps a CarInteractor provider, and each get
 * call asks that provider for an interactor and hands it to newInstance, which constructs a new
 * view model.
 */
package com.garvenor.dornet.ui.viewmodels;

import com.garvenor.dornet.domain.car.CarInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CarsViewModel_Factory implements Factory<CarsViewModel> {
  private final Provider<CarInteractor> carInteractorProvider;

  private CarsViewModel_Factory(Provider<CarInteractor> carInteractorProvider) {
    this.carInteractorProvider = carInteractorProvider;
  }

  @Override
  public CarsViewModel get() {
    return newInstance(carInteractorProvider.get());
  }

  public static CarsViewModel_Factory create(Provider<CarInteractor> carInteractorProvider) {
    return new CarsViewModel_Factory(carInteractorProvider);
  }

  /**
   * Lets a caller holding an interactor skip the provider and construct directly.
   */
  public static CarsViewModel newInstance(CarInteractor carInteractor) {
    return new CarsViewModel(carInteractor);
  }
}
