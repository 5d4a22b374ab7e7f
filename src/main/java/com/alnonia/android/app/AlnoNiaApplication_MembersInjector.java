package com.alnonia.android.app;

import androidx.work.ListenableWorker;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills the two injector fields of AlnoNiaApplication. Each provider is read on every
 * injectMembers call, not when this injector is built.
 */
public final class AlnoNiaApplication_MembersInjector implements MembersInjector<AlnoNiaApplication> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<ListenableWorker>> workerInjectorProvider;

  public AlnoNiaApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<ListenableWorker>> workerInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.workerInjectorProvider = workerInjectorProvider;
  }

  public static MembersInjector<AlnoNiaApplication> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<ListenableWorker>> workerInjectorProvider) {
    return new AlnoNiaApplication_MembersInjector(androidInjectorProvider, workerInjectorProvider);
  }

  @Override
  public void injectMembers(AlnoNiaApplication instance) {
    // The Android injector field is inherited from DaggerApplication, so that class's injector
    // sets it. The worker field is set afterwards.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectWorkerInjector(instance, workerInjectorProvider.get());
  }

  /**
   * Assigns the field directly, so workerInjector must stay visible within this package.
   */
  public static void injectWorkerInjector(AlnoNiaApplication instance,
      DispatchingAndroidInjector<ListenableWorker> workerInjector) {
    instance.workerInjector = workerInjector;
  }
}
