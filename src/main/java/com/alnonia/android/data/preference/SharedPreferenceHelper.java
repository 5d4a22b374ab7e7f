/*
 * Holds the session and settings for the whole process, backed by one private SharedPreferences
 * file reached through getInstance. Each getter reads one key with a fixed default, and each
 * setter writes with apply, which updates the in-memory values at once and saves to disk in the
 * background. String setters go through putString, so passing null clears the key. The signed-in
 * user is stored as Base64 of its Java serialization, and the latest location as the raw bits of
 * each double in a long slot. Billing product details are kept only in a field.
 */
package com.alnonia.android.data.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import com.alnonia.android.model.Child;
import com.alnonia.android.utils.Constants;
import com.android.billingclient.api.ProductDetails;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * The app's stored settings and session, in the shared preferences file "alnonia_prefs". Written
 * in Java so that Kotlin callers can use both the property form (userInfo) and the getter form
 * (getUserInfo()). One instance per process.
 */
public class SharedPreferenceHelper {

    /**
     * Tag used when logging failures to serialize or deserialize the user.
     */
    private static final String TAG = "SharedPreferenceHelper";

    private static final String PREFS_NAME = "alnonia_prefs";

    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_COUNTRY_CODE = "country_code";
    private static final String KEY_PHONE_NUMBER_FORMAT = "phone_number_format";
    private static final String KEY_DEVICE_TOKEN = "device_token";
    private static final String KEY_TIME_IN_APP = "time_in_app";
    private static final String KEY_LATEST_LAT = "latest_location_lat";
    private static final String KEY_LATEST_LON = "latest_location_lon";
    private static final String KEY_MAX_RECORD_DURATION = "max_record_duration";
    private static final String KEY_MAX_ONLINE_RECORD_DURATION = "max_online_record_duration";
    private static final String KEY_REVIEW_LATER = "review_later";
    private static final String KEY_REVIEW_LEFT = "review_left";
    private static final String KEY_NEW_CHILD_ADDED = "new_child_added";
    private static final String KEY_LAST_REVIEW_REQUEST_TIMESTAMP = "last_review_request_timestamp";

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static SharedPreferenceHelper instance;

    private final SharedPreferences prefs;

    /**
     * Billing ProductDetails cannot be rebuilt from stored text, so the list lives in memory only
     * and is empty after each start.
     */
    private final ArrayList<ProductDetails> productDetails = new ArrayList<>();

