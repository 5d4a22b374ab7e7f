/*
 * Supplies FaqDetailViewModel, which has no dependencies. create returns one shared factory held
 * by a lazily loaded holder, and get makes a new view model on each call.
 */
package com.alnonia.android.ui.activity.faq.detail;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FaqDetailViewModel_Factory implements Factory<FaqDetailViewModel> {
  @Override
  public FaqDetailViewModel get() {
    return newInstance();
  }

  public static FaqDetailViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FaqDetailViewModel newInstance() {
    return new FaqDetailViewModel();
  }

  private static final class InstanceHolder {
    private static final FaqDetailViewModel_Factory INSTANCE = new FaqDetailViewModel_Factory();
  }
}
