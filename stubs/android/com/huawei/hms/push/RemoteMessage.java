// Stand-in for com.huawei.hms.push.RemoteMessage from Huawei's HMS Core Push SDK.
// NOT the real library (no public registry serves it): only the members this app calls. Here the
// message's data are the String entries of the Bundle (or the Map) it is made from.
package com.huawei.hms.push;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> mData = new HashMap<>();

    public RemoteMessage(Bundle bundle) {
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String) {
                mData.put(key, (String) value);
            }
        }
    }

    public RemoteMessage(Map<String, String> data) {
        mData.putAll(data);
    }

    public Map<String, String> getDataOfMap() {
        return new HashMap<>(mData);
    }
}
