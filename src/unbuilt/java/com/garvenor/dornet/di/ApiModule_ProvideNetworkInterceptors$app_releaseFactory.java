/*
 * Supplies the HttpLoggingInterceptor binding that the OkHttpClient factory consumes. On each
 * get() it calls ApiModule's provideNetworkInterceptors$app_release.
 */
package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProvideNetworkInterceptors$app_releaseFactory implements Factory<HttpLoggingInterceptor> {
  private final ApiModule module;

  public ApiModule_ProvideNetworkInterceptors$app_releaseFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideNetworkInterceptors$app_release(module);
  }

  public static ApiModule_ProvideNetworkInterceptors$app_releaseFactory create(ApiModule module) {
    return new ApiModule_ProvideNetworkInterceptors$app_releaseFactory(module);
  }

  /**
   * Rejects a null interceptor with a NullPointerException before it can reach the client.
   */
  public static HttpLoggingInterceptor provideNetworkInterceptors$app_release(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkInterceptors$app_release());
  }
}
