/*
 * Supplies the ListRepository binding through ApiModule's provideListRepository$app_release. The
 * factory keeps the module and three providers. Each get() resolves an Api, a DataDao and a
 * DataMapper and forwards them with the module to the static method, which also guards against a
 * null result.
 */
package com.garvenor.dornet.di;

import com.garvenor.dornet.data.api.Api;
import com.garvenor.dornet.data.database.dao.DataDao;
import com.garvenor.dornet.data.database.mapper.DataMapper;
import com.garvenor.dornet.data.list.ListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideListRepository$app_releaseFactory implements Factory<ListRepository> {
  private final ApiModule module;

  private final Provider<Api> apiProvider;

  private final Provider<DataDao> dataDaoProvider;

  private final Provider<DataMapper> dataMapperProvider;

  public ApiModule_ProvideListRepository$app_releaseFactory(ApiModule module,
      Provider<Api> apiProvider, Provider<DataDao> dataDaoProvider,
      Provider<DataMapper> dataMapperProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.dataDaoProvider = dataDaoProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public ListRepository get() {
    // The three provider lookups happen on every call, before the module method runs. A failure
    // while building any dependency therefore surfaces here.
    return provideListRepository$app_release(module, apiProvider.get(), dataDaoProvider.get(), dataMapperProvider.get());
  }

  public static ApiModule_ProvideListRepository$app_releaseFactory create(ApiModule module,
      Provider<Api> apiProvider, Provider<DataDao> dataDaoProvider,
      Provider<DataMapper> dataMapperProvider) {
    return new ApiModule_ProvideListRepository$app_releaseFactory(module, apiProvider, dataDaoProvider, dataMapperProvider);
  }

  /**
   * The module method's return value is passed through checkNotNullFromProvides. A null
   * ListRepository throws a NullPointerException instead of being injected.
   */
  public static ListRepository provideListRepository$app_release(ApiModule instance, Api api,
      DataDao dataDao, DataMapper dataMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideListRepository$app_release(api, dataDao, dataMapper));
  }
}
