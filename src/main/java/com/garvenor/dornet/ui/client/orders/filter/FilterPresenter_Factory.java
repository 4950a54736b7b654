/*
 * Supplies FilterPresenter objects. create wraps a FilterInteractor provider in a factory, and
 * each get() pulls one interactor from it and hands it to newInstance. Nothing is stored between
 * calls apart from the provider, so repeated get() calls return distinct presenters.
 */
package com.garvenor.dornet.ui.client.orders.filter;

import com.garvenor.dornet.domain.filter.FilterInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterPresenter_Factory implements Factory<FilterPresenter> {
  private final Provider<FilterInteractor> filterInteractorProvider;

  public FilterPresenter_Factory(Provider<FilterInteractor> filterInteractorProvider) {
    this.filterInteractorProvider = filterInteractorProvider;
  }

  @Override
  public FilterPresenter get() {
    return newInstance(filterInteractorProvider.get());
  }

  public static FilterPresenter_Factory create(
      Provider<FilterInteractor> filterInteractorProvider) {
    return new FilterPresenter_Factory(filterInteractorProvider);
  }

  public static FilterPresenter newInstance(FilterInteractor filterInteractor) {
    return new FilterPresenter(filterInteractor);
  }
}
