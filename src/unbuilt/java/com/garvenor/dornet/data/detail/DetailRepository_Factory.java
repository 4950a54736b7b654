/*
 * Dagger factory that assembles a DetailRepository from eleven dependencies: the API, five mappers
 * and five DAOs. It keeps a Provider for each one rather than the objects themselves. Each get
 * call asks every provider for a value and passes them to newInstance, which calls the repository
 * constructor. Whether instances are shared between repositories therefore depends on how each
 * provider is scoped, not on this class. The same parameter order runs through the constructor,
 * create, get and newInstance.
 */
package com.garvenor.dornet.data.detail;

import com.garvenor.dornet.data.api.Api;
import com.garvenor.dornet.data.database.dao.DataDao;
import com.garvenor.dornet.data.database.dao.DescriptionDao;
import com.garvenor.dornet.data.database.dao.PhotoDao;
import com.garvenor.dornet.data.database.dao.ReviewDao;
import com.garvenor.dornet.data.database.dao.ServiceDao;
import com.garvenor.dornet.data.database.mapper.DataMapper;
import com.garvenor.dornet.data.database.mapper.DescriptionMapper;
import com.garvenor.dornet.data.database.mapper.PhotoMapper;
import com.garvenor.dornet.data.database.mapper.ReviewMapper;
import com.garvenor.dornet.data.database.mapper.ServiceMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailRepository_Factory implements Factory<DetailRepository> {
  /**
   * Providers are stored unresolved. Nothing is fetched from them until get is called, so building
   * this factory creates no dependencies.
   */
  private final Provider<Api> apiServiceProvider;

  private final Provider<PhotoMapper> photoMapperProvider;

  private final Provider<ReviewMapper> reviewMapperProvider;

  private final Provider<ServiceMapper> serviceMapperProvider;

  private final Provider<DescriptionDao> descriptionDaoProvider;

  private final Provider<DescriptionMapper> descriptionMapperProvider;

  private final Provider<PhotoDao> photoDaoProvider;

  private final Provider<ReviewDao> reviewDaoProvider;

  private final Provider<ServiceDao> serviceDaoProvider;

  private final Provider<DataDao> dataDaoProvider;

  private final Provider<DataMapper> dataMapperProvider;

  public DetailRepository_Factory(Provider<Api> apiServiceProvider,
      Provider<PhotoMapper> photoMapperProvider, Provider<ReviewMapper> reviewMapperProvider,
      Provider<ServiceMapper> serviceMapperProvider,
      Provider<DescriptionDao> descriptionDaoProvider,
      Provider<DescriptionMapper> descriptionMapperProvider, Provider<PhotoDao> photoDaoProvider,
      Provider<ReviewDao> reviewDaoProvider, Provider<ServiceDao> serviceDaoProvider,
      Provider<DataDao> dataDaoProvider, Provider<DataMapper> dataMapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.photoMapperProvider = photoMapperProvider;
    this.reviewMapperProvider = reviewMapperProvider;
    this.serviceMapperProvider = serviceMapperProvider;
    this.descriptionDaoProvider = descriptionDaoProvider;
    this.descriptionMapperProvider = descriptionMapperProvider;
    this.photoDaoProvider = photoDaoProvider;
    this.reviewDaoProvider = reviewDaoProvider;
    this.serviceDaoProvider = serviceDaoProvider;
    this.dataDaoProvider = dataDaoProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public DetailRepository get() {
    // Produces a new DetailRepository on each call. Every provider is queried again here, and the
    // argument order must match newInstance exactly, because several parameters sit next to others
    // of similar role.
    return newInstance(apiServiceProvider.get(), photoMapperProvider.get(), reviewMapperProvider.get(), serviceMapperProvider.get(), descriptionDaoProvider.get(), descriptionMapperProvider.get(), photoDaoProvider.get(), reviewDaoProvider.get(), serviceDaoProvider.get(), dataDaoProvider.get(), dataMapperProvider.get());
  }

  public static DetailRepository_Factory create(Provider<Api> apiServiceProvider,
      Provider<PhotoMapper> photoMapperProvider, Provider<ReviewMapper> reviewMapperProvider,
      Provider<ServiceMapper> serviceMapperProvider,
      Provider<DescriptionDao> descriptionDaoProvider,
      Provider<DescriptionMapper> descriptionMapperProvider, Provider<PhotoDao> photoDaoProvider,
      Provider<ReviewDao> reviewDaoProvider, Provider<ServiceDao> serviceDaoProvider,
      Provider<DataDao> dataDaoProvider, Provider<DataMapper> dataMapperProvider) {
    // Static entry point that only wraps the given providers. It performs no caching, so each call
    // yields a separate factory.
    return new DetailRepository_Factory(apiServiceProvider, photoMapperProvider, reviewMapperProvider, serviceMapperProvider, descriptionDaoProvider, descriptionMapperProvider, photoDaoProvider, reviewDaoProvider, serviceDaoProvider, dataDaoProvider, dataMapperProvider);
  }

  public static DetailRepository newInstance(Api apiService, PhotoMapper photoMapper,
      ReviewMapper reviewMapper, ServiceMapper serviceMapper, DescriptionDao descriptionDao,
      DescriptionMapper descriptionMapper, PhotoDao photoDao, ReviewDao reviewDao,
      ServiceDao serviceDao, DataDao dataDao, DataMapper dataMapper) {
    // Direct construction with already resolved dependencies, used by get. The argument list
    // follows the DetailRepository constructor's parameter order.
    return new DetailRepository(apiService, photoMapper, reviewMapper, serviceMapper, descriptionDao, descriptionMapper, photoDao, reviewDao, serviceDao, dataDao, dataMapper);
  }
}
