package com.alnonia.android.di.module;

import api.v1.ApiServiceGrpcKt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.grpc.ManagedChannel;

import javax.inject.Provider;

/**
 * Each get() asks NetworkModule for a new stub over the channel the provider gives; whether stubs
 * are shared depends on how the component wraps this factory.
 */
public final class NetworkModule_ProvideApiServiceFactory implements Factory<ApiServiceGrpcKt.ApiServiceCoroutineStub> {
  private final Provider<ManagedChannel> channelProvider;

  public NetworkModule_ProvideApiServiceFactory(Provider<ManagedChannel> channelProvider) {
    this.channelProvider = channelProvider;
  }

  @Override
  public ApiServiceGrpcKt.ApiServiceCoroutineStub get() {
    return provideApiService(channelProvider.get());
  }

  public static NetworkModule_ProvideApiServiceFactory create(Provider<ManagedChannel> channelProvider) {
    return new NetworkModule_ProvideApiServiceFactory(channelProvider);
  }

  public static ApiServiceGrpcKt.ApiServiceCoroutineStub provideApiService(ManagedChannel channel) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiService(channel));
  }
}
