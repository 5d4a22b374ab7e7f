/*
 * Holds the app-wide constant values that other code reads directly from this object. These
 * include server and store endpoints, the default locale and the subscription product ids. It also
 * defines notification collapse keys, command names, intent extra keys, broadcast action names,
 * network and paging limits, a phone-number pattern and recording duration limits. Nothing here
 * has behaviour: each string only matters where other code sends it or compares against it, so
 * changing a value breaks every sender or receiver that uses the old one.
 */
package com.alnonia.android.utils

import java.util.Locale

object Constants {
    const val BASE_URL = "https://upload.tracker.example"
    const val API_URL = "api.tracker.example"
    const val VERSION_INFO = "3.5.2 (52)"
    const val FILE_PROVIDER_AUTHORITY = "com.alnonia.parent.provider"
    /**
     * A plain Int whose type carries no unit, so the unit is whatever the code reading it assumes.
     */
    const val SEND_CODE_TIMEOUT = 60000
    @JvmStatic
    val DEFAULT_LOCALE: Locale = Locale("ru", "RU")
    const val INTERNATIONAL_VERSION = "inter"
    /**
     * The purchase helper queries index 0 and index 1 of this list and filters purchases with
     * containsAll. Order and size therefore matter: a third entry would be accepted in purchases
     * but never queried for details.
     */
    val SKUS_ONLINE_MINUTE_SUBSCRIPTIONS = arrayListOf("pack_200_", "pack_unlim_")
    val APPMETRICA_API_KEY = "YOUR_APPMETRICA_API_KEY"
    /**
     * The value ends with a question mark, so callers append query parameters directly.
     */
    const val GP_SUBSCRIPTION_URL = "https://play.google.com/store/account/subscriptions?"
    /**
     * The value ends with "orderId=", so the order id is appended straight onto it.
     */
    const val PAYMENT_SUCCESS_URL = "https://yoomoney.ru/checkout/payments/v2/success?orderId="
    const val SUPPORT_USER_ID = 1L
    /*==============================================================================================
    Application constants
    ==============================================================================================*/
    const val COLLAPSE_KEY_COMMANDS = "commands"
    /**
     * Collapse-key values compared against incoming data must match the sender's strings exactly.
     */
    const val COLLAPSE_KEY_DIALOGS = "dialogs"
    const val COLLAPSE_KEY_RECORD = "record"
    const val COLLAPSE_KEY_SETTINGS = "settings"
    const val COLLAPSE_KEY_SYSTEM = "system"
    const val COLLAPSE_KEY_TODO = "todos"
    /**
     * Command names are plain strings, so matching them is case-sensitive and exact.
     */
    const val COMMAND_START_REALTIME = "new_realtime_record"
    const val COMMAND_STOP_REALTIME = "stop_realtime_record"
    const val COMMAND_START_LISTENING = "start_listening"
    const val COMMAND_STOP_LISTENING = "stop_listening"
    const val COMMAND_NEW_LISTENING = "new_listening"
    const val CHILD_SETTING_LOW_BATTERY = "on_low_battery"
    const val CHILD_SETTING_GPS_OFF = "on_gps_off"
    const val CHILD_SETTING_INCORRECT_SETTING = "on_incorrect_setting"
    const val CHILD_SETTING_BATTERY_PERCENT = "battery_percent"
    const val CHILD_SETTING_FREQUENCY_IN_MIN = "frequency_in_min"
    const val REQUEST_UPDATE_LOCATION = "request_update_location"
    /**
     * Intent extra keys: the value is used as the key, so writer and reader must use the same
     * constant.
     */
    const val EXTRA_CHILD = "EXTRA_CHILD"
    const val EXTRA_KID_ID = "EXTRA_KID_ID"
    const val EXTRA_IS_FROM_LOGIN = "EXTRA_IS_FROM_LOGIN"
    const val EXTRA_IS_ADD_WATCH = "EXTRA_IS_ADD_WATCH"
    const val EXTRA_IS_BACK = "EXTRA_IS_BACK"
    const val EXTRA_IS_PARENT = "EXTRA_IS_PARENT"
    const val EXTRA_IS_FROM_HINT = "EXTRA_IS_FROM_HINT"
    const val EXTRA_UPDATE = "EXTRA_UPDATE"
    const val EXTRA_COMMAND_ID = "command_id"
    /**
     * Holds the same string as EXTRA_COMMAND_ID, so both constants read and write the same extra.
     */
    const val EXTRA_COMMAND_ID_SOS = "command_id"
    const val EXTRA_COMMAND_PROGRESS = "in_progress"
    const val EXTRA_COMMAND = "command"
    const val EXTRA_PHONE = "EXTRA_PHONE"
    const val EXTRA_LONGITUDE = "EXTRA_LONGITUDE"
    const val EXTRA_LATITUDE = "EXTRA_LATITUDE"
    const val EXTRA_TYPE_NOTIFICATION = "EXTRA_TYPE_NOTIFICATION"

