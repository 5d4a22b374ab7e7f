/*
 * Builds and holds the app's dependency graph: a builder takes the Application, and the component
 * wires network, database, preference and ViewModel providers once in initialize. Screens,
 * fragments, a messaging service and a worker are then injected through per-target subcomponents,
 * which reach back into the component's provider fields when their inject method runs. Control
 * runs from builder().application(...).build() into AppComponentImpl's constructor, and later from
 * inject(...) on the application, which installs dispatching injectors keyed by target class.
 * Providers wrapped in DoubleCheck hand out one instance for the life of the component, while
 * unwrapped providers build a new object on every get().
 */
package com.alnonia.android.di.component;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;

import api.v1.ApiServiceGrpcKt;

import com.alnonia.android.app.AlnoNiaApplication;
import com.alnonia.android.app.AlnoNiaApplication_MembersInjector;
import com.alnonia.android.data.local.AlnoNiaDatabase;
import com.alnonia.android.data.local.LocalDataManager;
import com.alnonia.android.data.network.AlnoNiaApi;
import com.alnonia.android.data.preference.SharedPreferenceHelper;
import com.alnonia.android.di.ViewModelFactory;
import com.alnonia.android.di.ViewModelFactory_Factory;
import com.alnonia.android.di.module.ActivityModule_ContributeAboutActivity.AboutActivitySubcomponent;
import com.alnonia.android.di.module.ActivityModule_ContributeAddChildActivity.AddChildActivitySubcomponent;
import com.alnonia.android.di.module.ActivityModule_ContributeAddNotificationActivity.AddNotificationActivitySubcomponent;
import com.alnonia.android.di.module.ActivityModule_ContributeChangePasswordActivity.ChangePasswordActivitySubcomponent;
import com.alnonia.android.di.module.ActivityModule_ContributeChatActivity.ChatActivitySubcomponent;
import com.alnonia.android.di.module.ActivityModule_ContributeChildSettingsActivity.ChildSettingsActivitySubcomponent;
import com.alnonia.android.di.module.ActivityModule_ContributeChooseAddressActivity.ChooseAddressActivitySubcomponent;
import com.alnonia.android.di.module.ActivityModule_ContributeChooseUserActivity.ChooseUserActivitySubcomponent;
import com.alnonia.android.di.module.ActivityModule_ContributeDeviceDetailsActivity.DeviceDetailsActivitySubcomponent;
import com.alnonia.android.di.module.ActivityModule_ContributeDevicesActivity.DevicesActivitySubcomponent;
import com.alnonia.android.di.module.ActivityModule_ContributeEditChildActivity.EditChildActivitySubcomponent;
import com.alnonia.android.di.module.ActivityModule_ContributeFaqActivity.FaqActivitySubcomponent;
import com.alnonia.android.di.module.ActivityModule_ContributeFaqDetailActivity.FaqDetailActivitySubcomponent;
import com.alnonia.android.di.module.ActivityModule_ContributeHomeActivity.HomeActivitySubcomponent;
import com.alnonia.android.di.module.ActivityModule_ContributeLandingActivity.LandingActivitySubcomponent;
import com.alnonia.android.di.module.ActivityModule_ContributeLoginActivity.LoginActivitySubcomponent;
import com.alnonia.android.di.module.ActivityModule_ContributeMyPlaceDetailActivity.MyPlaceDetailActivitySubcomponent;
import com.alnonia.android.di.module.ActivityModule_ContributeMyPlacesActivity.MyPlacesActivitySubcomponent;
import com.alnonia.android.di.module.ActivityModule_ContributeNewPasswordActivity.NewPasswordActivitySubcomponent;
import com.alnonia.android.di.module.ActivityModule_ContributeNewTaskActivity.NewTaskActivitySubcomponent;
import com.alnonia.android.di.module.ActivityModule_ContributeNotificationActivity.NotificationActivitySubcomponent;
import com.alnonia.android.di.module.ActivityModule_ContributeProfileActivity.ProfileActivitySubcomponent;
import com.alnonia.android.di.module.ActivityModule_ContributeRecoveryPasswordActivity.RecoveryPasswordActivitySubcomponent;
import com.alnonia.android.di.module.ActivityModule_ContributeSetNotificationEnterExitActivity.SetNotificationEnterExitActivitySubcomponent;
import com.alnonia.android.di.module.ActivityModule_ContributeSignUpActivity.SignUpActivitySubcomponent;
import com.alnonia.android.di.module.ActivityModule_ContributeSubscriptionActivity.SubscriptionActivitySubcomponent;
import com.alnonia.android.di.module.ActivityModule_ContributeSupportActivity.SupportActivitySubcomponent;
import com.alnonia.android.di.module.ActivityModule_ContributeVerificationActivity.VerificationActivitySubcomponent;
import com.alnonia.android.di.module.AppModule_ProvideAppDatabaseFactory;
import com.alnonia.android.di.module.AppModule_ProvideLocalDataManagerFactory;
import com.alnonia.android.di.module.AppModule_ProvideSharedPreferenceHelperFactory;
import com.alnonia.android.di.module.FragmentModule_ContributeHistoryFragment.HistoryFragmentSubcomponent;
import com.alnonia.android.di.module.FragmentModule_ContributeLocationFragment.LocationFragmentSubcomponent;
import com.alnonia.android.di.module.FragmentModule_ContributeRecordsFragment.RecordsFragmentSubcomponent;
import com.alnonia.android.di.module.FragmentModule_ContributeTasksFragment.TasksFragmentSubcomponent;
import com.alnonia.android.di.module.NetworkModule_GetApiClientFactory;
import com.alnonia.android.di.module.NetworkModule_ProvideApiServiceFactory;
import com.alnonia.android.di.module.NetworkModule_ProvideChannelFactory;
import com.alnonia.android.di.module.NetworkModule_ProvideOkHttpClientFactory;
import com.alnonia.android.di.module.NetworkModule_ProvideRetrofitInstanceFactory;
import com.alnonia.android.di.module.ServiceModule_ContributeFirebaseMessagingServiceParent.FirebaseMessagingServiceParentSubcomponent;
import com.alnonia.android.di.module.worker.AndroidWorkerInjectionModule_BindUpdateTokenWorker.UpdateTokenWorkerSubcomponent;
import com.alnonia.android.fcm.FirebaseMessagingServiceParent;
import com.alnonia.android.ui.activity.about.AboutActivity;
import com.alnonia.android.ui.activity.about.AboutViewModel;
import com.alnonia.android.ui.activity.about.AboutViewModel_Factory;
import com.alnonia.android.ui.activity.addchild.AddChildActivity;
import com.alnonia.android.ui.activity.addchild.AddChildActivity_MembersInjector;
import com.alnonia.android.ui.activity.addchild.AddChildViewModel;
import com.alnonia.android.ui.activity.addchild.AddChildViewModel_Factory;
import com.alnonia.android.ui.activity.changepassword.ChangePasswordActivity;
import com.alnonia.android.ui.activity.changepassword.ChangePasswordViewModel;
import com.alnonia.android.ui.activity.changepassword.ChangePasswordViewModel_Factory;
import com.alnonia.android.ui.activity.chat.ChatActivity;
import com.alnonia.android.ui.activity.chat.ChatActivity_MembersInjector;
import com.alnonia.android.ui.activity.chat.ChatViewModel;
import com.alnonia.android.ui.activity.chat.ChatViewModel_Factory;
import com.alnonia.android.ui.activity.childaccountsettings.ChildSettingsActivity;
import com.alnonia.android.ui.activity.childaccountsettings.ChildSettingsActivity_MembersInjector;
import com.alnonia.android.ui.activity.childaccountsettings.ChildSettingsViewModel;
import com.alnonia.android.ui.activity.childaccountsettings.ChildSettingsViewModel_Factory;
import com.alnonia.android.ui.activity.childaccountsettings.editchild.EditChildActivity;
import com.alnonia.android.ui.activity.childaccountsettings.editchild.EditChildViewModel;
import com.alnonia.android.ui.activity.childaccountsettings.editchild.EditChildViewModel_Factory;
import com.alnonia.android.ui.activity.chooseuser.ChooseUserActivity;
import com.alnonia.android.ui.activity.chooseuser.ChooseUserViewModel;
import com.alnonia.android.ui.activity.chooseuser.ChooseUserViewModel_Factory;
import com.alnonia.android.ui.activity.devices.DevicesActivity;
import com.alnonia.android.ui.activity.devices.DevicesViewModel;
import com.alnonia.android.ui.activity.devices.DevicesViewModel_Factory;
import com.alnonia.android.ui.activity.devices.details.DeviceDetailsActivity;
import com.alnonia.android.ui.activity.devices.details.DeviceDetailsViewModel;
import com.alnonia.android.ui.activity.devices.details.DeviceDetailsViewModel_Factory;
import com.alnonia.android.ui.activity.faq.FaqActivity;
import com.alnonia.android.ui.activity.faq.FaqViewModel;
import com.alnonia.android.ui.activity.faq.FaqViewModel_Factory;
import com.alnonia.android.ui.activity.faq.detail.FaqDetailActivity;
import com.alnonia.android.ui.activity.faq.detail.FaqDetailViewModel;
import com.alnonia.android.ui.activity.faq.detail.FaqDetailViewModel_Factory;
import com.alnonia.android.ui.activity.home.HomeActivity;
import com.alnonia.android.ui.activity.home.HomeActivity_MembersInjector;
import com.alnonia.android.ui.activity.home.HomeViewModel;
import com.alnonia.android.ui.activity.home.HomeViewModel_Factory;
import com.alnonia.android.ui.activity.landing.LandingActivity;
import com.alnonia.android.ui.activity.landing.LandingViewModel;
import com.alnonia.android.ui.activity.landing.LandingViewModel_Factory;
import com.alnonia.android.ui.activity.login.LoginActivity;
import com.alnonia.android.ui.activity.login.LoginViewModel;
import com.alnonia.android.ui.activity.login.LoginViewModel_Factory;
import com.alnonia.android.ui.activity.myplaces.MyPlacesActivity;
import com.alnonia.android.ui.activity.myplaces.MyPlacesViewModel;
import com.alnonia.android.ui.activity.myplaces.MyPlacesViewModel_Factory;
import com.alnonia.android.ui.activity.myplaces.chooseaddress.ChooseAddressActivity;
import com.alnonia.android.ui.activity.myplaces.chooseaddress.ChooseAddressViewModel;
import com.alnonia.android.ui.activity.myplaces.chooseaddress.ChooseAddressViewModel_Factory;
import com.alnonia.android.ui.activity.myplaces.detail.MyPlaceDetailActivity;
import com.alnonia.android.ui.activity.myplaces.detail.MyPlaceDetailViewModel;
import com.alnonia.android.ui.activity.myplaces.detail.MyPlaceDetailViewModel_Factory;
import com.alnonia.android.ui.activity.newpassword.NewPasswordActivity;
import com.alnonia.android.ui.activity.newpassword.NewPasswordViewModel;
import com.alnonia.android.ui.activity.newpassword.NewPasswordViewModel_Factory;
import com.alnonia.android.ui.activity.newtask.NewTaskActivity;
import com.alnonia.android.ui.activity.newtask.NewTaskViewModel;
import com.alnonia.android.ui.activity.newtask.NewTaskViewModel_Factory;
import com.alnonia.android.ui.activity.notification.NotificationActivity;
import com.alnonia.android.ui.activity.notification.NotificationViewModel;
import com.alnonia.android.ui.activity.notification.NotificationViewModel_Factory;
import com.alnonia.android.ui.activity.notificationsettings.SetNotificationEnterExitActivity;
import com.alnonia.android.ui.activity.notificationsettings.SetNotificationEnterExitViewModel;
import com.alnonia.android.ui.activity.notificationsettings.SetNotificationEnterExitViewModel_Factory;
import com.alnonia.android.ui.activity.notificationsettings.add.AddNotificationActivity;
import com.alnonia.android.ui.activity.notificationsettings.add.AddNotificationViewModel;
import com.alnonia.android.ui.activity.notificationsettings.add.AddNotificationViewModel_Factory;
import com.alnonia.android.ui.activity.profile.ProfileActivity;
import com.alnonia.android.ui.activity.profile.ProfileActivity_MembersInjector;
import com.alnonia.android.ui.activity.profile.ProfileViewModel;
import com.alnonia.android.ui.activity.profile.ProfileViewModel_Factory;
import com.alnonia.android.ui.activity.recoverypassword.RecoveryPasswordActivity;
import com.alnonia.android.ui.activity.recoverypassword.RecoveryPasswordViewModel;
import com.alnonia.android.ui.activity.recoverypassword.RecoveryPasswordViewModel_Factory;
import com.alnonia.android.ui.activity.signup.SignUpActivity;
import com.alnonia.android.ui.activity.signup.SignUpViewModel;
import com.alnonia.android.ui.activity.signup.SignUpViewModel_Factory;
import com.alnonia.android.ui.activity.subscription.SubscriptionActivity;
import com.alnonia.android.ui.activity.subscription.SubscriptionViewModel;
import com.alnonia.android.ui.activity.subscription.SubscriptionViewModel_Factory;
import com.alnonia.android.ui.activity.support.SupportActivity;
import com.alnonia.android.ui.activity.support.SupportActivity_MembersInjector;
import com.alnonia.android.ui.activity.support.SupportViewModel;
import com.alnonia.android.ui.activity.support.SupportViewModel_Factory;
import com.alnonia.android.ui.activity.verification.VerificationActivity;
import com.alnonia.android.ui.activity.verification.VerificationViewModel;
import com.alnonia.android.ui.activity.verification.VerificationViewModel_Factory;
import com.alnonia.android.ui.base.BaseActivity_MembersInjector;
import com.alnonia.android.ui.base.BaseFragment_MembersInjector;
import com.alnonia.android.ui.fragment.history.HistoryFragment;
import com.alnonia.android.ui.fragment.history.HistoryViewModel;
import com.alnonia.android.ui.fragment.history.HistoryViewModel_Factory;
import com.alnonia.android.ui.fragment.location.LocationFragment;
import com.alnonia.android.ui.fragment.location.LocationViewModel;
import com.alnonia.android.ui.fragment.location.LocationViewModel_Factory;
import com.alnonia.android.ui.fragment.records.RecordsFragment;
import com.alnonia.android.ui.fragment.records.RecordsViewModel;
import com.alnonia.android.ui.fragment.records.RecordsViewModel_Factory;
import com.alnonia.android.ui.fragment.tasks.TasksFragment;
import com.alnonia.android.ui.fragment.tasks.TasksViewModel;
import com.alnonia.android.ui.fragment.tasks.TasksViewModel_Factory;
import com.alnonia.android.worker.UpdateTokenWorker;
import com.alnonia.android.worker.UpdateTokenWorker_MembersInjector;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import io.grpc.ManagedChannel;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Unchecked warnings are silenced because both class-keyed maps below cast their typed providers
 * to raw Provider, so that subcomponent factories and ViewModel factories of different types can
 * share a single map value type.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent {
  /**
   * No instances of the outer class exist; builder() is the only way in, and each graph lives
   * inside an AppComponentImpl.
   */
  private DaggerAppComponent() {
  }

  /**
   * Each call returns a new Builder, so two builds produce two independent graphs, each with its
   * own DoubleCheck singletons such as the channel, the database and the ViewModelFactory.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single required input for the graph; the Application must be supplied through
   * application() before build(), or build() throws.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until application() is called; build() checks it rather than relying on a
     * default.
     */
    private Application application;

    @Override
    public Builder application(Application application) {
      // checkNotNull throws on a null argument, so the field never holds null once this method
      // returns; returning the builder lets calls be chained.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws if application() was never called, so a component is never created with a missing
      // Application; calling build() twice returns two separate components over the same
      // Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // The constructor runs initialize right away, so every provider field is already assigned
      // when the component reaches the caller.
      return new AppComponentImpl(application);
    }
  }

  /**
   * Owns every provider in the graph as a field; subcomponents keep a reference to this object and
   * read its fields directly, so all injected targets share the same scoped instances.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Self reference handed to subcomponent factories from inside the anonymous Provider classes
     * in initialize, where the plain keyword this would name the anonymous provider rather than
     * the component.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Kept for sharedPreferenceHelper(), which calls the module method with it directly instead of
     * going through a provider.
     */
    private final Application application;

    /**
     * Wrapped in DoubleCheck in initialize, so the database is created on first use and then
     * reused; the LocalDataManager provider is built on top of it.
     */
    private Provider<AlnoNiaDatabase> provideAppDatabaseProvider;

    /**
     * This field and the ones down to the worker entry each return a new subcomponent factory on
     * every get(); they carry no graph dependencies, so initialize can assign them before anything
     * else.
     */
    private Provider<ChooseUserActivitySubcomponent.Factory> chooseUserActivitySubcomponentFactoryProvider;

    private Provider<LandingActivitySubcomponent.Factory> landingActivitySubcomponentFactoryProvider;

    private Provider<SignUpActivitySubcomponent.Factory> signUpActivitySubcomponentFactoryProvider;

    private Provider<VerificationActivitySubcomponent.Factory> verificationActivitySubcomponentFactoryProvider;

    private Provider<AddChildActivitySubcomponent.Factory> addChildActivitySubcomponentFactoryProvider;

    private Provider<NewPasswordActivitySubcomponent.Factory> newPasswordActivitySubcomponentFactoryProvider;

    private Provider<LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

    private Provider<RecoveryPasswordActivitySubcomponent.Factory> recoveryPasswordActivitySubcomponentFactoryProvider;

    private Provider<ChangePasswordActivitySubcomponent.Factory> changePasswordActivitySubcomponentFactoryProvider;

    private Provider<HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

    private Provider<DevicesActivitySubcomponent.Factory> devicesActivitySubcomponentFactoryProvider;

    private Provider<DeviceDetailsActivitySubcomponent.Factory> deviceDetailsActivitySubcomponentFactoryProvider;

    private Provider<ChildSettingsActivitySubcomponent.Factory> childSettingsActivitySubcomponentFactoryProvider;

    private Provider<MyPlacesActivitySubcomponent.Factory> myPlacesActivitySubcomponentFactoryProvider;

    private Provider<MyPlaceDetailActivitySubcomponent.Factory> myPlaceDetailActivitySubcomponentFactoryProvider;

    private Provider<ChooseAddressActivitySubcomponent.Factory> chooseAddressActivitySubcomponentFactoryProvider;

    private Provider<EditChildActivitySubcomponent.Factory> editChildActivitySubcomponentFactoryProvider;

    private Provider<AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;

    private Provider<NewTaskActivitySubcomponent.Factory> newTaskActivitySubcomponentFactoryProvider;

    private Provider<SupportActivitySubcomponent.Factory> supportActivitySubcomponentFactoryProvider;

    private Provider<SetNotificationEnterExitActivitySubcomponent.Factory> setNotificationEnterExitActivitySubcomponentFactoryProvider;

    private Provider<AddNotificationActivitySubcomponent.Factory> addNotificationActivitySubcomponentFactoryProvider;

    private Provider<ChatActivitySubcomponent.Factory> chatActivitySubcomponentFactoryProvider;

    private Provider<FaqActivitySubcomponent.Factory> faqActivitySubcomponentFactoryProvider;

    private Provider<FaqDetailActivitySubcomponent.Factory> faqDetailActivitySubcomponentFactoryProvider;

    private Provider<SubscriptionActivitySubcomponent.Factory> subscriptionActivitySubcomponentFactoryProvider;

    private Provider<ProfileActivitySubcomponent.Factory> profileActivitySubcomponentFactoryProvider;

    private Provider<NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;

    /**
     * The four fragment entries below use the same scheme as the activity ones, but their
     * subcomponents inject through the base fragment members injector instead of the base activity
     * one.
     */
    private Provider<HistoryFragmentSubcomponent.Factory> historyFragmentSubcomponentFactoryProvider;

    private Provider<LocationFragmentSubcomponent.Factory> locationFragmentSubcomponentFactoryProvider;

    private Provider<RecordsFragmentSubcomponent.Factory> recordsFragmentSubcomponentFactoryProvider;

    private Provider<TasksFragmentSubcomponent.Factory> tasksFragmentSubcomponentFactoryProvider;

    /**
     * Subcomponent factory for the messaging service; its subcomponent's inject sets no members.
     */
    private Provider<FirebaseMessagingServiceParentSubcomponent.Factory> firebaseMessagingServiceParentSubcomponentFactoryProvider;

    /**
     * Subcomponent factory for UpdateTokenWorker; the worker injector built for the application
     * uses the same class map that holds this entry.
     */
    private Provider<UpdateTokenWorkerSubcomponent.Factory> updateTokenWorkerSubcomponentFactoryProvider;

    /**
     * Scoped provider of the coroutine gRPC stub, built from the shared ManagedChannel; most
     * ViewModels, four activities' injection paths, the fragments and the worker all receive this
     * single stub.
     */
    private Provider<ApiServiceGrpcKt.ApiServiceCoroutineStub> provideApiServiceProvider;

    /**
     * Scoped provider of the Retrofit-based client; only the AddChild, EditChild and Profile
     * ViewModels take it as a dependency.
     */
    private Provider<AlnoNiaApi> getApiClientProvider;

    /**
     * Scoped provider over the single database, so every consumer sees the same LocalDataManager.
     */
    private Provider<LocalDataManager> provideLocalDataManagerProvider;

    /**
     * This field and the ViewModel provider fields after it are not wrapped in DoubleCheck, so
     * each get() builds a new ViewModel from the shared scoped dependencies.
     */
    private Provider<AddChildViewModel> addChildViewModelProvider;

    private Provider<ChatViewModel> chatViewModelProvider;

    private Provider<ChildSettingsViewModel> childSettingsViewModelProvider;

    private Provider<ChooseUserViewModel> chooseUserViewModelProvider;

    private Provider<FaqViewModel> faqViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MyPlacesViewModel> myPlacesViewModelProvider;

    private Provider<NewPasswordViewModel> newPasswordViewModelProvider;

    private Provider<RecoveryPasswordViewModel> recoveryPasswordViewModelProvider;

    private Provider<SetNotificationEnterExitViewModel> setNotificationEnterExitViewModelProvider;

    private Provider<AddNotificationViewModel> addNotificationViewModelProvider;

    private Provider<SignUpViewModel> signUpViewModelProvider;

    private Provider<SubscriptionViewModel> subscriptionViewModelProvider;

    private Provider<SupportViewModel> supportViewModelProvider;

    private Provider<VerificationViewModel> verificationViewModelProvider;

    private Provider<HistoryViewModel> historyViewModelProvider;

    private Provider<LocationViewModel> locationViewModelProvider;

    private Provider<RecordsViewModel> recordsViewModelProvider;

    private Provider<TasksViewModel> tasksViewModelProvider;

    private Provider<EditChildViewModel> editChildViewModelProvider;

    private Provider<ChooseAddressViewModel> chooseAddressViewModelProvider;

    private Provider<MyPlaceDetailViewModel> myPlaceDetailViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<NotificationViewModel> notificationViewModelProvider;

    private Provider<NewTaskViewModel> newTaskViewModelProvider;

    /**
     * Provider of a map from ViewModel class to that ViewModel's provider, 32 entries; storing
     * providers rather than instances lets the ViewModelFactory build a ViewModel only when one is
     * requested.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Scoped, so every activity and fragment injected through this component receives the same
     * ViewModelFactory, which in turn reads the single ViewModel map.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Always returns the Application given to the builder; it is the root dependency for the
     * channel, OkHttp, the database, preferences and many ViewModels.
     */
    private Provider<Application> applicationProvider;

    /**
     * Scoped, so one ManagedChannel serves the whole app; the api service stub is the only
     * consumer wired here.
     */
    private Provider<ManagedChannel> provideChannelProvider;

    /**
     * Scoped OkHttpClient built from the Application; Retrofit is its only consumer in this graph.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Scoped Retrofit instance; besides feeding the api client, it is injected directly into
     * AddChildActivity.
     */
    private Provider<Retrofit> provideRetrofitInstanceProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() calls the module method again; whether that yields
     * a new helper depends on the module, not on this component.
     */
    private Provider<SharedPreferenceHelper> provideSharedPreferenceHelperProvider;

    /**
     * Only entry point for a component instance; the Builder has already rejected a null
     * Application.
     */
    private AppComponentImpl(Application applicationParam) {
      // The field is set before initialize so that any later sharedPreferenceHelper() call sees a
      // non-null Application.
      this.application = applicationParam;
      // Runs once per component; no provider field is reassigned after this call.
      initialize(applicationParam);
    }

    /**
     * Builds a new immutable map on every call, 34 entries from concrete target class to
     * subcomponent factory provider. For example, injecting a HomeActivity finds the HomeActivity
     * key, get() yields a new HomeActivitySubcomponentFactory, create() returns a subcomponent,
     * and its inject sets the activity's fields.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The expected size of 34 matches the number of put calls; Guava's build() throws on a
      // repeated key, so each class may appear once, and a new injectable target needs both a
      // provider field and an entry here.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(34).put(ChooseUserActivity.class, (Provider) chooseUserActivitySubcomponentFactoryProvider).put(LandingActivity.class, (Provider) landingActivitySubcomponentFactoryProvider).put(SignUpActivity.class, (Provider) signUpActivitySubcomponentFactoryProvider).put(VerificationActivity.class, (Provider) verificationActivitySubcomponentFactoryProvider).put(AddChildActivity.class, (Provider) addChildActivitySubcomponentFactoryProvider).put(NewPasswordActivity.class, (Provider) newPasswordActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(RecoveryPasswordActivity.class, (Provider) recoveryPasswordActivitySubcomponentFactoryProvider).put(ChangePasswordActivity.class, (Provider) changePasswordActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider).put(DevicesActivity.class, (Provider) devicesActivitySubcomponentFactoryProvider).put(DeviceDetailsActivity.class, (Provider) deviceDetailsActivitySubcomponentFactoryProvider).put(ChildSettingsActivity.class, (Provider) childSettingsActivitySubcomponentFactoryProvider).put(MyPlacesActivity.class, (Provider) myPlacesActivitySubcomponentFactoryProvider).put(MyPlaceDetailActivity.class, (Provider) myPlaceDetailActivitySubcomponentFactoryProvider).put(ChooseAddressActivity.class, (Provider) chooseAddressActivitySubcomponentFactoryProvider).put(EditChildActivity.class, (Provider) editChildActivitySubcomponentFactoryProvider).put(AboutActivity.class, (Provider) aboutActivitySubcomponentFactoryProvider).put(NewTaskActivity.class, (Provider) newTaskActivitySubcomponentFactoryProvider).put(SupportActivity.class, (Provider) supportActivitySubcomponentFactoryProvider).put(SetNotificationEnterExitActivity.class, (Provider) setNotificationEnterExitActivitySubcomponentFactoryProvider).put(AddNotificationActivity.class, (Provider) addNotificationActivitySubcomponentFactoryProvider).put(ChatActivity.class, (Provider) chatActivitySubcomponentFactoryProvider).put(FaqActivity.class, (Provider) faqActivitySubcomponentFactoryProvider).put(FaqDetailActivity.class, (Provider) faqDetailActivitySubcomponentFactoryProvider).put(SubscriptionActivity.class, (Provider) subscriptionActivitySubcomponentFactoryProvider).put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider).put(NotificationActivity.class, (Provider) notificationActivitySubcomponentFactoryProvider).put(HistoryFragment.class, (Provider) historyFragmentSubcomponentFactoryProvider).put(LocationFragment.class, (Provider) locationFragmentSubcomponentFactoryProvider).put(RecordsFragment.class, (Provider) recordsFragmentSubcomponentFactoryProvider).put(TasksFragment.class, (Provider) tasksFragmentSubcomponentFactoryProvider).put(FirebaseMessagingServiceParent.class, (Provider) firebaseMessagingServiceParentSubcomponentFactoryProvider).put(UpdateTokenWorker.class, (Provider) updateTokenWorkerSubcomponentFactoryProvider).build();
    }

    /**
     * Wraps the class map with an empty string-keyed map, so lookups rely only on the exact class
     * keys; each call builds a fresh map and a fresh injector.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Receives the same 34-entry class map as the Object injector, so a worker is matched by its
     * own class key, such as UpdateTokenWorker, and the string-keyed map is again empty.
     */
    private DispatchingAndroidInjector<ListenableWorker> dispatchingAndroidInjectorOfListenableWorker(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Calls the preference module method directly on every use instead of going through
     * provideSharedPreferenceHelperProvider; activities that need a helper get whatever that call
     * returns at injection time.
     */
    private SharedPreferenceHelper sharedPreferenceHelper() {
      return AppModule_ProvideSharedPreferenceHelperFactory.provideSharedPreferenceHelper(application);
    }

    /**
     * Order of assignment matters: each create call receives the provider objects held in the
     * fields at that moment, so a field that is still null when passed would be captured as null
     * and fail on a later get().
     */
    private void initialize(final Application applicationParam) {
      // Each get() builds a new factory holding the component; nothing is cached, which is cheap
      // because the factory stores only that reference.
      this.chooseUserActivitySubcomponentFactoryProvider = new Provider<ChooseUserActivitySubcomponent.Factory>() {
        @Override
        public ChooseUserActivitySubcomponent.Factory get() {
          // appComponentImpl is used because inside this anonymous class the keyword this refers
          // to the Provider, not to the component.
          return new ChooseUserActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Same pattern as the ChooseUser provider: a fresh factory per lookup, pointing back at this
      // component.
      this.landingActivitySubcomponentFactoryProvider = new Provider<LandingActivitySubcomponent.Factory>() {
        @Override
        public LandingActivitySubcomponent.Factory get() {
          return new LandingActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.signUpActivitySubcomponentFactoryProvider = new Provider<SignUpActivitySubcomponent.Factory>() {
        @Override
        public SignUpActivitySubcomponent.Factory get() {
          return new SignUpActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.verificationActivitySubcomponentFactoryProvider = new Provider<VerificationActivitySubcomponent.Factory>() {
        @Override
        public VerificationActivitySubcomponent.Factory get() {
          return new VerificationActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.addChildActivitySubcomponentFactoryProvider = new Provider<AddChildActivitySubcomponent.Factory>() {
        @Override
        public AddChildActivitySubcomponent.Factory get() {
          return new AddChildActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.newPasswordActivitySubcomponentFactoryProvider = new Provider<NewPasswordActivitySubcomponent.Factory>() {
        @Override
        public NewPasswordActivitySubcomponent.Factory get() {
          return new NewPasswordActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.loginActivitySubcomponentFactoryProvider = new Provider<LoginActivitySubcomponent.Factory>() {
        @Override
        public LoginActivitySubcomponent.Factory get() {
          return new LoginActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.recoveryPasswordActivitySubcomponentFactoryProvider = new Provider<RecoveryPasswordActivitySubcomponent.Factory>() {
        @Override
        public RecoveryPasswordActivitySubcomponent.Factory get() {
          return new RecoveryPasswordActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.changePasswordActivitySubcomponentFactoryProvider = new Provider<ChangePasswordActivitySubcomponent.Factory>() {
        @Override
        public ChangePasswordActivitySubcomponent.Factory get() {
          return new ChangePasswordActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // HomeActivity's factory provider; its subcomponent sets four fields rather than just the
      // ViewModelFactory.
      this.homeActivitySubcomponentFactoryProvider = new Provider<HomeActivitySubcomponent.Factory>() {
        @Override
        public HomeActivitySubcomponent.Factory get() {
          return new HomeActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.devicesActivitySubcomponentFactoryProvider = new Provider<DevicesActivitySubcomponent.Factory>() {
        @Override
        public DevicesActivitySubcomponent.Factory get() {
          return new DevicesActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.deviceDetailsActivitySubcomponentFactoryProvider = new Provider<DeviceDetailsActivitySubcomponent.Factory>() {
        @Override
        public DeviceDetailsActivitySubcomponent.Factory get() {
          return new DeviceDetailsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.childSettingsActivitySubcomponentFactoryProvider = new Provider<ChildSettingsActivitySubcomponent.Factory>() {
        @Override
        public ChildSettingsActivitySubcomponent.Factory get() {
          return new ChildSettingsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.myPlacesActivitySubcomponentFactoryProvider = new Provider<MyPlacesActivitySubcomponent.Factory>() {
        @Override
        public MyPlacesActivitySubcomponent.Factory get() {
          return new MyPlacesActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.myPlaceDetailActivitySubcomponentFactoryProvider = new Provider<MyPlaceDetailActivitySubcomponent.Factory>() {
        @Override
        public MyPlaceDetailActivitySubcomponent.Factory get() {
          return new MyPlaceDetailActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.chooseAddressActivitySubcomponentFactoryProvider = new Provider<ChooseAddressActivitySubcomponent.Factory>() {
        @Override
        public ChooseAddressActivitySubcomponent.Factory get() {
          return new ChooseAddressActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.editChildActivitySubcomponentFactoryProvider = new Provider<EditChildActivitySubcomponent.Factory>() {
        @Override
        public EditChildActivitySubcomponent.Factory get() {
          return new EditChildActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.aboutActivitySubcomponentFactoryProvider = new Provider<AboutActivitySubcomponent.Factory>() {
        @Override
        public AboutActivitySubcomponent.Factory get() {
          return new AboutActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.newTaskActivitySubcomponentFactoryProvider = new Provider<NewTaskActivitySubcomponent.Factory>() {
        @Override
        public NewTaskActivitySubcomponent.Factory get() {
          return new NewTaskActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.supportActivitySubcomponentFactoryProvider = new Provider<SupportActivitySubcomponent.Factory>() {
        @Override
        public SupportActivitySubcomponent.Factory get() {
          return new SupportActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.setNotificationEnterExitActivitySubcomponentFactoryProvider = new Provider<SetNotificationEnterExitActivitySubcomponent.Factory>() {
        @Override
        public SetNotificationEnterExitActivitySubcomponent.Factory get() {
          return new SetNotificationEnterExitActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.addNotificationActivitySubcomponentFactoryProvider = new Provider<AddNotificationActivitySubcomponent.Factory>() {
        @Override
        public AddNotificationActivitySubcomponent.Factory get() {
          return new AddNotificationActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.chatActivitySubcomponentFactoryProvider = new Provider<ChatActivitySubcomponent.Factory>() {
        @Override
        public ChatActivitySubcomponent.Factory get() {
          return new ChatActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.faqActivitySubcomponentFactoryProvider = new Provider<FaqActivitySubcomponent.Factory>() {
        @Override
        public FaqActivitySubcomponent.Factory get() {
          return new FaqActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.faqDetailActivitySubcomponentFactoryProvider = new Provider<FaqDetailActivitySubcomponent.Factory>() {
        @Override
        public FaqDetailActivitySubcomponent.Factory get() {
          return new FaqDetailActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.subscriptionActivitySubcomponentFactoryProvider = new Provider<SubscriptionActivitySubcomponent.Factory>() {
        @Override
        public SubscriptionActivitySubcomponent.Factory get() {
          return new SubscriptionActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.profileActivitySubcomponentFactoryProvider = new Provider<ProfileActivitySubcomponent.Factory>() {
        @Override
        public ProfileActivitySubcomponent.Factory get() {
          return new ProfileActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.notificationActivitySubcomponentFactoryProvider = new Provider<NotificationActivitySubcomponent.Factory>() {
        @Override
        public NotificationActivitySubcomponent.Factory get() {
          return new NotificationActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Fragment factory providers start here; the fragments' subcomponents inject the
      // ViewModelFactory and the api stub.
      this.historyFragmentSubcomponentFactoryProvider = new Provider<HistoryFragmentSubcomponent.Factory>() {
        @Override
        public HistoryFragmentSubcomponent.Factory get() {
          return new HistoryFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.locationFragmentSubcomponentFactoryProvider = new Provider<LocationFragmentSubcomponent.Factory>() {
        @Override
        public LocationFragmentSubcomponent.Factory get() {
          return new LocationFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.recordsFragmentSubcomponentFactoryProvider = new Provider<RecordsFragmentSubcomponent.Factory>() {
        @Override
        public RecordsFragmentSubcomponent.Factory get() {
          return new RecordsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.tasksFragmentSubcomponentFactoryProvider = new Provider<TasksFragmentSubcomponent.Factory>() {
        @Override
        public TasksFragmentSubcomponent.Factory get() {
          return new TasksFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.firebaseMessagingServiceParentSubcomponentFactoryProvider = new Provider<FirebaseMessagingServiceParentSubcomponent.Factory>() {
        @Override
        public FirebaseMessagingServiceParentSubcomponent.Factory get() {
          return new FirebaseMessagingServiceParentSubcomponentFactory(appComponentImpl);
        }
      };
      // Last subcomponent provider; after this point the fields being assigned depend on one
      // another and must follow their dependencies.
      this.updateTokenWorkerSubcomponentFactoryProvider = new Provider<UpdateTokenWorkerSubcomponent.Factory>() {
        @Override
        public UpdateTokenWorkerSubcomponent.Factory get() {
          return new UpdateTokenWorkerSubcomponentFactory(appComponentImpl);
        }
      };
      // Assigned first among graph providers because the channel, OkHttp, database and preference
      // providers all take it as an argument.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // Scoped, so the channel is created on the first get() and reused; the api service below
      // captures this wrapped provider.
      this.provideChannelProvider = DoubleCheck.provider(NetworkModule_ProvideChannelFactory.create(applicationProvider));
      // Chain so far: Application to ManagedChannel to stub; the stub is scoped too, so every
      // consumer shares one instance over one channel.
      this.provideApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideApiServiceFactory.create(provideChannelProvider));
      // Independent HTTP branch: OkHttp is built from the Application, not from the gRPC channel.
      this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(applicationProvider));
      // Retrofit is built on the scoped OkHttp client, so both share the client's single instance.
      this.provideRetrofitInstanceProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitInstanceFactory.create(provideOkHttpClientProvider));
      // Chain Application to OkHttp to Retrofit to api client; all three steps are scoped, so each
      // is created once.
      this.getApiClientProvider = DoubleCheck.provider(NetworkModule_GetApiClientFactory.create(provideRetrofitInstanceProvider));
      // Scoped database built from the Application; it must exist before the LocalDataManager
      // provider on the next line captures it.
      this.provideAppDatabaseProvider = DoubleCheck.provider(AppModule_ProvideAppDatabaseFactory.create(applicationProvider));
      // Every ViewModel that lists provideLocalDataManagerProvider receives this one scoped
      // manager.
      this.provideLocalDataManagerProvider = DoubleCheck.provider(AppModule_ProvideLocalDataManagerFactory.create(provideAppDatabaseProvider));
      // Arguments go in the factory's parameter order: stub, api client, Application,
      // LocalDataManager; the provider is unscoped, so each get() yields a new AddChildViewModel.
      this.addChildViewModelProvider = AddChildViewModel_Factory.create(provideApiServiceProvider, getApiClientProvider, applicationProvider, provideLocalDataManagerProvider);
      // Assigned here because the chat provider on the next line is the first to need it; moving
      // this line below that one would hand the chat factory a null provider.
      this.provideSharedPreferenceHelperProvider = AppModule_ProvideSharedPreferenceHelperFactory.create(applicationProvider);
      // Chat takes four providers in the order stub, LocalDataManager, preferences, Application.
      this.chatViewModelProvider = ChatViewModel_Factory.create(provideApiServiceProvider, provideLocalDataManagerProvider, provideSharedPreferenceHelperProvider, applicationProvider);
      // Parameter order for this factory is LocalDataManager, Application, stub, differing from
      // the order other ViewModel factories use.
      this.childSettingsViewModelProvider = ChildSettingsViewModel_Factory.create(provideLocalDataManagerProvider, applicationProvider, provideApiServiceProvider);
      // Depends only on the stub, the smallest ViewModel wiring besides the no-argument factories
      // used in the map below.
      this.chooseUserViewModelProvider = ChooseUserViewModel_Factory.create(provideApiServiceProvider);
      // Order: Application, stub, LocalDataManager.
      this.faqViewModelProvider = FaqViewModel_Factory.create(applicationProvider, provideApiServiceProvider, provideLocalDataManagerProvider);
      // Home takes Application, stub, preferences and LocalDataManager, so all four shared
      // providers must already be assigned.
      this.homeViewModelProvider = HomeViewModel_Factory.create(applicationProvider, provideApiServiceProvider, provideSharedPreferenceHelperProvider, provideLocalDataManagerProvider);
      // Login wires the stub, preferences, LocalDataManager and Application in that order.
      this.loginViewModelProvider = LoginViewModel_Factory.create(provideApiServiceProvider, provideSharedPreferenceHelperProvider, provideLocalDataManagerProvider, applicationProvider);
      // Order: stub, LocalDataManager, Application.
      this.myPlacesViewModelProvider = MyPlacesViewModel_Factory.create(provideApiServiceProvider, provideLocalDataManagerProvider, applicationProvider);
      // Like ChooseUser, only the stub is needed.
      this.newPasswordViewModelProvider = NewPasswordViewModel_Factory.create(provideApiServiceProvider);
      // Stub and Application only; no local storage or preference access is wired in.
      this.recoveryPasswordViewModelProvider = RecoveryPasswordViewModel_Factory.create(provideApiServiceProvider, applicationProvider);
      // This factory and the AddNotification one on the next line share the parameter order
      // LocalDataManager, stub, Application.
      this.setNotificationEnterExitViewModelProvider = SetNotificationEnterExitViewModel_Factory.create(provideLocalDataManagerProvider, provideApiServiceProvider, applicationProvider);
      this.addNotificationViewModelProvider = AddNotificationViewModel_Factory.create(provideLocalDataManagerProvider, provideApiServiceProvider, applicationProvider);
      // SignUp is wired with preferences as well as local storage, four providers in all.
      this.signUpViewModelProvider = SignUpViewModel_Factory.create(provideApiServiceProvider, provideLocalDataManagerProvider, provideSharedPreferenceHelperProvider, applicationProvider);
      // Stub and preferences, with no Application argument.
      this.subscriptionViewModelProvider = SubscriptionViewModel_Factory.create(provideApiServiceProvider, provideSharedPreferenceHelperProvider);
      // Support takes four providers: stub, LocalDataManager, preferences, Application.
      this.supportViewModelProvider = SupportViewModel_Factory.create(provideApiServiceProvider, provideLocalDataManagerProvider, provideSharedPreferenceHelperProvider, applicationProvider);
      // Same two dependencies as RecoveryPassword: stub and Application.
      this.verificationViewModelProvider = VerificationViewModel_Factory.create(provideApiServiceProvider, applicationProvider);
      // History takes Application first, then the stub and the LocalDataManager.
      this.historyViewModelProvider = HistoryViewModel_Factory.create(applicationProvider, provideApiServiceProvider, provideLocalDataManagerProvider);
      // Location takes LocalDataManager, stub, preferences and Application.
      this.locationViewModelProvider = LocationViewModel_Factory.create(provideLocalDataManagerProvider, provideApiServiceProvider, provideSharedPreferenceHelperProvider, applicationProvider);
      // Records takes Application, stub, preferences and LocalDataManager.
      this.recordsViewModelProvider = RecordsViewModel_Factory.create(applicationProvider, provideApiServiceProvider, provideSharedPreferenceHelperProvider, provideLocalDataManagerProvider);
      // Tasks takes LocalDataManager, Application, stub and preferences.
      this.tasksViewModelProvider = TasksViewModel_Factory.create(provideLocalDataManagerProvider, applicationProvider, provideApiServiceProvider, provideSharedPreferenceHelperProvider);
      // Shares AddChild's dependency list and order, including the Retrofit-based api client.
      this.editChildViewModelProvider = EditChildViewModel_Factory.create(provideApiServiceProvider, getApiClientProvider, applicationProvider, provideLocalDataManagerProvider);
      // Stub and Application only.
      this.chooseAddressViewModelProvider = ChooseAddressViewModel_Factory.create(provideApiServiceProvider, applicationProvider);
      // Same order as MyPlaces: stub, LocalDataManager, Application.
      this.myPlaceDetailViewModelProvider = MyPlaceDetailViewModel_Factory.create(provideApiServiceProvider, provideLocalDataManagerProvider, applicationProvider);
      // Profile takes five providers, the most of any ViewModel here: stub, api client,
      // LocalDataManager, preferences, Application.
      this.profileViewModelProvider = ProfileViewModel_Factory.create(provideApiServiceProvider, getApiClientProvider, provideLocalDataManagerProvider, provideSharedPreferenceHelperProvider, applicationProvider);
      // Order: LocalDataManager, stub, Application.
      this.notificationViewModelProvider = NotificationViewModel_Factory.create(provideLocalDataManagerProvider, provideApiServiceProvider, applicationProvider);
      // Order: LocalDataManager, Application, stub.
      this.newTaskViewModelProvider = NewTaskViewModel_Factory.create(provideLocalDataManagerProvider, applicationProvider, provideApiServiceProvider);
      // Every ViewModel provider field must be assigned before this line because the map captures
      // the field values now. Six entries (About, ChangePassword, Devices, FaqDetail, Landing,
      // DeviceDetails) use no-argument factories created inline instead of fields, and the builder
      // is sized for the 32 puts.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(32).put(AboutViewModel.class, (Provider) AboutViewModel_Factory.create()).put(AddChildViewModel.class, (Provider) addChildViewModelProvider).put(ChangePasswordViewModel.class, (Provider) ChangePasswordViewModel_Factory.create()).put(ChatViewModel.class, (Provider) chatViewModelProvider).put(ChildSettingsViewModel.class, (Provider) childSettingsViewModelProvider).put(ChooseUserViewModel.class, (Provider) chooseUserViewModelProvider).put(DevicesViewModel.class, (Provider) DevicesViewModel_Factory.create()).put(FaqViewModel.class, (Provider) faqViewModelProvider).put(FaqDetailViewModel.class, (Provider) FaqDetailViewModel_Factory.create()).put(HomeViewModel.class, (Provider) homeViewModelProvider).put(LandingViewModel.class, (Provider) LandingViewModel_Factory.create()).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(MyPlacesViewModel.class, (Provider) myPlacesViewModelProvider).put(NewPasswordViewModel.class, (Provider) newPasswordViewModelProvider).put(RecoveryPasswordViewModel.class, (Provider) recoveryPasswordViewModelProvider).put(SetNotificationEnterExitViewModel.class, (Provider) setNotificationEnterExitViewModelProvider).put(AddNotificationViewModel.class, (Provider) addNotificationViewModelProvider).put(SignUpViewModel.class, (Provider) signUpViewModelProvider).put(SubscriptionViewModel.class, (Provider) subscriptionViewModelProvider).put(SupportViewModel.class, (Provider) supportViewModelProvider).put(VerificationViewModel.class, (Provider) verificationViewModelProvider).put(HistoryViewModel.class, (Provider) historyViewModelProvider).put(LocationViewModel.class, (Provider) locationViewModelProvider).put(RecordsViewModel.class, (Provider) recordsViewModelProvider).put(TasksViewModel.class, (Provider) tasksViewModelProvider).put(EditChildViewModel.class, (Provider) editChildViewModelProvider).put(DeviceDetailsViewModel.class, (Provider) DeviceDetailsViewModel_Factory.create()).put(ChooseAddressViewModel.class, (Provider) chooseAddressViewModelProvider).put(MyPlaceDetailViewModel.class, (Provider) myPlaceDetailViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(NotificationViewModel.class, (Provider) notificationViewModelProvider).put(NewTaskViewModel.class, (Provider) newTaskViewModelProvider).build();
      // Wrapped in DoubleCheck last, after the map provider it depends on; the first activity or
      // fragment injection creates the factory and later ones reuse it.
      this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }

    /**
     * Overload for a plain DaggerApplication: sets only the general android injector, with no
     * worker injector.
     */
    @Override
    public void inject(DaggerApplication arg0) {
      // Delegates so that the returned instance can be ignored by this void entry.
      injectDaggerApplication(arg0);
    }

    /**
     * Entry used for AlnoNiaApplication. Unlike the DaggerApplication overload, it also sets the
     * worker injector.
     */
    @Override
    public void inject(AlnoNiaApplication arg0) {
      injectAlnoNiaApplication(arg0);
    }

    /**
     * Builds a new dispatching injector, and with it a new 34-entry map, on every call.
     */
    private DaggerApplication injectDaggerApplication(DaggerApplication instance) {
      // Sets the injector that activities, fragments and the service use to find their
      // subcomponent by class.
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * Sets the general injector first and then the worker injector; each call to either helper
     * builds its own copy of the class map, so two maps are built per application injection.
     */
    private AlnoNiaApplication injectAlnoNiaApplication(AlnoNiaApplication instance) {
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The worker injector is built from the same class map as the general one, with its type
      // parameter narrowed to ListenableWorker.
      AlnoNiaApplication_MembersInjector.injectWorkerInjector(instance, dispatchingAndroidInjectorOfListenableWorker());
      return instance;
    }

    /**
     * Creates a ChooseUser subcomponent for one activity instance; a new factory is created per
     * lookup by the provider in initialize.
     */
    private static final class ChooseUserActivitySubcomponentFactory implements ChooseUserActivitySubcomponent.Factory {
      /**
       * Back-reference used by the subcomponent to read the shared provider fields.
       */
      private final AppComponentImpl appComponentImpl;

      private ChooseUserActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ChooseUserActivitySubcomponent create(ChooseUserActivity arg0) {
        // Rejects a null activity with an exception before any subcomponent is built.
        Preconditions.checkNotNull(arg0);
        // The subcomponent receives the activity but only keeps the component reference.
        return new ChooseUserActivitySubcomponentImpl(appComponentImpl, arg0);
      }
    }

    /**
     * Factory for Landing; the resulting subcomponent sets only the ViewModelFactory.
     */
    private static final class LandingActivitySubcomponentFactory implements LandingActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private LandingActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public LandingActivitySubcomponent create(LandingActivity arg0) {
        // Null activities fail here, matching every other factory in this component.
        Preconditions.checkNotNull(arg0);
        return new LandingActivitySubcomponentImpl(appComponentImpl, arg0);
      }
    }

    /**
     * Factory for SignUp; same null check and construction as the other activity factories.
     */
    private static final class SignUpActivitySubcomponentFactory implements SignUpActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private SignUpActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public SignUpActivitySubcomponent create(SignUpActivity arg0) {
        Preconditions.checkNotNull(arg0);
        return new SignUpActivitySubcomponentImpl(appComponentImpl, arg0);
      }
    }

    /**
     * Factory for Verification; produces a subcomponent that sets only the ViewModelFactory.
     */
    private static final class VerificationActivitySubcomponentFactory implements VerificationActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private VerificationActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public VerificationActivitySubcomponent create(VerificationActivity arg0) {
        Preconditions.checkNotNull(arg0);
        return new VerificationActivitySubcomponentImpl(appComponentImpl, arg0);
      }
    }

    /**
     * Factory for AddChild, whose subcomponent sets the most activity fields: ViewModelFactory,
     * stub, Retrofit and preferences.
     */
    private static final class AddChildActivitySubcomponentFactory implements AddChildActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private AddChildActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public AddChildActivitySubcomponent create(AddChildActivity arg0) {
        // A null AddChildActivity throws here, so the subcomponent never sees null.
        Preconditions.checkNotNull(arg0);
        return new AddChildActivitySubcomponentImpl(appComponentImpl, arg0);
      }
    }

    /**
     * Factory for NewPassword; its subcomponent sets only the ViewModelFactory.
     */
    private static final class NewPasswordActivitySubcomponentFactory implements NewPasswordActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private NewPasswordActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public NewPasswordActivitySubcomponent create(NewPasswordActivity arg0) {
        Preconditions.checkNotNull(arg0);
        return new NewPasswordActivitySubcomponentImpl(appComponentImpl, arg0);
      }
    }

    /**
     * Factory for Login; the subcomponent's inject touches only the base activity field.
     */
    private static final class LoginActivitySubcomponentFactory implements LoginActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private LoginActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public LoginActivitySubcomponent create(LoginActivity arg0) {
        Preconditions.checkNotNull(arg0);
        return new LoginActivitySubcomponentImpl(appComponentImpl, arg0);
      }
    }

    /**
     * Factory for RecoveryPassword; builds a subcomponent that sets only the ViewModelFactory.
     */
    private static final class RecoveryPasswordActivitySubcomponentFactory implements RecoveryPasswordActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private RecoveryPasswordActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public RecoveryPasswordActivitySubcomponent create(RecoveryPasswordActivity arg0) {
        Preconditions.checkNotNull(arg0);
        return new RecoveryPasswordActivitySubcomponentImpl(appComponentImpl, arg0);
      }
    }

    /**
     * Factory for ChangePassword, whose ViewModel uses a no-argument factory in the ViewModel map.
     */
    private static final class ChangePasswordActivitySubcomponentFactory implements ChangePasswordActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private ChangePasswordActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ChangePasswordActivitySubcomponent create(ChangePasswordActivity arg0) {
        Preconditions.checkNotNull(arg0);
        return new ChangePasswordActivitySubcomponentImpl(appComponentImpl, arg0);
      }
    }

    /**
     * Factory for Home; its subcomponent adds the stub, LocalDataManager and preferences after the
     * ViewModelFactory.
     */
    private static final class HomeActivitySubcomponentFactory implements HomeActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private HomeActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public HomeActivitySubcomponent create(HomeActivity arg0) {
        // A null HomeActivity throws before a subcomponent is created.
        Preconditions.checkNotNull(arg0);
        return new HomeActivitySubcomponentImpl(appComponentImpl, arg0);
      }
    }

    /**
     * Factory for Devices; the matching ViewModel needs no dependencies.
     */
    private static final class DevicesActivitySubcomponentFactory implements DevicesActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private DevicesActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public DevicesActivitySubcomponent create(DevicesActivity arg0) {
        Preconditions.checkNotNull(arg0);
        return new DevicesActivitySubcomponentImpl(appComponentImpl, arg0);
      }
    }

    /**
     * Factory for DeviceDetails; only the ViewModelFactory is injected.
     */
    private static final class DeviceDetailsActivitySubcomponentFactory implements DeviceDetailsActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private DeviceDetailsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public DeviceDetailsActivitySubcomponent create(DeviceDetailsActivity arg0) {
        Preconditions.checkNotNull(arg0);
        return new DeviceDetailsActivitySubcomponentImpl(appComponentImpl, arg0);
      }
    }

    /**
     * Factory for ChildSettings, whose subcomponent also sets the LocalDataManager.
     */
    private static final class ChildSettingsActivitySubcomponentFactory implements ChildSettingsActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private ChildSettingsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ChildSettingsActivitySubcomponent create(ChildSettingsActivity arg0) {
        Preconditions.checkNotNull(arg0);
        return new ChildSettingsActivitySubcomponentImpl(appComponentImpl, arg0);
      }
    }

    /**
     * Factory for MyPlaces; only the base activity field is set.
     */
    private static final class MyPlacesActivitySubcomponentFactory implements MyPlacesActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private MyPlacesActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public MyPlacesActivitySubcomponent create(MyPlacesActivity arg0) {
        Preconditions.checkNotNull(arg0);
        return new MyPlacesActivitySubcomponentImpl(appComponentImpl, arg0);
      }
    }

    /**
     * Factory for MyPlaceDetail; only the ViewModelFactory is set.
     */
    private static final class MyPlaceDetailActivitySubcomponentFactory implements MyPlaceDetailActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private MyPlaceDetailActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public MyPlaceDetailActivitySubcomponent create(MyPlaceDetailActivity arg0) {
        Preconditions.checkNotNull(arg0);
        return new MyPlaceDetailActivitySubcomponentImpl(appComponentImpl, arg0);
      }
    }

    /**
     * Factory for ChooseAddress; only the ViewModelFactory is set.
     */
    private static final class ChooseAddressActivitySubcomponentFactory implements ChooseAddressActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private ChooseAddressActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ChooseAddressActivitySubcomponent create(ChooseAddressActivity arg0) {
        Preconditions.checkNotNull(arg0);
        return new ChooseAddressActivitySubcomponentImpl(appComponentImpl, arg0);
      }
    }

    /**
     * Factory for EditChild; only the ViewModelFactory is set, although its ViewModel takes the
     * api client.
     */
    private static final class EditChildActivitySubcomponentFactory implements EditChildActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private EditChildActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public EditChildActivitySubcomponent create(EditChildActivity arg0) {
        Preconditions.checkNotNull(arg0);
        return new EditChildActivitySubcomponentImpl(appComponentImpl, arg0);
      }
    }

    /**
     * Factory for About, whose ViewModel has a no-argument factory.
     */
    private static final class AboutActivitySubcomponentFactory implements AboutActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private AboutActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public AboutActivitySubcomponent create(AboutActivity arg0) {
        Preconditions.checkNotNull(arg0);
        return new AboutActivitySubcomponentImpl(appComponentImpl, arg0);
      }
    }

    /**
     * Factory for NewTask; only the base activity field is set.
     */
    private static final class NewTaskActivitySubcomponentFactory implements NewTaskActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private NewTaskActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public NewTaskActivitySubcomponent create(NewTaskActivity arg0) {
        Preconditions.checkNotNull(arg0);
        return new NewTaskActivitySubcomponentImpl(appComponentImpl, arg0);
      }
    }

    /**
     * Factory for Support, whose subcomponent also sets the LocalDataManager and preferences.
     */
    private static final class SupportActivitySubcomponentFactory implements SupportActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private SupportActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public SupportActivitySubcomponent create(SupportActivity arg0) {
        // A null SupportActivity throws here.
        Preconditions.checkNotNull(arg0);
        return new SupportActivitySubcomponentImpl(appComponentImpl, arg0);
      }
    }

    /**
     * Factory for SetNotificationEnterExit; only the ViewModelFactory is set.
     */
    private static final class SetNotificationEnterExitActivitySubcomponentFactory implements SetNotificationEnterExitActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private SetNotificationEnterExitActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public SetNotificationEnterExitActivitySubcomponent create(SetNotificationEnterExitActivity arg0) {
        Preconditions.checkNotNull(arg0);
        return new SetNotificationEnterExitActivitySubcomponentImpl(appComponentImpl, arg0);
      }
    }

    /**
     * Factory for AddNotification; only the ViewModelFactory is set.
     */
    private static final class AddNotificationActivitySubcomponentFactory implements AddNotificationActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private AddNotificationActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public AddNotificationActivitySubcomponent create(AddNotificationActivity arg0) {
        Preconditions.checkNotNull(arg0);
        return new AddNotificationActivitySubcomponentImpl(appComponentImpl, arg0);
      }
    }

    /**
     * Factory for Chat, whose subcomponent also sets a preference helper.
     */
    private static final class ChatActivitySubcomponentFactory implements ChatActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private ChatActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ChatActivitySubcomponent create(ChatActivity arg0) {
        Preconditions.checkNotNull(arg0);
        return new ChatActivitySubcomponentImpl(appComponentImpl, arg0);
      }
    }

    /**
     * Factory for Faq; only the ViewModelFactory is set.
     */
    private static final class FaqActivitySubcomponentFactory implements FaqActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private FaqActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FaqActivitySubcomponent create(FaqActivity arg0) {
        Preconditions.checkNotNull(arg0);
        return new FaqActivitySubcomponentImpl(appComponentImpl, arg0);
      }
    }

    /**
     * Factory for FaqDetail; its ViewModel has a no-argument factory.
     */
    private static final class FaqDetailActivitySubcomponentFactory implements FaqDetailActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private FaqDetailActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FaqDetailActivitySubcomponent create(FaqDetailActivity arg0) {
        Preconditions.checkNotNull(arg0);
        return new FaqDetailActivitySubcomponentImpl(appComponentImpl, arg0);
      }
    }

    /**
     * Factory for Subscription; only the ViewModelFactory is set.
     */
    private static final class SubscriptionActivitySubcomponentFactory implements SubscriptionActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private SubscriptionActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public SubscriptionActivitySubcomponent create(SubscriptionActivity arg0) {
        Preconditions.checkNotNull(arg0);
        return new SubscriptionActivitySubcomponentImpl(appComponentImpl, arg0);
      }
    }

    /**
     * Factory for Profile, whose subcomponent also sets the LocalDataManager.
     */
    private static final class ProfileActivitySubcomponentFactory implements ProfileActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private ProfileActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ProfileActivitySubcomponent create(ProfileActivity arg0) {
        Preconditions.checkNotNull(arg0);
        return new ProfileActivitySubcomponentImpl(appComponentImpl, arg0);
      }
    }

    /**
     * Factory for Notification; only the ViewModelFactory is set.
     */
    private static final class NotificationActivitySubcomponentFactory implements NotificationActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private NotificationActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public NotificationActivitySubcomponent create(NotificationActivity arg0) {
        Preconditions.checkNotNull(arg0);
        return new NotificationActivitySubcomponentImpl(appComponentImpl, arg0);
      }
    }

    /**
     * Factory for HistoryFragment; the subcomponent injects through the base fragment injector.
     */
    private static final class HistoryFragmentSubcomponentFactory implements HistoryFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private HistoryFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public HistoryFragmentSubcomponent create(HistoryFragment arg0) {
        // A null fragment throws before the subcomponent is created.
        Preconditions.checkNotNull(arg0);
        return new HistoryFragmentSubcomponentImpl(appComponentImpl, arg0);
      }
    }

    /**
     * Factory for LocationFragment; same two fragment fields as the other fragments.
     */
    private static final class LocationFragmentSubcomponentFactory implements LocationFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private LocationFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public LocationFragmentSubcomponent create(LocationFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new LocationFragmentSubcomponentImpl(appComponentImpl, arg0);
      }
    }

    /**
     * Factory for RecordsFragment.
     */
    private static final class RecordsFragmentSubcomponentFactory implements RecordsFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private RecordsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public RecordsFragmentSubcomponent create(RecordsFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new RecordsFragmentSubcomponentImpl(appComponentImpl, arg0);
      }
    }

    /**
     * Factory for TasksFragment.
     */
    private static final class TasksFragmentSubcomponentFactory implements TasksFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private TasksFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public TasksFragmentSubcomponent create(TasksFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new TasksFragmentSubcomponentImpl(appComponentImpl, arg0);
      }
    }

    /**
     * Factory for the messaging service; the subcomponent it creates sets no fields.
     */
    private static final class FirebaseMessagingServiceParentSubcomponentFactory implements FirebaseMessagingServiceParentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private FirebaseMessagingServiceParentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FirebaseMessagingServiceParentSubcomponent create(FirebaseMessagingServiceParent arg0) {
        // A null service still throws here, even though inject does nothing with it.
        Preconditions.checkNotNull(arg0);
        return new FirebaseMessagingServiceParentSubcomponentImpl(appComponentImpl, arg0);
      }
    }

    /**
     * Factory for UpdateTokenWorker; reached through the worker injector installed on
     * AlnoNiaApplication.
     */
    private static final class UpdateTokenWorkerSubcomponentFactory implements UpdateTokenWorkerSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private UpdateTokenWorkerSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public UpdateTokenWorkerSubcomponent create(UpdateTokenWorker arg0) {
        // A null worker throws before a subcomponent is built.
        Preconditions.checkNotNull(arg0);
        return new UpdateTokenWorkerSubcomponentImpl(appComponentImpl, arg0);
      }
    }

    /**
     * Subcomponent for one ChooseUserActivity; it keeps only the component reference and reads
     * providers at inject time.
     */
    private static final class ChooseUserActivitySubcomponentImpl implements ChooseUserActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final ChooseUserActivitySubcomponentImpl chooseUserActivitySubcomponentImpl = this;

      private ChooseUserActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          ChooseUserActivity arg1) {
        // The activity argument is not stored; the same instance arrives again through inject.
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(ChooseUserActivity arg0) {
        // Delegates to the private method, which returns the instance for chaining.
        injectChooseUserActivity(arg0);
      }

      private ChooseUserActivity injectChooseUserActivity(ChooseUserActivity instance) {
        // Reads the scoped ViewModelFactory, so every activity receives the same factory object.
        BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for LandingActivity; injection sets only the ViewModelFactory.
     */
    private static final class LandingActivitySubcomponentImpl implements LandingActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final LandingActivitySubcomponentImpl landingActivitySubcomponentImpl = this;

      private LandingActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          LandingActivity arg1) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(LandingActivity arg0) {
        injectLandingActivity(arg0);
      }

      private LandingActivity injectLandingActivity(LandingActivity instance) {
        // Same scoped ViewModelFactory as every other activity.
        BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for SignUpActivity; injection sets only the ViewModelFactory.
     */
    private static final class SignUpActivitySubcomponentImpl implements SignUpActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final SignUpActivitySubcomponentImpl signUpActivitySubcomponentImpl = this;

      private SignUpActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          SignUpActivity arg1) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(SignUpActivity arg0) {
        injectSignUpActivity(arg0);
      }

      private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
        BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for VerificationActivity; only the base field is set.
     */
    private static final class VerificationActivitySubcomponentImpl implements VerificationActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final VerificationActivitySubcomponentImpl verificationActivitySubcomponentImpl = this;

      private VerificationActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          VerificationActivity arg1) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(VerificationActivity arg0) {
        injectVerificationActivity(arg0);
      }

      private VerificationActivity injectVerificationActivity(VerificationActivity instance) {
        BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for AddChildActivity; four fields are set in a fixed order, base field first.
     */
    private static final class AddChildActivitySubcomponentImpl implements AddChildActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final AddChildActivitySubcomponentImpl addChildActivitySubcomponentImpl = this;

      private AddChildActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          AddChildActivity arg1) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(AddChildActivity arg0) {
        injectAddChildActivity(arg0);
      }

      private AddChildActivity injectAddChildActivity(AddChildActivity instance) {
        // The base activity field is set before the subclass fields.
        BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        // Shared scoped gRPC stub, the same one the AddChild ViewModel receives.
        AddChildActivity_MembersInjector.injectApiService(instance, appComponentImpl.provideApiServiceProvider.get());
        // Shared scoped Retrofit instance, the one the api client is built on.
        AddChildActivity_MembersInjector.injectRetrofit(instance, appComponentImpl.provideRetrofitInstanceProvider.get());
        // Uses the direct module call rather than the provider field, so the helper comes from a
        // fresh call at injection time.
        AddChildActivity_MembersInjector.injectSharedPreferenceHelper(instance, appComponentImpl.sharedPreferenceHelper());
        return instance;
      }
    }

    /**
     * Subcomponent for NewPasswordActivity; only the ViewModelFactory is set.
     */
    private static final class NewPasswordActivitySubcomponentImpl implements NewPasswordActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final NewPasswordActivitySubcomponentImpl newPasswordActivitySubcomponentImpl = this;

      private NewPasswordActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          NewPasswordActivity arg1) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(NewPasswordActivity arg0) {
        injectNewPasswordActivity(arg0);
      }

      private NewPasswordActivity injectNewPasswordActivity(NewPasswordActivity instance) {
        BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for LoginActivity; only the ViewModelFactory is set even though its ViewModel
     * uses preferences.
     */
    private static final class LoginActivitySubcomponentImpl implements LoginActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl = this;

      private LoginActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          LoginActivity arg1) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(LoginActivity arg0) {
        injectLoginActivity(arg0);
      }

      private LoginActivity injectLoginActivity(LoginActivity instance) {
        BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for RecoveryPasswordActivity; only the base field is set.
     */
    private static final class RecoveryPasswordActivitySubcomponentImpl implements RecoveryPasswordActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final RecoveryPasswordActivitySubcomponentImpl recoveryPasswordActivitySubcomponentImpl = this;

      private RecoveryPasswordActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          RecoveryPasswordActivity arg1) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(RecoveryPasswordActivity arg0) {
        injectRecoveryPasswordActivity(arg0);
      }

      private RecoveryPasswordActivity injectRecoveryPasswordActivity(
          RecoveryPasswordActivity instance) {
        BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for ChangePasswordActivity; only the base field is set.
     */
    private static final class ChangePasswordActivitySubcomponentImpl implements ChangePasswordActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final ChangePasswordActivitySubcomponentImpl changePasswordActivitySubcomponentImpl = this;

      private ChangePasswordActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          ChangePasswordActivity arg1) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(ChangePasswordActivity arg0) {
        injectChangePasswordActivity(arg0);
      }

      private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
        BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for HomeActivity; sets the base field and three activity fields.
     */
    private static final class HomeActivitySubcomponentImpl implements HomeActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl = this;

      private HomeActivitySubcomponentImpl(AppComponentImpl appComponentImpl, HomeActivity arg1) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(HomeActivity arg0) {
        injectHomeActivity(arg0);
      }

      private HomeActivity injectHomeActivity(HomeActivity instance) {
        BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        // Same scoped stub as the Home ViewModel and the fragments.
        HomeActivity_MembersInjector.injectApiService(instance, appComponentImpl.provideApiServiceProvider.get());
        // Same scoped LocalDataManager the ViewModels receive.
        HomeActivity_MembersInjector.injectLocalDataManager(instance, appComponentImpl.provideLocalDataManagerProvider.get());
        // Preference helper from a direct module call made during this injection.
        HomeActivity_MembersInjector.injectSharedPreferenceHelper(instance, appComponentImpl.sharedPreferenceHelper());
        return instance;
      }
    }

    /**
     * Subcomponent for DevicesActivity; only the ViewModelFactory is set.
     */
    private static final class DevicesActivitySubcomponentImpl implements DevicesActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final DevicesActivitySubcomponentImpl devicesActivitySubcomponentImpl = this;

      private DevicesActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          DevicesActivity arg1) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(DevicesActivity arg0) {
        injectDevicesActivity(arg0);
      }

      private DevicesActivity injectDevicesActivity(DevicesActivity instance) {
        BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for DeviceDetailsActivity; only the ViewModelFactory is set.
     */
    private static final class DeviceDetailsActivitySubcomponentImpl implements DeviceDetailsActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final DeviceDetailsActivitySubcomponentImpl deviceDetailsActivitySubcomponentImpl = this;

      private DeviceDetailsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          DeviceDetailsActivity arg1) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(DeviceDetailsActivity arg0) {
        injectDeviceDetailsActivity(arg0);
      }

      private DeviceDetailsActivity injectDeviceDetailsActivity(DeviceDetailsActivity instance) {
        BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for ChildSettingsActivity; adds the LocalDataManager after the base field.
     */
    private static final class ChildSettingsActivitySubcomponentImpl implements ChildSettingsActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final ChildSettingsActivitySubcomponentImpl childSettingsActivitySubcomponentImpl = this;

      private ChildSettingsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          ChildSettingsActivity arg1) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(ChildSettingsActivity arg0) {
        injectChildSettingsActivity(arg0);
      }

      private ChildSettingsActivity injectChildSettingsActivity(ChildSettingsActivity instance) {
        BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        // The scoped manager, shared with the ChildSettings ViewModel.
        ChildSettingsActivity_MembersInjector.injectLocalDataManager(instance, appComponentImpl.provideLocalDataManagerProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for MyPlacesActivity; only the base field is set.
     */
    private static final class MyPlacesActivitySubcomponentImpl implements MyPlacesActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final MyPlacesActivitySubcomponentImpl myPlacesActivitySubcomponentImpl = this;

      private MyPlacesActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          MyPlacesActivity arg1) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(MyPlacesActivity arg0) {
        injectMyPlacesActivity(arg0);
      }

      private MyPlacesActivity injectMyPlacesActivity(MyPlacesActivity instance) {
        BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for MyPlaceDetailActivity; only the base field is set.
     */
    private static final class MyPlaceDetailActivitySubcomponentImpl implements MyPlaceDetailActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final MyPlaceDetailActivitySubcomponentImpl myPlaceDetailActivitySubcomponentImpl = this;

      private MyPlaceDetailActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          MyPlaceDetailActivity arg1) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(MyPlaceDetailActivity arg0) {
        injectMyPlaceDetailActivity(arg0);
      }

      private MyPlaceDetailActivity injectMyPlaceDetailActivity(MyPlaceDetailActivity instance) {
        BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for ChooseAddressActivity; only the base field is set.
     */
    private static final class ChooseAddressActivitySubcomponentImpl implements ChooseAddressActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final ChooseAddressActivitySubcomponentImpl chooseAddressActivitySubcomponentImpl = this;

      private ChooseAddressActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          ChooseAddressActivity arg1) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(ChooseAddressActivity arg0) {
        injectChooseAddressActivity(arg0);
      }

      private ChooseAddressActivity injectChooseAddressActivity(ChooseAddressActivity instance) {
        BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for EditChildActivity; only the base field is set.
     */
    private static final class EditChildActivitySubcomponentImpl implements EditChildActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final EditChildActivitySubcomponentImpl editChildActivitySubcomponentImpl = this;

      private EditChildActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          EditChildActivity arg1) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(EditChildActivity arg0) {
        injectEditChildActivity(arg0);
      }

      private EditChildActivity injectEditChildActivity(EditChildActivity instance) {
        BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for AboutActivity; only the base field is set.
     */
    private static final class AboutActivitySubcomponentImpl implements AboutActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final AboutActivitySubcomponentImpl aboutActivitySubcomponentImpl = this;

      private AboutActivitySubcomponentImpl(AppComponentImpl appComponentImpl, AboutActivity arg1) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(AboutActivity arg0) {
        injectAboutActivity(arg0);
      }

      private AboutActivity injectAboutActivity(AboutActivity instance) {
        BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for NewTaskActivity; only the base field is set.
     */
    private static final class NewTaskActivitySubcomponentImpl implements NewTaskActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final NewTaskActivitySubcomponentImpl newTaskActivitySubcomponentImpl = this;

      private NewTaskActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          NewTaskActivity arg1) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(NewTaskActivity arg0) {
        injectNewTaskActivity(arg0);
      }

      private NewTaskActivity injectNewTaskActivity(NewTaskActivity instance) {
        BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for SupportActivity; adds storage and preferences after the base field.
     */
    private static final class SupportActivitySubcomponentImpl implements SupportActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final SupportActivitySubcomponentImpl supportActivitySubcomponentImpl = this;

      private SupportActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          SupportActivity arg1) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(SupportActivity arg0) {
        injectSupportActivity(arg0);
      }

      private SupportActivity injectSupportActivity(SupportActivity instance) {
        BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        // Scoped LocalDataManager shared with the Support ViewModel.
        SupportActivity_MembersInjector.injectLocalDataManager(instance, appComponentImpl.provideLocalDataManagerProvider.get());
        // Helper from a direct module call at injection time, not from the provider field.
        SupportActivity_MembersInjector.injectSharedPreferenceHelper(instance, appComponentImpl.sharedPreferenceHelper());
        return instance;
      }
    }

    /**
     * Subcomponent for SetNotificationEnterExitActivity; only the base field is set.
     */
    private static final class SetNotificationEnterExitActivitySubcomponentImpl implements SetNotificationEnterExitActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final SetNotificationEnterExitActivitySubcomponentImpl setNotificationEnterExitActivitySubcomponentImpl = this;

      private SetNotificationEnterExitActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          SetNotificationEnterExitActivity arg1) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(SetNotificationEnterExitActivity arg0) {
        injectSetNotificationEnterExitActivity(arg0);
      }

      private SetNotificationEnterExitActivity injectSetNotificationEnterExitActivity(
          SetNotificationEnterExitActivity instance) {
        BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for AddNotificationActivity; only the base field is set.
     */
    private static final class AddNotificationActivitySubcomponentImpl implements AddNotificationActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final AddNotificationActivitySubcomponentImpl addNotificationActivitySubcomponentImpl = this;

      private AddNotificationActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          AddNotificationActivity arg1) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(AddNotificationActivity arg0) {
        injectAddNotificationActivity(arg0);
      }

      private AddNotificationActivity injectAddNotificationActivity(AddNotificationActivity instance) {
        BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for ChatActivity; adds a preference helper after the base field.
     */
    private static final class ChatActivitySubcomponentImpl implements ChatActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl = this;

      private ChatActivitySubcomponentImpl(AppComponentImpl appComponentImpl, ChatActivity arg1) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(ChatActivity arg0) {
        injectChatActivity(arg0);
      }

      private ChatActivity injectChatActivity(ChatActivity instance) {
        BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        // Helper comes from the direct module call, while the Chat ViewModel gets its helper
        // through the provider field.
        ChatActivity_MembersInjector.injectSharedPreferenceHelper(instance, appComponentImpl.sharedPreferenceHelper());
        return instance;
      }
    }

    /**
     * Subcomponent for FaqActivity; only the base field is set.
     */
    private static final class FaqActivitySubcomponentImpl implements FaqActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final FaqActivitySubcomponentImpl faqActivitySubcomponentImpl = this;

      private FaqActivitySubcomponentImpl(AppComponentImpl appComponentImpl, FaqActivity arg1) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(FaqActivity arg0) {
        injectFaqActivity(arg0);
      }

      private FaqActivity injectFaqActivity(FaqActivity instance) {
        BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for FaqDetailActivity; only the base field is set.
     */
    private static final class FaqDetailActivitySubcomponentImpl implements FaqDetailActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final FaqDetailActivitySubcomponentImpl faqDetailActivitySubcomponentImpl = this;

      private FaqDetailActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          FaqDetailActivity arg1) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(FaqDetailActivity arg0) {
        injectFaqDetailActivity(arg0);
      }

      private FaqDetailActivity injectFaqDetailActivity(FaqDetailActivity instance) {
        BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for SubscriptionActivity; only the base field is set.
     */
    private static final class SubscriptionActivitySubcomponentImpl implements SubscriptionActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl = this;

      private SubscriptionActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          SubscriptionActivity arg1) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(SubscriptionActivity arg0) {
        injectSubscriptionActivity(arg0);
      }

      private SubscriptionActivity injectSubscriptionActivity(SubscriptionActivity instance) {
        BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for ProfileActivity; adds the LocalDataManager after the base field.
     */
    private static final class ProfileActivitySubcomponentImpl implements ProfileActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final ProfileActivitySubcomponentImpl profileActivitySubcomponentImpl = this;

      private ProfileActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          ProfileActivity arg1) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(ProfileActivity arg0) {
        injectProfileActivity(arg0);
      }

      private ProfileActivity injectProfileActivity(ProfileActivity instance) {
        BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        // Scoped manager, the same instance the Profile ViewModel receives.
        ProfileActivity_MembersInjector.injectLocalDataManager(instance, appComponentImpl.provideLocalDataManagerProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for NotificationActivity; only the base field is set.
     */
    private static final class NotificationActivitySubcomponentImpl implements NotificationActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final NotificationActivitySubcomponentImpl notificationActivitySubcomponentImpl = this;

      private NotificationActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          NotificationActivity arg1) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(NotificationActivity arg0) {
        injectNotificationActivity(arg0);
      }

      private NotificationActivity injectNotificationActivity(NotificationActivity instance) {
        BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for HistoryFragment; sets the two base fragment fields.
     */
    private static final class HistoryFragmentSubcomponentImpl implements HistoryFragmentSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final HistoryFragmentSubcomponentImpl historyFragmentSubcomponentImpl = this;

      private HistoryFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
          HistoryFragment arg1) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(HistoryFragment arg0) {
        injectHistoryFragment(arg0);
      }

      private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
        // Same scoped ViewModelFactory that activities receive, so fragments and their host
        // activity share it.
        BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        // Scoped stub shared with activities and ViewModels.
        BaseFragment_MembersInjector.injectApiService(instance, appComponentImpl.provideApiServiceProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for LocationFragment; same two base fragment fields.
     */
    private static final class LocationFragmentSubcomponentImpl implements LocationFragmentSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final LocationFragmentSubcomponentImpl locationFragmentSubcomponentImpl = this;

      private LocationFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
          LocationFragment arg1) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(LocationFragment arg0) {
        injectLocationFragment(arg0);
      }

      private LocationFragment injectLocationFragment(LocationFragment instance) {
        BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        BaseFragment_MembersInjector.injectApiService(instance, appComponentImpl.provideApiServiceProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for RecordsFragment; same two base fragment fields.
     */
    private static final class RecordsFragmentSubcomponentImpl implements RecordsFragmentSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final RecordsFragmentSubcomponentImpl recordsFragmentSubcomponentImpl = this;

      private RecordsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
          RecordsFragment arg1) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(RecordsFragment arg0) {
        injectRecordsFragment(arg0);
      }

      private RecordsFragment injectRecordsFragment(RecordsFragment instance) {
        BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        BaseFragment_MembersInjector.injectApiService(instance, appComponentImpl.provideApiServiceProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for TasksFragment; same two base fragment fields.
     */
    private static final class TasksFragmentSubcomponentImpl implements TasksFragmentSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final TasksFragmentSubcomponentImpl tasksFragmentSubcomponentImpl = this;

      private TasksFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, TasksFragment arg1) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(TasksFragment arg0) {
        injectTasksFragment(arg0);
      }

      private TasksFragment injectTasksFragment(TasksFragment instance) {
        BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        BaseFragment_MembersInjector.injectApiService(instance, appComponentImpl.provideApiServiceProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for the messaging service; its inject method sets nothing.
     */
    private static final class FirebaseMessagingServiceParentSubcomponentImpl implements FirebaseMessagingServiceParentSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final FirebaseMessagingServiceParentSubcomponentImpl firebaseMessagingServiceParentSubcomponentImpl = this;

      private FirebaseMessagingServiceParentSubcomponentImpl(AppComponentImpl appComponentImpl,
          FirebaseMessagingServiceParent arg1) {
        this.appComponentImpl = appComponentImpl;
      }

      /**
       * Sets no members on the service, so injecting it completes the lookup without changing any
       * field.
       */
      @Override
      public void inject(FirebaseMessagingServiceParent arg0) {
      }
    }

    /**
     * Subcomponent for UpdateTokenWorker; sets only the api stub.
     */
    private static final class UpdateTokenWorkerSubcomponentImpl implements UpdateTokenWorkerSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final UpdateTokenWorkerSubcomponentImpl updateTokenWorkerSubcomponentImpl = this;

      private UpdateTokenWorkerSubcomponentImpl(AppComponentImpl appComponentImpl,
          UpdateTokenWorker arg1) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(UpdateTokenWorker arg0) {
        injectUpdateTokenWorker(arg0);
      }

      private UpdateTokenWorker injectUpdateTokenWorker(UpdateTokenWorker instance) {
        // The worker gets the scoped stub, so it uses the same channel as the rest of the app.
        UpdateTokenWorker_MembersInjector.injectApiService(instance, appComponentImpl.provideApiServiceProvider.get());
        return instance;
      }
    }
  }
}
