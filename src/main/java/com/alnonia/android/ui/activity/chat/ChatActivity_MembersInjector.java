/*
 * Fills ChatActivity's two injected fields. injectMembers reads the view-model factory and the
 * preference helper from their providers each time it runs. The factory goes through the base
 * activity's injector, because that field lives on BaseActivity. The helper goes through
 * injectSharedPreferenceHelper, which only assigns the field and can be called on its own.
 */
package com.alnonia.android.ui.activity.chat;

import com.alnonia.android.data.preference.SharedPreferenceHelper;
import com.alnonia.android.di.ViewModelFactory;
import com.alnonia.android.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public ChatActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  public static MembersInjector<ChatActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new ChatActivity_MembersInjector(viewModelFactoryProvider, sharedPreferenceHelperProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    // The base class's field is written first, then the chat screen's own field.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSharedPreferenceHelper(instance, sharedPreferenceHelperProvider.get());
  }

  public static void injectSharedPreferenceHelper(ChatActivity instance,
      SharedPreferenceHelper sharedPreferenceHelper) {
    // This is a direct field write, so the activity's field must stay visible from this package.
    instance.sharedPreferenceHelper = sharedPreferenceHelper;
  }
}
