/*
 * Supplies the HistoryRepository binding. On each get() the stored providers yield an Api, a
 * DataDao and a DataMapper, in that order. The static provideHistoryRepository$app_release passes
 * them to the ApiModule method of the same name and throws a NullPointerException if that method
 * returned null.
 */
package com.garvenor.dornet.di;

import com.garvenor.dornet.data.api.Api;
import com.garvenor.dornet.data.database.dao.DataDao;
import com.garvenor.dornet.data.database.mapper.DataMapper;
import com.garvenor.dornet.data.history.HistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideHistoryRepository$app_releaseFactory implements Factory<HistoryRepository> {
  private final ApiModule module;

  private final Provider<Api> apiProvider;

  private final Provider<DataDao> dataDaoProvider;

  private final Provider<DataMapper> dataMapperProvider;

  public ApiModule_ProvideHistoryRepository$app_releaseFactory(ApiModule module,
      Provider<Api> apiProvider, Provider<DataDao> dataDaoProvider,
      Provider<DataMapper> dataMapperProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.dataDaoProvider = dataDaoProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public HistoryRepository get() {
    // Nothing is cached here. Whether repeated calls share one repository depends on the module
    // method and on any scope applied to this binding.
    return provideHistoryRepository$app_release(module, apiProvider.get(), dataDaoProvider.get(), dataMapperProvider.get());
  }

  public static ApiModule_ProvideHistoryRepository$app_releaseFactory create(ApiModule module,
      Provider<Api> apiProvider, Provider<DataDao> dataDaoProvider,
      Provider<DataMapper> dataMapperProvider) {
    return new ApiModule_ProvideHistoryRepository$app_releaseFactory(module, apiProvider, dataDaoProvider, dataMapperProvider);
  }

  /**
   * Takes resolved values rather than providers, so callers that already hold them skip the
   * provider lookups. The module instance is passed explicitly because the method is static.
   */
  public static HistoryRepository provideHistoryRepository$app_release(ApiModule instance, Api api,
      DataDao dataDao, DataMapper dataMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryRepository$app_release(api, dataDao, dataMapper));
  }
}
