/*
 * Builds BonusRepository instances for Dagger from the Api plus bonus and data DAO and mapper
 * pairs, keeping five providers and resolving them only when get() is called. Each get() builds a
 * new repository with newly fetched dependencies.
 */
package com.garvenor.dornet.data.bonus;

import com.garvenor.dornet.data.api.Api;
import com.garvenor.dornet.data.database.dao.BonusDao;
import com.garvenor.dornet.data.database.dao.DataDao;
import com.garvenor.dornet.data.database.mapper.BonusMapper;
import com.garvenor.dornet.data.database.mapper.DataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BonusRepository_Factory implements Factory<BonusRepository> {
  private final Provider<Api> apiServiceProvider;

  private final Provider<BonusDao> bonusDaoProvider;

  private final Provider<BonusMapper> bonusMapperProvider;

  private final Provider<DataDao> dataDaoProvider;

  private final Provider<DataMapper> dataMapperProvider;

  public BonusRepository_Factory(Provider<Api> apiServiceProvider,
      Provider<BonusDao> bonusDaoProvider, Provider<BonusMapper> bonusMapperProvider,
      Provider<DataDao> dataDaoProvider, Provider<DataMapper> dataMapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.bonusDaoProvider = bonusDaoProvider;
    this.bonusMapperProvider = bonusMapperProvider;
    this.dataDaoProvider = dataDaoProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public BonusRepository get() {
    // The order here is Api, BonusDao, BonusMapper, DataDao, DataMapper, matching newInstance and
    // the BonusRepository constructor; it differs from AuthRepository_Factory, which puts the data
    // pair first, so argument lists should not be copied between the two.
    return newInstance(apiServiceProvider.get(), bonusDaoProvider.get(), bonusMapperProvider.get(), dataDaoProvider.get(), dataMapperProvider.get());
  }

  public static BonusRepository_Factory create(Provider<Api> apiServiceProvider,
      Provider<BonusDao> bonusDaoProvider, Provider<BonusMapper> bonusMapperProvider,
      Provider<DataDao> dataDaoProvider, Provider<DataMapper> dataMapperProvider) {
    return new BonusRepository_Factory(apiServiceProvider, bonusDaoProvider, bonusMapperProvider, dataDaoProvider, dataMapperProvider);
  }

  public static BonusRepository newInstance(Api apiService, BonusDao bonusDao,
      BonusMapper bonusMapper, DataDao dataDao, DataMapper dataMapper) {
    // Static and provider-free, so the same five objects can be passed directly to build a
    // repository.
    return new BonusRepository(apiService, bonusDao, bonusMapper, dataDao, dataMapper);
  }
}
