/*
 * Provides a gRPC ManagedChannel by passing the Application from its provider to
 * NetworkModule.INSTANCE.provideChannel, either through get() or through the static provideChannel
 * method, and rejects a null result.
 */
package com.alnonia.android.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.grpc.ManagedChannel;

import javax.inject.Provider;

public final class NetworkModule_ProvideChannelFactory implements Factory<ManagedChannel> {
  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvideChannelFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ManagedChannel get() {
    // Each call asks the module again and this factory holds no channel, so reusing one channel
    // depends on scoping outside this class.
    return provideChannel(applicationProvider.get());
  }

  public static NetworkModule_ProvideChannelFactory create(Provider<Application> applicationProvider) {
    return new NetworkModule_ProvideChannelFactory(applicationProvider);
  }

  public static ManagedChannel provideChannel(Application application) {
    // Throws a NullPointerException if the module returns null, because the binding is not
    // nullable.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideChannel(application));
  }
}
