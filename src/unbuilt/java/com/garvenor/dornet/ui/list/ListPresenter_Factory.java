/*
 * Supplies ListPresenter objects. get() asks the stored ListInteractor provider for an interactor
 * and passes it to newInstance, which builds the presenter.
 */
package com.garvenor.dornet.ui.list;

import com.garvenor.dornet.domain.list.ListInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListPresenter_Factory implements Factory<ListPresenter> {
  private final Provider<ListInteractor> listInteractorProvider;

  public ListPresenter_Factory(Provider<ListInteractor> listInteractorProvider) {
    this.listInteractorProvider = listInteractorProvider;
  }

  @Override
  public ListPresenter get() {
    return newInstance(listInteractorProvider.get());
  }

  public static ListPresenter_Factory create(Provider<ListInteractor> listInteractorProvider) {
    return new ListPresenter_Factory(listInteractorProvider);
  }

  /**
   * Builds the presenter directly from an interactor, without going through the provider.
   */
  public static ListPresenter newInstance(ListInteractor listInteractor) {
    return new ListPresenter(listInteractor);
  }
}
