/*
 * Dagger calls create() once with the Retrofit provider and calls get() whenever an AlnoNiaApi is
 * needed. The static getApiClient lets the component call NetworkModule without a factory
 * instance, and checkNotNullFromProvides turns a null result into a NullPointerException.
 */
package com.alnonia.android.di.module;

import com.alnonia.android.data.network.AlnoNiaApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Each get() asks NetworkModule for an api client made by the Retrofit instance the provider
 * gives.
 */
public final class NetworkModule_GetApiClientFactory implements Factory<AlnoNiaApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_GetApiClientFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AlnoNiaApi get() {
    // The Retrofit is fetched on each get(), so a scoped Retrofit provider yields the same
    // instance every time.
    return getApiClient(retrofitProvider.get());
  }

  public static NetworkModule_GetApiClientFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_GetApiClientFactory(retrofitProvider);
  }

  public static AlnoNiaApi getApiClient(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.getApiClient(retrofit));
  }
}