    const val EXTRA_TYPE_NOTIFICATION_BATTERY = "battery"
    const val EXTRA_TYPE_NOTIFICATION_GPS = "gps"
    /**
     * Broadcast action strings, and the receiver's filter must use the identical value.
     */
    const val BROADCAST_RELOAD_ALL_CHILD = "com.alnonia.parent.ACTION_RELOAD_ALL_CHILD"
    const val BROADCAST_MOVE_TAB_TASK_COMPLETE = "com.alnonia.parent.ACTION_MOVE_TAB_TASK_COMPLETE"
    const val BROADCAST_START_SOS = "com.alnonia.parent.ACTION_STARTED_SOS"
    const val BROADCAST_COMMAND_UPDATED = "com.alnonia.parent.ACTION_STARTED_LISTENING_FROM_KID"
    const val BROADCAST_UPDATE_WHEN_UNBIND_KID_LOCATION =
        "com.alnonia.parent.ACTION_UPDATE_WHEN_UNBIND_KID_LOCATION"
    const val BROADCAST_UPDATE_CURRENT_LOCATION =
        "com.alnonia.parent.ACTION_UPDATE_CURRENT_LOCATION"
    const val BROADCAST_CREATE_LOCATION = "com.alnonia.parent.ACTION_CREATE_LOCATION"
    const val BROADCAST_IN_APP_SUCCESS = "com.alnonia.parent.BROADCAST_IN_APP_SUCCESS"
    const val BROADCAST_SOS_FROM_KID = "com.alnonia.parent.BROADCAST_SOS_FROM_KID"
    const val BROADCAST_LOCATION_DISABLE_FROM_KID =
        "com.alnonia.parent.ACTION_LOCATION_DISABLE_FROM_KID"
    const val BROADCAST_NEW_MESSAGE = "com.alnonia.parent.BROADCAST_NEW_MESSAGE"
    const val BROADCAST_RELOAD_RECORD = "com.alnonia.parent.BROADCAST_RELOAD_RECORD"
    const val BROADCAST_LOAD_HISTORY = "com.alnonia.parent.BROADCAST_LOAD_HISTORY"
    const val BROADCAST_LIST_CHILD = "com.alnonia.parent.BROADCAST_LIST_CHILD"
    const val BROADCAST_UPDATE_BOUND = "com.alnonia.parent.ACTION_UPDATE_BOUND"
    const val BROADCAST_RELOAD_TASK_LIST = "com.alnonia.parent.ACTION_RELOAD_TASK_LIST"

    const val EXTRA_LOCATION = "EXTRA_LOCATION"
    const val EXTRA_DIALOG_ID = "dialog_id"
    const val FCM_TOKEN = "fcm_token"
    const val FCM_PLATFORM = "fcm_platform"
    const val MIN_PASSWORD_LENGTH = 8
    const val UNABLE_HOST = "Unable to resolve host"
    /**
     * All three timeouts share one value, and the unit is set by whichever client reads them.
     */
    const val CONNECT_TIMEOUT = 180L
    const val WRITE_TIMEOUT = 180L
    const val READ_TIMEOUT = 180L
    /**
     * 10 * 1024 * 1024 gives 10,485,760, and the trailing L makes the product a Long.
     */
    const val CACHE_SIZE = 10 * 1024 * 1024L
    const val MAX_ITEM_PER_REQUEST = 20
    /**
     * Paging limits are Long, while MAX_ITEM_PER_REQUEST above is an Int.
     */
    const val PAGE_MAX_HISTORY = 100L
    const val PAGE_MAX_RECORD = 7L
    const val START_LOUD_SOUND = "start_loud_sound"
    const val STOP_LOUD_SOUND = "stop_loud_sound"
    const val START_SOS = "start_sos"
    const val STOP_SOS = "stop_sos"
    const val SPACE_RULER = 15
    /**
     * The pattern is anchored at both ends and requires one or more prefixes of +7, 7 or 8,
     * followed by exactly ten digits. For example, "+79991234567" and "89991234567" match, while
     * "9991234567" does not. The \$ escapes Kotlin string templating so that the regex gets a
     * literal end anchor.
     */
    const val REGEX_PHONE_NUMBER = "^((\\+7|7|8)+([0-9]){10})\$"
    const val COLLAPSE_KEY = "collapse_key"
    const val GOOGLE = "GOOGLE"
    /**
     * 3 * 60 * 1000 gives 180,000 milliseconds, which is three minutes.
     */
    const val MAX_STREAMING_DURATION = 3 * 60 * 1000L
    const val MAX_RECORD_DURATION_TRIAL = 3 * 60 * 1000L
    const val MAX_RECORD_DURATION_1MONTH = 1 * 60 * 1000L
    const val MAX_RECORD_DURATION_3MONTH = 3 * 60 * 1000L
    /**
     * 5 * 60 * 1000 gives 300,000 milliseconds, which is five minutes.
     */
    const val MAX_RECORD_DURATION_1YEAR = 5 * 60 * 1000L
    const val MAX_AUDIO_DURATION = 30 * 1000L // 30 seconds in milliseconds
    const val STREAMING_PRIVATE_KEY = "YOUR_STREAMING_PRIVATE_KEY"
}
