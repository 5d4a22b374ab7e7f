// Stand-in for com.huawei.hms.aaid.HmsInstanceId from Huawei's HMS Core Push SDK.
// NOT the real library (no public registry serves it): only the members this app calls.
// No HMS Core (APK) runs on this host, so getToken fails the way it does on a device without it.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {

    /** ConnectionResult.SERVICE_MISSING of the HMS SDK: HMS Core is not installed. */
    private static final int SERVICE_MISSING = 1;

    private final Context mContext;

    private HmsInstanceId(Context context) {
        mContext = context.getApplicationContext();
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    /** Blocking call; here it always throws, since there is no HMS Core to issue a push token. */
    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException(SERVICE_MISSING,
                "HMS Core is not installed; no push token for " + mContext.getPackageName() + " (" + scope + ")");
    }
}
