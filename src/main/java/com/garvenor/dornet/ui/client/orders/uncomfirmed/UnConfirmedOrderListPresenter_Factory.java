/*
 * Builds UnConfirmedOrderListPresenter objects from an OrdersInteractor provider. create and the
 * public constructor only store the provider, and get() resolves it at call time rather than at
 * construction. The interactor is therefore fetched only when a presenter is requested, and a new
 * presenter is returned each time.
 */
package com.garvenor.dornet.ui.client.orders.uncomfirmed;

import com.garvenor.dornet.domain.orders.OrdersInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnConfirmedOrderListPresenter_Factory implements Factory<UnConfirmedOrderListPresenter> {
  private final Provider<OrdersInteractor> ordersInteractorProvider;

  public UnConfirmedOrderListPresenter_Factory(
      Provider<OrdersInteractor> ordersInteractorProvider) {
    this.ordersInteractorProvider = ordersInteractorProvider;
  }

  @Override
  public UnConfirmedOrderListPresenter get() {
    return newInstance(ordersInteractorProvider.get());
  }

  public static UnConfirmedOrderListPresenter_Factory create(
      Provider<OrdersInteractor> ordersInteractorProvider) {
    return new UnConfirmedOrderListPresenter_Factory(ordersInteractorProvider);
  }

  public static UnConfirmedOrderListPresenter newInstance(OrdersInteractor ordersInteractor) {
    return new UnConfirmedOrderListPresenter(ordersInteractor);
  }
}
