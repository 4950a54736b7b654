/*
 * Builds HistoryUseCase objects from a Schedulers, an SdkApi, a SharedStorage and a
 * HistoryRepository. get() resolves the four stored providers in that order and passes the results
 * through newInstance to the constructor. create() gives a new factory wired the same way.
 */
package com.jivosite.sdk.support.usecase;

import di.InstanceSupplier;

import com.jivosite.sdk.api.SdkApi;
import com.jivosite.sdk.model.repository.history.HistoryRepository;
import com.jivosite.sdk.model.storage.SharedStorage;
import com.jivosite.sdk.support.async.Schedulers;

import inject.Provider;

public final class HistoryUseCase_Factory implements InstanceSupplier<HistoryUseCase> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<SdkApi> sdkApiProvider;

  private final Provider<SharedStorage> storageProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  /**
   * Stores the providers without calling them. Nothing is resolved, and no null is detected, until
   * get() runs.
   */
  public HistoryUseCase_Factory(
      Provider<Schedulers> schedulersProvider,
      Provider<SdkApi> sdkApiProvider,
      Provider<SharedStorage> storageProvider,
      Provider<HistoryRepository> historyRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.sdkApiProvider = sdkApiProvider;
    this.storageProvider = storageProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  /**
   * Returns a new HistoryUseCase on each call. If one provider throws, the providers after it are
   * not asked.
   */
  @Override
  public HistoryUseCase get() {
    return newInstance(
        schedulersProvider.get(),
        sdkApiProvider.get(),
        storageProvider.get(),
        historyRepositoryProvider.get());
  }

  public static HistoryUseCase_Factory create(
      Provider<Schedulers> schedulersProvider,
      Provider<SdkApi> sdkApiProvider,
      Provider<SharedStorage> storageProvider,
      Provider<HistoryRepository> historyRepositoryProvider) {
    return new HistoryUseCase_Factory(
        schedulersProvider, sdkApiProvider, storageProvider, historyRepositoryProvider);
  }

  /**
   * Builds a HistoryUseCase straight from ready objects. Their order must match the HistoryUseCase
   * constructor's parameters.
   */
  public static HistoryUseCase newInstance(
      Schedulers schedulers,
      SdkApi sdkApi,
      SharedStorage storage,
      HistoryRepository historyRepository) {
    return new HistoryUseCase(schedulers, sdkApi, storage, historyRepository);
  }
}
