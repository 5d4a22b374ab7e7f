/*
 * Assigns an UpdateTokenWorker's apiService field from a Dagger Provider. The constructor or
 * create keeps the provider, and each injectMembers call asks it for a stub and hands it to
 * injectApiService. injectApiService writes the field directly.
 */
package com.alnonia.android.worker;

import api.v1.ApiServiceGrpcKt.ApiServiceCoroutineStub;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateTokenWorker_MembersInjector implements MembersInjector<UpdateTokenWorker> {
  private final Provider<ApiServiceCoroutineStub> apiServiceProvider;

  public UpdateTokenWorker_MembersInjector(Provider<ApiServiceCoroutineStub> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<UpdateTokenWorker> create(
      Provider<ApiServiceCoroutineStub> apiServiceProvider) {
    return new UpdateTokenWorker_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(UpdateTokenWorker instance) {
    // The provider is asked again on every injection, so whether two workers share one stub
    // depends on how that provider is bound.
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(UpdateTokenWorker instance,
      ApiServiceCoroutineStub apiService) {
    instance.apiService = apiService;
  }
}
