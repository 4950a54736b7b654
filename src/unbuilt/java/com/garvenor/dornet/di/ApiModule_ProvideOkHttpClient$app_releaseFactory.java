/*
 * Supplies the OkHttpClient binding. Each get() asks the interceptor provider for an
 * HttpLoggingInterceptor and passes it to ApiModule's provideOkHttpClient$app_release, whose
 * result must be non-null. It sits between the interceptor factory and the Retrofit factory, which
 * takes this client as input.
 */
package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProvideOkHttpClient$app_releaseFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public ApiModule_ProvideOkHttpClient$app_releaseFactory(ApiModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is resolved before the module method runs. A failure while building the
    // interceptor therefore surfaces here rather than inside the module.
    return provideOkHttpClient$app_release(module, loggingInterceptorProvider.get());
  }

  public static ApiModule_ProvideOkHttpClient$app_releaseFactory create(ApiModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new ApiModule_ProvideOkHttpClient$app_releaseFactory(module, loggingInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient$app_release(ApiModule instance,
      HttpLoggingInterceptor loggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient$app_release(loggingInterceptor));
  }
}
