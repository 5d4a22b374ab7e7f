/*
 * create() stores the OkHttpClient provider. get() fetches a client and passes it to the static
 * provideRetrofitInstance, which calls the NetworkModule object. The client is fetched at get()
 * time rather than in the constructor, so building the factory does no network setup. If
 * NetworkModule returns null, checkNotNullFromProvides throws a NullPointerException.
 */
package com.alnonia.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Each get() asks NetworkModule for a Retrofit instance over the client the provider gives.
 */
public final class NetworkModule_ProvideRetrofitInstanceFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofitInstanceFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofitInstance(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitInstanceFactory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitInstanceFactory(okHttpClientProvider);
  }

  public static Retrofit provideRetrofitInstance(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitInstance(okHttpClient));
  }
}
