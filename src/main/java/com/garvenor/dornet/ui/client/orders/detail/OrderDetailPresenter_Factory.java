/*
 * Builds OrderDetailPresenter instances for Dagger. The factory holds a provider of
 * OrderDetailInteractor, and each get() asks that provider for an interactor and passes it to
 * newInstance, which calls the presenter constructor. No presenter is kept here, so every get()
 * call returns a new object.
 */
package com.garvenor.dornet.ui.client.orders.detail;

import com.garvenor.dornet.domain.orders.OrderDetailInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  private final Provider<OrderDetailInteractor> orderDetailInteractorProvider;

  public OrderDetailPresenter_Factory(
      Provider<OrderDetailInteractor> orderDetailInteractorProvider) {
    this.orderDetailInteractorProvider = orderDetailInteractorProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    return newInstance(orderDetailInteractorProvider.get());
  }

  public static OrderDetailPresenter_Factory create(
      Provider<OrderDetailInteractor> orderDetailInteractorProvider) {
    return new OrderDetailPresenter_Factory(orderDetailInteractorProvider);
  }

  public static OrderDetailPresenter newInstance(OrderDetailInteractor orderDetailInteractor) {
    return new OrderDetailPresenter(orderDetailInteractor);
  }
}
