/*
 * Builds SdkConfigUseCase objects from seven dependencies: Schedulers, SharedStorage, SdkApi,
 * JivoWebSocketService, UploadRepository, RatingRepository and Logger. One Provider per dependency
 * is stored at construction. Each get() resolves them in that order and passes them through
 * newInstance to the SdkConfigUseCase constructor. newInstance can also be used directly with
 * objects already in hand.
 */
package com.jivosite.sdk.support.usecase;

import di.InstanceSupplier;

import com.jivosite.sdk.api.SdkApi;
import com.jivosite.sdk.logger.Logger;
import com.jivosite.sdk.model.repository.rating.RatingRepository;
import com.jivosite.sdk.model.repository.upload.UploadRepository;
import com.jivosite.sdk.model.storage.SharedStorage;
import com.jivosite.sdk.socket.JivoWebSocketService;
import com.jivosite.sdk.support.async.Schedulers;

import inject.Provider;

public final class SdkConfigUseCase_Factory implements InstanceSupplier<SdkConfigUseCase> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<SharedStorage> storageProvider;

  private final Provider<SdkApi> sdkApiProvider;

  /**
   * Supplies the socket service handed to each SdkConfigUseCase. Like the other providers, it is
   * not asked until get() runs.
   */
  private final Provider<JivoWebSocketService> jivoWebSocketServiceProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  private final Provider<RatingRepository> ratingRepositoryProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Keeps the providers without calling them, so building this factory creates no service or
   * repository. A null provider only fails when get() is called.
   */
  public SdkConfigUseCase_Factory(
      Provider<Schedulers> schedulersProvider,
      Provider<SharedStorage> storageProvider,
      Provider<SdkApi> sdkApiProvider,
      Provider<JivoWebSocketService> jivoWebSocketServiceProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<RatingRepository> ratingRepositoryProvider,
      Provider<Logger> loggerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.storageProvider = storageProvider;
    this.sdkApiProvider = sdkApiProvider;
    this.jivoWebSocketServiceProvider = jivoWebSocketServiceProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.ratingRepositoryProvider = ratingRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Every call resolves all seven providers again and builds a new SdkConfigUseCase. Any sharing
   * of the socket service or repositories between results depends on the providers.
   */
  @Override
  public SdkConfigUseCase get() {
    // Arguments are evaluated left to right. For example, if sdkApiProvider.get() throws, the
    // socket service, both repositories and the logger are never requested.
    return newInstance(
        schedulersProvider.get(),
        storageProvider.get(),
        sdkApiProvider.get(),
        jivoWebSocketServiceProvider.get(),
        uploadRepositoryProvider.get(),
        ratingRepositoryProvider.get(),
        loggerProvider.get());
  }

  /**
   * Returns a new factory on every call; it is equivalent to the public constructor.
   */
  public static SdkConfigUseCase_Factory create(
      Provider<Schedulers> schedulersProvider,
      Provider<SharedStorage> storageProvider,
      Provider<SdkApi> sdkApiProvider,
      Provider<JivoWebSocketService> jivoWebSocketServiceProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<RatingRepository> ratingRepositoryProvider,
      Provider<Logger> loggerProvider) {
    return new SdkConfigUseCase_Factory(
        schedulersProvider,
        storageProvider,
        sdkApiProvider,
        jivoWebSocketServiceProvider,
        uploadRepositoryProvider,
        ratingRepositoryProvider,
        loggerProvider);
  }

  public static SdkConfigUseCase newInstance(
      Schedulers schedulers,
      SharedStorage storage,
      SdkApi sdkApi,
      JivoWebSocketService jivoWebSocketService,
      UploadRepository uploadRepository,
      RatingRepository ratingRepository,
      Logger logger) {
    // Values pass by position and unchanged, so this order must match the SdkConfigUseCase
    // constructor's parameters.
    return new SdkConfigUseCase(
        schedulers,
        storage,
        sdkApi,
        jivoWebSocketService,
        uploadRepository,
        ratingRepository,
        logger);
  }
}
