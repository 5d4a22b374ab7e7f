/*
 * Registers an injector with the app's root component for each listed activity. Through
 * @ContributesAndroidInjector, each abstract method yields a subcomponent that injects the
 * returned activity type, and @ActivityScope on the method becomes that subcomponent's scope. The
 * methods are never called: only their return types and annotations matter, and their order has no
 * effect.
 */
package com.alnonia.android.di.module

import com.alnonia.android.di.annotaton.ActivityScope
import com.alnonia.android.ui.activity.about.AboutActivity
import com.alnonia.android.ui.activity.addchild.AddChildActivity
import com.alnonia.android.ui.activity.changepassword.ChangePasswordActivity
import com.alnonia.android.ui.activity.chat.ChatActivity
import com.alnonia.android.ui.activity.childaccountsettings.ChildSettingsActivity
import com.alnonia.android.ui.activity.childaccountsettings.editchild.EditChildActivity
import com.alnonia.android.ui.activity.chooseuser.ChooseUserActivity
import com.alnonia.android.ui.activity.devices.DevicesActivity
import com.alnonia.android.ui.activity.devices.details.DeviceDetailsActivity
import com.alnonia.android.ui.activity.faq.FaqActivity
import com.alnonia.android.ui.activity.faq.detail.FaqDetailActivity
import com.alnonia.android.ui.activity.home.HomeActivity
import com.alnonia.android.ui.activity.landing.LandingActivity
import com.alnonia.android.ui.activity.login.LoginActivity
import com.alnonia.android.ui.activity.myplaces.MyPlacesActivity
import com.alnonia.android.ui.activity.myplaces.chooseaddress.ChooseAddressActivity
import com.alnonia.android.ui.activity.myplaces.detail.MyPlaceDetailActivity
import com.alnonia.android.ui.activity.newpassword.NewPasswordActivity
import com.alnonia.android.ui.activity.newtask.NewTaskActivity
import com.alnonia.android.ui.activity.notification.NotificationActivity
import com.alnonia.android.ui.activity.notificationsettings.SetNotificationEnterExitActivity
import com.alnonia.android.ui.activity.notificationsettings.add.AddNotificationActivity
import com.alnonia.android.ui.activity.profile.ProfileActivity
import com.alnonia.android.ui.activity.recoverypassword.RecoveryPasswordActivity
import com.alnonia.android.ui.activity.signup.SignUpActivity
import com.alnonia.android.ui.activity.subscription.SubscriptionActivity
import com.alnonia.android.ui.activity.support.SupportActivity
import com.alnonia.android.ui.activity.verification.VerificationActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * It is installed through the module list of AppComponent; being abstract with only declarations,
 * it is never instantiated.
 */
@Module
abstract class ActivityModule {

    /**
     * No modules are named, so this subcomponent sees the root component's bindings. A new one is
     * made for each inject call, so ActivityScope objects live as long as one activity instance.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeChooseUserActivity(): ChooseUserActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeLandingActivity(): LandingActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeSignUpActivity(): SignUpActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeVerificationActivity(): VerificationActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeAddChildActivity(): AddChildActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeNewPasswordActivity(): NewPasswordActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeLoginActivity(): LoginActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeRecoveryPasswordActivity(): RecoveryPasswordActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeChangePasswordActivity(): ChangePasswordActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeHomeActivity(): HomeActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeDevicesActivity(): DevicesActivity

    /**
     * DeviceDetailsActivity gets a subcomponent separate from the one for DevicesActivity, so the
     * two never share an ActivityScope object even though one sits in the other's package.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeDeviceDetailsActivity(): DeviceDetailsActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeChildSettingsActivity(): ChildSettingsActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeMyPlacesActivity(): MyPlacesActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeMyPlaceDetailActivity(): MyPlaceDetailActivity

    /**
     * ChooseAddressActivity and MyPlacesActivity likewise have separate subcomponents, with no
     * shared scoped objects.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeChooseAddressActivity(): ChooseAddressActivity

    /**
     * EditChildActivity is injected apart from ChildSettingsActivity in the same way.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeEditChildActivity(): EditChildActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeAboutActivity(): AboutActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeNewTaskActivity(): NewTaskActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeSupportActivity(): SupportActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeSetNotificationEnterExitActivity(): SetNotificationEnterExitActivity

    /**
     * AddNotificationActivity does not share scope with SetNotificationEnterExitActivity.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeAddNotificationActivity(): AddNotificationActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeChatActivity(): ChatActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeFaqActivity(): FaqActivity

    /**
     * FaqDetailActivity is likewise independent of FaqActivity.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeFaqDetailActivity(): FaqDetailActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeSubscriptionActivity(): SubscriptionActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeProfileActivity(): ProfileActivity

    /**
     * Injectors are looked up by the activity's runtime class, so a subclass of any activity here
     * needs its own method, and an unlisted activity that calls AndroidInjection.inject fails with
     * IllegalArgumentException.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeNotificationActivity(): NotificationActivity
}