    private SharedPreferenceHelper(Context context) {
        // MODE_PRIVATE limits the file to this app.
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads making the first call at the same time cannot build two
     * instances. Only the application context is kept, so an Activity passed in is not held for
     * the life of the process.
     */
    public static synchronized SharedPreferenceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferenceHelper(context.getApplicationContext());
        }
        return instance;
    }

    private void putString(String key, String value) {
        // null removes the key, so the getter answers null again.
        if (value == null) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, value).apply();
        }
    }

    /**
     * Null before any token is stored or after setAccessToken(null).
     */
    public String getAccessToken() {
        return prefs.getString(KEY_ACCESS_TOKEN, null);
    }

    public void setAccessToken(String accessToken) {
        putString(KEY_ACCESS_TOKEN, accessToken);
    }

    /**
     * The signed-in user, stored as Base64 of its Java serialization. Answers null when nothing
     * is stored or the stored form can no longer be read.
     */
    public Child getUserInfo() {
        String encoded = prefs.getString(KEY_USER_INFO, null);
        if (encoded == null) return null;
        // The decoding flags must match the NO_WRAP encoding in setUserInfo. Bad Base64, a Child
        // class that no longer matches the stored bytes, or a failed cast all go to the catch
        // block.
        try (ObjectInputStream in = new ObjectInputStream(
                new ByteArrayInputStream(Base64.decode(encoded, Base64.NO_WRAP)))) {
            return (Child) in.readObject();
        } catch (Exception e) {
            Log.e(TAG, "userInfo: " + e);
            return null;
        }
    }

    public void setUserInfo(Child userInfo) {
        if (userInfo == null) {
            putString(KEY_USER_INFO, null);
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Closing the ObjectOutputStream flushes its buffer into bytes, so toByteArray is
            // called only after this block has ended.
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(userInfo);
            }
            putString(KEY_USER_INFO, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            // On failure the previously stored user is left as it was and nothing is thrown to the
            // caller.
            Log.e(TAG, "userInfo: " + e);
        }
    }

    /**
     * The phone (first) and password (second) of the last successful login; both empty when none.
     */
    public Pair<String, String> getPhonePassword() {
        return new Pair<>(prefs.getString(KEY_PHONE, ""), prefs.getString(KEY_PASSWORD, ""));
    }

    public void setPhonePassword(Pair<String, String> phonePassword) {
        // Both keys go through one editor, so they are saved together.
        prefs.edit()
                .putString(KEY_PHONE, phonePassword.getFirst())
                .putString(KEY_PASSWORD, phonePassword.getSecond())
                .apply();
    }

    public String getCountryCode() {
        // Defaults to null, unlike getPhoneNumberFormat, which defaults to an empty string.
        return prefs.getString(KEY_COUNTRY_CODE, null);
    }

    public void setCountryCode(String countryCode) {
        putString(KEY_COUNTRY_CODE, countryCode);
    }

    public String getPhoneNumberFormat() {
        return prefs.getString(KEY_PHONE_NUMBER_FORMAT, "");
    }

    public void setPhoneNumberFormat(String phoneNumberFormat) {
        putString(KEY_PHONE_NUMBER_FORMAT, phoneNumberFormat);
    }

    public String getDeviceToken() {
        return prefs.getString(KEY_DEVICE_TOKEN, null);
    }

    public void setDeviceToken(String deviceToken) {
        putString(KEY_DEVICE_TOKEN, deviceToken);
    }

    public long getTimeInApp() {
        // 0 until a value is first stored.
        return prefs.getLong(KEY_TIME_IN_APP, 0L);
    }

    public void setTimeInApp(long timeInApp) {
        prefs.edit().putLong(KEY_TIME_IN_APP, timeInApp).apply();
    }

    /**
     * The parent's last known position, latitude first. (0.0, 0.0) means none is known.
     */
    public Pair<Double, Double> getLatestLocation() {
        // The doubles are stored as the bits of their longs, so they come back exactly, with no
        // float rounding. The default is the bits of 0.0, so a missing key reads back as 0.0.
        return new Pair<>(
                Double.longBitsToDouble(prefs.getLong(KEY_LATEST_LAT, Double.doubleToLongBits(0.0))),
                Double.longBitsToDouble(prefs.getLong(KEY_LATEST_LON, Double.doubleToLongBits(0.0))));
    }

    public void setLatestLocation(Pair<Double, Double> latestLocation) {
        // Both components must be non-null, because they are unboxed here.
        prefs.edit()
                .putLong(KEY_LATEST_LAT, Double.doubleToLongBits(latestLocation.getFirst()))
                .putLong(KEY_LATEST_LON, Double.doubleToLongBits(latestLocation.getSecond()))
                .apply();
    }

    /**
     * Longest sound recording, in milliseconds.
     */
    public long getMaxRecordDuration() {
        // Until a value is stored, the default comes from Constants.MAX_RECORD_DURATION_TRIAL.
        return prefs.getLong(KEY_MAX_RECORD_DURATION, Constants.MAX_RECORD_DURATION_TRIAL);
    }

    public void setMaxRecordDuration(long maxRecordDuration) {
        prefs.edit().putLong(KEY_MAX_RECORD_DURATION, maxRecordDuration).apply();
    }

    /**
     * Longest online listening, in milliseconds.
     */
    public long getMaxOnlineRecordDuration() {
        // Until a value is stored, the default comes from Constants.MAX_STREAMING_DURATION.
        return prefs.getLong(KEY_MAX_ONLINE_RECORD_DURATION, Constants.MAX_STREAMING_DURATION);
    }

    public void setMaxOnlineRecordDuration(long maxOnlineRecordDuration) {
        prefs.edit().putLong(KEY_MAX_ONLINE_RECORD_DURATION, maxOnlineRecordDuration).apply();
    }

    public List<ProductDetails> getProductDetails() {
        // Returns a copy, so a caller cannot change the held list through it.
        return new ArrayList<>(productDetails);
    }

    public void setProductDetails(ArrayList<ProductDetails> productDetails) {
        // Clears the list first, so the held list becomes exactly the argument's contents, not a
        // union with earlier ones.
        this.productDetails.clear();
        this.productDetails.addAll(productDetails);
    }

    public boolean isReviewLater() {
        return prefs.getBoolean(KEY_REVIEW_LATER, false);
    }

    public void setReviewLater(boolean reviewLater) {
        prefs.edit().putBoolean(KEY_REVIEW_LATER, reviewLater).apply();
    }

    public boolean isReviewLeft() {
        return prefs.getBoolean(KEY_REVIEW_LEFT, false);
    }

    public void setReviewLeft(boolean reviewLeft) {
        prefs.edit().putBoolean(KEY_REVIEW_LEFT, reviewLeft).apply();
    }

    public boolean isNewChildAdded() {
        return prefs.getBoolean(KEY_NEW_CHILD_ADDED, false);
    }

    public void setNewChildAdded(boolean newChildAdded) {
        prefs.edit().putBoolean(KEY_NEW_CHILD_ADDED, newChildAdded).apply();
    }

    public long getLastReviewRequestTimeStamp() {
        // 0 means no review request has been recorded.
        return prefs.getLong(KEY_LAST_REVIEW_REQUEST_TIMESTAMP, 0L);
    }

    public void setLastReviewRequestTimeStamp(long lastReviewRequestTimeStamp) {
        prefs.edit().putLong(KEY_LAST_REVIEW_REQUEST_TIMESTAMP, lastReviewRequestTimeStamp).apply();
    }
}
