/*
 * create() wraps an Application provider. get() fetches the Application and passes it to the
 * static provideOkHttpClient, which calls the NetworkModule object. The Application supplies the
 * cache directory for the client's disk cache. If NetworkModule returns null,
 * checkNotNullFromProvides throws a NullPointerException.
 */
package com.alnonia.android.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Each get() asks NetworkModule for a client; whether clients are shared depends on how the
 * component wraps this factory.
 */
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvideOkHttpClientFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(applicationProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(Provider<Application> applicationProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(applicationProvider);
  }

  public static OkHttpClient provideOkHttpClient(Application application) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(application));
  }
}
