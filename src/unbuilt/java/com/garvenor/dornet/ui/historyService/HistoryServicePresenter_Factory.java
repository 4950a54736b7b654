/*
 * Creates HistoryServicePresenter instances for dependency injection. The factory keeps a
 * HistoryInteractor provider, and get() fetches one interactor through it and hands it to
 * newInstance, which invokes the presenter constructor.
 */
package com.garvenor.dornet.ui.historyService;

import com.garvenor.dornet.domain.history.HistoryInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryServicePresenter_Factory implements Factory<HistoryServicePresenter> {
  private final Provider<HistoryInteractor> historyInteractorProvider;

  public HistoryServicePresenter_Factory(
      Provider<HistoryInteractor> historyInteractorProvider) {
    this.historyInteractorProvider = historyInteractorProvider;
  }

  @Override
  public HistoryServicePresenter get() {
    // A new presenter is made on each request. The interactor's lifetime depends on how the
    // provider is scoped.
    return newInstance(historyInteractorProvider.get());
  }

  public static HistoryServicePresenter_Factory create(
      Provider<HistoryInteractor> historyInteractorProvider) {
    return new HistoryServicePresenter_Factory(historyInteractorProvider);
  }

  public static HistoryServicePresenter newInstance(HistoryInteractor historyInteractor) {
    return new HistoryServicePresenter(historyInteractor);
  }
}
