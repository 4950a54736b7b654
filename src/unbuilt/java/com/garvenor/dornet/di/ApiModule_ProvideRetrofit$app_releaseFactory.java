/*
 * Supplies the Retrofit binding. On each get() it takes an OkHttpClient and a Gson instance from
 * its providers and hands them to ApiModule's provideRetrofit$app_release. The resulting Retrofit
 * feeds the Api factory, completing the chain from interceptor to client to Retrofit to Api.
 */
package com.garvenor.dornet.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofit$app_releaseFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideRetrofit$app_releaseFactory(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right. The client, and with it the interceptor, is therefore
    // built before Gson.
    return provideRetrofit$app_release(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static ApiModule_ProvideRetrofit$app_releaseFactory create(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideRetrofit$app_releaseFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit$app_release(ApiModule instance, OkHttpClient okHttpClient,
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit$app_release(okHttpClient, gson));
  }
}
