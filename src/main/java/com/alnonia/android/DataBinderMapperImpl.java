/*
 * Turns an Android layout resource id and an inflated root view into the matching ViewDataBinding,
 * and maps tag strings and property ids back the other way. A lookup starts in
 * INTERNAL_LAYOUT_ID_LOOKUP, which turns the resource id into a small local number from 1 to 36.
 * The switch in getDataBinder then checks the view's tag against the one string that layout
 * expects before constructing its binding class. getLayoutId runs the reverse direction through
 * InnerLayoutIdLookup, and convertBrIdToString resolves the ids declared in BR through
 * InnerBrLookup. All state is static and filled by class initializers, and no method here writes
 * to it afterward; collectDependencies hands back one further mapper to be consulted alongside
 * this one.
 */
package com.alnonia.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.alnonia.android.databinding.ActivityAboutBindingImpl;
import com.alnonia.android.databinding.ActivityAddChildBindingImpl;
import com.alnonia.android.databinding.ActivityAddNotificationBindingImpl;
import com.alnonia.android.databinding.ActivityChangePasswordBindingImpl;
import com.alnonia.android.databinding.ActivityChatBindingImpl;
import com.alnonia.android.databinding.ActivityChildSettingsBindingImpl;
import com.alnonia.android.databinding.ActivityChooseAddressBindingImpl;
import com.alnonia.android.databinding.ActivityChooseUserBindingImpl;
import com.alnonia.android.databinding.ActivityDetailFaqBindingImpl;
import com.alnonia.android.databinding.ActivityDeviceDetailsBindingImpl;
import com.alnonia.android.databinding.ActivityDevicesBindingImpl;
import com.alnonia.android.databinding.ActivityEditChildBindingImpl;
import com.alnonia.android.databinding.ActivityFaqBindingImpl;
import com.alnonia.android.databinding.ActivityHomeBindingImpl;
import com.alnonia.android.databinding.ActivityLandingBindingImpl;
import com.alnonia.android.databinding.ActivityLoginBindingImpl;
import com.alnonia.android.databinding.ActivityMyPlaceDetailBindingImpl;
import com.alnonia.android.databinding.ActivityMyPlacesBindingImpl;
import com.alnonia.android.databinding.ActivityNewPasswordBindingImpl;
import com.alnonia.android.databinding.ActivityNewTaskBindingImpl;
import com.alnonia.android.databinding.ActivityNotificationBindingImpl;
import com.alnonia.android.databinding.ActivityPasswordRecoveryBindingImpl;
import com.alnonia.android.databinding.ActivityProfileBindingImpl;
import com.alnonia.android.databinding.ActivitySetNotificationEnterExitBindingImpl;
import com.alnonia.android.databinding.ActivitySignUpBindingImpl;
import com.alnonia.android.databinding.ActivitySubscriptionBindingImpl;
import com.alnonia.android.databinding.ActivitySupportBindingImpl;
import com.alnonia.android.databinding.ActivityVerificationBindingImpl;
import com.alnonia.android.databinding.FragmentHistoryBindingImpl;
import com.alnonia.android.databinding.FragmentLocationBindingImpl;
import com.alnonia.android.databinding.FragmentRecordsBindingImpl;
import com.alnonia.android.databinding.FragmentTasksBindingImpl;
import com.alnonia.android.databinding.LayoutOnlineRecordingBindingImpl;
import com.alnonia.android.databinding.LayoutOnlineRecordingSubscriptionBindingImpl;
import com.alnonia.android.databinding.LayoutSubscriptionManagementBindingImpl;
import com.alnonia.android.databinding.LayoutSubscriptionTrialBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in four places that must stay in step: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder, and an entry in InnerLayoutIdLookup.
 * Dropping any one of them makes that layout fail in only some of the lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as a layout that is not one of these. Each constant must be distinct,
   * or two layouts would land in the same switch case.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYADDCHILD = 2;

  private static final int LAYOUT_ACTIVITYADDNOTIFICATION = 3;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 4;

  private static final int LAYOUT_ACTIVITYCHAT = 5;

  private static final int LAYOUT_ACTIVITYCHILDSETTINGS = 6;

  private static final int LAYOUT_ACTIVITYCHOOSEADDRESS = 7;

  private static final int LAYOUT_ACTIVITYCHOOSEUSER = 8;

  private static final int LAYOUT_ACTIVITYDETAILFAQ = 9;

  private static final int LAYOUT_ACTIVITYDEVICEDETAILS = 10;

  private static final int LAYOUT_ACTIVITYDEVICES = 11;

  private static final int LAYOUT_ACTIVITYEDITCHILD = 12;

  private static final int LAYOUT_ACTIVITYFAQ = 13;

  private static final int LAYOUT_ACTIVITYHOME = 14;

  private static final int LAYOUT_ACTIVITYLANDING = 15;

  private static final int LAYOUT_ACTIVITYLOGIN = 16;

  private static final int LAYOUT_ACTIVITYMYPLACEDETAIL = 17;

  private static final int LAYOUT_ACTIVITYMYPLACES = 18;

  private static final int LAYOUT_ACTIVITYNEWPASSWORD = 19;

  private static final int LAYOUT_ACTIVITYNEWTASK = 20;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 21;

  private static final int LAYOUT_ACTIVITYPASSWORDRECOVERY = 22;

  private static final int LAYOUT_ACTIVITYPROFILE = 23;

  private static final int LAYOUT_ACTIVITYSETNOTIFICATIONENTEREXIT = 24;

  private static final int LAYOUT_ACTIVITYSIGNUP = 25;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 26;

  private static final int LAYOUT_ACTIVITYSUPPORT = 27;

  private static final int LAYOUT_ACTIVITYVERIFICATION = 28;

  private static final int LAYOUT_FRAGMENTHISTORY = 29;

  private static final int LAYOUT_FRAGMENTLOCATION = 30;

  private static final int LAYOUT_FRAGMENTRECORDS = 31;

  private static final int LAYOUT_FRAGMENTTASKS = 32;

  private static final int LAYOUT_LAYOUTONLINERECORDING = 33;

  private static final int LAYOUT_LAYOUTONLINERECORDINGSUBSCRIPTION = 34;

  private static final int LAYOUT_LAYOUTSUBSCRIPTIONMANAGEMENT = 35;

  /**
   * The highest local number, 36, equals the count of layouts, which is also the initial capacity
   * given to both lookup tables. Adding a layout means a new constant here, a put in the static
   * block, a switch case and an InnerLayoutIdLookup entry.
   */
  private static final int LAYOUT_LAYOUTSUBSCRIPTIONTRIAL = 36;

  /**
   * Keyed by R.layout resource id and valued by the LAYOUT_ constants; SparseIntArray keeps int
   * keys without boxing. The 36 is only the starting capacity and grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

  static {
    // Runs once, when the class is first initialized, so the table is full before any
    // getDataBinder call can read it. Each R.layout id here must also appear, with its tag string,
    // in InnerLayoutIdLookup, so that getLayoutId and getDataBinder agree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.android.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.android.R.layout.activity_add_child, LAYOUT_ACTIVITYADDCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.android.R.layout.activity_add_notification, LAYOUT_ACTIVITYADDNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.android.R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.android.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.android.R.layout.activity_child_settings, LAYOUT_ACTIVITYCHILDSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.android.R.layout.activity_choose_address, LAYOUT_ACTIVITYCHOOSEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.android.R.layout.activity_choose_user, LAYOUT_ACTIVITYCHOOSEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.android.R.layout.activity_detail_faq, LAYOUT_ACTIVITYDETAILFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.android.R.layout.activity_device_details, LAYOUT_ACTIVITYDEVICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.android.R.layout.activity_devices, LAYOUT_ACTIVITYDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.android.R.layout.activity_edit_child, LAYOUT_ACTIVITYEDITCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.android.R.layout.activity_faq, LAYOUT_ACTIVITYFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.android.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.android.R.layout.activity_landing, LAYOUT_ACTIVITYLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.android.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.android.R.layout.activity_my_place_detail, LAYOUT_ACTIVITYMYPLACEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.android.R.layout.activity_my_places, LAYOUT_ACTIVITYMYPLACES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.android.R.layout.activity_new_password, LAYOUT_ACTIVITYNEWPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.android.R.layout.activity_new_task, LAYOUT_ACTIVITYNEWTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.android.R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.android.R.layout.activity_password_recovery, LAYOUT_ACTIVITYPASSWORDRECOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.android.R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.android.R.layout.activity_set_notification_enter_exit, LAYOUT_ACTIVITYSETNOTIFICATIONENTEREXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.android.R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.android.R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.android.R.layout.activity_support, LAYOUT_ACTIVITYSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.android.R.layout.activity_verification, LAYOUT_ACTIVITYVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.android.R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.android.R.layout.fragment_location, LAYOUT_FRAGMENTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.android.R.layout.fragment_records, LAYOUT_FRAGMENTRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.android.R.layout.fragment_tasks, LAYOUT_FRAGMENTTASKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.android.R.layout.layout_online_recording, LAYOUT_LAYOUTONLINERECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.android.R.layout.layout_online_recording_subscription, LAYOUT_LAYOUTONLINERECORDINGSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.android.R.layout.layout_subscription_management, LAYOUT_LAYOUTSUBSCRIPTIONMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.android.R.layout.layout_subscription_trial, LAYOUT_LAYOUTSUBSCRIPTIONTRIAL);
  }

  /**
   * Returns a binding for a single-root layout, or null when layoutId is not one of these 36
   * layouts, which lets a caller holding several mappers try the next one. For a known layout, the
   * root view's tag must be exactly the layout's expected string. A null tag throws
   * RuntimeException, and a different tag throws IllegalArgumentException naming the layout and
   * the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_chat yields 5 (LAYOUT_ACTIVITYCHAT), while a layout id from
    // another module yields the SparseIntArray default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values mean a hit, since every LAYOUT_ constant is at least 1. The tag is not
    // read at all for an unknown layout, so a foreign view without a tag gets null back instead of
    // an exception.
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, so the null check below covers every case at
      // once.
      final Object tag = view.getTag();
      if(tag == null) {
        // This message is fixed text and does not name the layout, unlike the tag-mismatch errors
        // in the cases.
        throw new RuntimeException("view must have a tag");
      }
      // Each case tests with "literal".equals(tag), so a tag that is not a String simply fails the
      // test instead of throwing ClassCastException. There is no default branch, because the
      // lookup only yields values that have a case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // Example: a root inflated from activity_about carries the tag layout/activity_about_0,
          // so equals succeeds and the binding is built. A root tagged with any other value, even
          // another layout's valid tag, falls through to the throw below.
          if ("layout/activity_about_0".equals(tag)) {
            // The binding constructor receives the same component and view that were passed in;
            // this method keeps no reference to either.
            return new ActivityAboutBindingImpl(component, view);
          }
          // Throwing rather than returning null keeps a mismatched layout from being bound
          // silently or handed on to another mapper. The message builds the received tag into the
          // text through string concatenation.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDCHILD: {
          if ("layout/activity_add_child_0".equals(tag)) {
            return new ActivityAddChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDNOTIFICATION: {
          if ("layout/activity_add_notification_0".equals(tag)) {
            return new ActivityAddNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHILDSETTINGS: {
          if ("layout/activity_child_settings_0".equals(tag)) {
            return new ActivityChildSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_child_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEADDRESS: {
          if ("layout/activity_choose_address_0".equals(tag)) {
            return new ActivityChooseAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEUSER: {
          if ("layout/activity_choose_user_0".equals(tag)) {
            return new ActivityChooseUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILFAQ: {
          if ("layout/activity_detail_faq_0".equals(tag)) {
            return new ActivityDetailFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEDETAILS: {
          if ("layout/activity_device_details_0".equals(tag)) {
            return new ActivityDeviceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICES: {
          if ("layout/activity_devices_0".equals(tag)) {
            return new ActivityDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITCHILD: {
          if ("layout/activity_edit_child_0".equals(tag)) {
            return new ActivityEditChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAQ: {
          if ("layout/activity_faq_0".equals(tag)) {
            return new ActivityFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANDING: {
          if ("layout/activity_landing_0".equals(tag)) {
            return new ActivityLandingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPLACEDETAIL: {
          if ("layout/activity_my_place_detail_0".equals(tag)) {
            return new ActivityMyPlaceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_place_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPLACES: {
          if ("layout/activity_my_places_0".equals(tag)) {
            return new ActivityMyPlacesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_places is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWPASSWORD: {
          if ("layout/activity_new_password_0".equals(tag)) {
            return new ActivityNewPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWTASK: {
          if ("layout/activity_new_task_0".equals(tag)) {
            return new ActivityNewTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORDRECOVERY: {
          if ("layout/activity_password_recovery_0".equals(tag)) {
            return new ActivityPasswordRecoveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password_recovery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETNOTIFICATIONENTEREXIT: {
          if ("layout/activity_set_notification_enter_exit_0".equals(tag)) {
            return new ActivitySetNotificationEnterExitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_notification_enter_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new ActivitySignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIPTION: {
          if ("layout/activity_subscription_0".equals(tag)) {
            return new ActivitySubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPPORT: {
          if ("layout/activity_support_0".equals(tag)) {
            return new ActivitySupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_support is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFICATION: {
          if ("layout/activity_verification_0".equals(tag)) {
            return new ActivityVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verification is invalid. Received: " + tag);
        }
        // Fragment layouts follow the same rule as activity layouts: the tag is checked on the
        // fragment's root view, and the binding wraps that view.
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCATION: {
          if ("layout/fragment_location_0".equals(tag)) {
            return new FragmentLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORDS: {
          if ("layout/fragment_records_0".equals(tag)) {
            return new FragmentRecordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_records is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKS: {
          if ("layout/fragment_tasks_0".equals(tag)) {
            return new FragmentTasksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tasks is invalid. Received: " + tag);
        }
        // The layout_ entries work the same way; their tags keep the layout_ prefix inside the
        // string, e.g. layout/layout_online_recording_0.
        case  LAYOUT_LAYOUTONLINERECORDING: {
          if ("layout/layout_online_recording_0".equals(tag)) {
            return new LayoutOnlineRecordingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_online_recording is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTONLINERECORDINGSUBSCRIPTION: {
          if ("layout/layout_online_recording_subscription_0".equals(tag)) {
            return new LayoutOnlineRecordingSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_online_recording_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUBSCRIPTIONMANAGEMENT: {
          if ("layout/layout_subscription_management_0".equals(tag)) {
            return new LayoutSubscriptionManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_subscription_management is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUBSCRIPTIONTRIAL: {
          if ("layout/layout_subscription_trial_0".equals(tag)) {
            return new LayoutSubscriptionTrialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_subscription_trial is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is unknown, because every known case above either returns or
    // throws.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views; only views[0] supplies the tag
   * consulted here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below cannot be out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation from resource id to local number as in the single-view overload, with 0
    // meaning an unknown layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A known layout whose first root view has no tag throws, just as in the single-view
      // overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Null tells the caller this mapper produced no binding for the given views.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id. It returns 0, meaning not
   * found, for a null tag or a tag not listed in InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked explicitly so that a null tag returns 0 at once; HashMap would accept null as a key
    // and simply find nothing.
    if (tag == null) {
      return 0;
    }
    // The first access here initializes InnerLayoutIdLookup and fills its map. Example:
    // layout/activity_login_0 gives R.layout.activity_login, while layout/activity_login_1 is
    // absent and gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test has to come before the value is used as an int, since auto-unboxing a null
    // Integer throws NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id into its property name: 0, 1 and 2 give _all, chooseUserViewModel and viewModel.
   * Any other id gives null, which is what SparseArray.get returns for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The SparseArray result is passed straight through, with no default name substituted for a
    // missing id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers to consult besides this one: a base-adapters mapper, so bindings from that
   * library also resolve. Each call builds a new list and a new mapper instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its table is built the first time convertBrIdToString touches it, not when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys must match the ints in BR; if BR changes without a matching change here,
     * convertBrIdToString returns a stale name or null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // _all is id 0, matching BR._all.
      sKeys.put(0, "_all");
      sKeys.put(1, "chooseUserViewModel");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Holder class for the map from tag to layout id, initialized on the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder checks, and values are R.layout ids, the
     * same ids INTERNAL_LAYOUT_ID_LOOKUP maps from.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      // Each line pairs a tag with its layout. The tag text here must be identical to the literal
      // in the matching switch case, or getLayoutId and getDataBinder disagree about that layout.
      sKeys.put("layout/activity_about_0", com.alnonia.android.R.layout.activity_about);
      sKeys.put("layout/activity_add_child_0", com.alnonia.android.R.layout.activity_add_child);
      sKeys.put("layout/activity_add_notification_0", com.alnonia.android.R.layout.activity_add_notification);
      sKeys.put("layout/activity_change_password_0", com.alnonia.android.R.layout.activity_change_password);
      sKeys.put("layout/activity_chat_0", com.alnonia.android.R.layout.activity_chat);
      sKeys.put("layout/activity_child_settings_0", com.alnonia.android.R.layout.activity_child_settings);
      sKeys.put("layout/activity_choose_address_0", com.alnonia.android.R.layout.activity_choose_address);
      sKeys.put("layout/activity_choose_user_0", com.alnonia.android.R.layout.activity_choose_user);
      sKeys.put("layout/activity_detail_faq_0", com.alnonia.android.R.layout.activity_detail_faq);
      sKeys.put("layout/activity_device_details_0", com.alnonia.android.R.layout.activity_device_details);
      sKeys.put("layout/activity_devices_0", com.alnonia.android.R.layout.activity_devices);
      sKeys.put("layout/activity_edit_child_0", com.alnonia.android.R.layout.activity_edit_child);
      sKeys.put("layout/activity_faq_0", com.alnonia.android.R.layout.activity_faq);
      sKeys.put("layout/activity_home_0", com.alnonia.android.R.layout.activity_home);
      sKeys.put("layout/activity_landing_0", com.alnonia.android.R.layout.activity_landing);
      sKeys.put("layout/activity_login_0", com.alnonia.android.R.layout.activity_login);
      sKeys.put("layout/activity_my_place_detail_0", com.alnonia.android.R.layout.activity_my_place_detail);
      sKeys.put("layout/activity_my_places_0", com.alnonia.android.R.layout.activity_my_places);
      sKeys.put("layout/activity_new_password_0", com.alnonia.android.R.layout.activity_new_password);
      sKeys.put("layout/activity_new_task_0", com.alnonia.android.R.layout.activity_new_task);
      sKeys.put("layout/activity_notification_0", com.alnonia.android.R.layout.activity_notification);
      sKeys.put("layout/activity_password_recovery_0", com.alnonia.android.R.layout.activity_password_recovery);
      sKeys.put("layout/activity_profile_0", com.alnonia.android.R.layout.activity_profile);
      sKeys.put("layout/activity_set_notification_enter_exit_0", com.alnonia.android.R.layout.activity_set_notification_enter_exit);
      sKeys.put("layout/activity_sign_up_0", com.alnonia.android.R.layout.activity_sign_up);
      sKeys.put("layout/activity_subscription_0", com.alnonia.android.R.layout.activity_subscription);
      sKeys.put("layout/activity_support_0", com.alnonia.android.R.layout.activity_support);
      sKeys.put("layout/activity_verification_0", com.alnonia.android.R.layout.activity_verification);
      sKeys.put("layout/fragment_history_0", com.alnonia.android.R.layout.fragment_history);
      sKeys.put("layout/fragment_location_0", com.alnonia.android.R.layout.fragment_location);
      sKeys.put("layout/fragment_records_0", com.alnonia.android.R.layout.fragment_records);
      sKeys.put("layout/fragment_tasks_0", com.alnonia.android.R.layout.fragment_tasks);
      sKeys.put("layout/layout_online_recording_0", com.alnonia.android.R.layout.layout_online_recording);
      sKeys.put("layout/layout_online_recording_subscription_0", com.alnonia.android.R.layout.layout_online_recording_subscription);
      sKeys.put("layout/layout_subscription_management_0", com.alnonia.android.R.layout.layout_subscription_management);
      // This is the last of 36 entries, one per LAYOUT_ constant. A layout missing from this map
      // still binds through getDataBinder, but getLayoutId returns 0 for its tag.
      sKeys.put("layout/layout_subscription_trial_0", com.alnonia.android.R.layout.layout_subscription_trial);
    }
  }
}
