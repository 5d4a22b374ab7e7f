// Stand-in for com.huawei.hms.push.HmsMessageService from Huawei's HMS Core Push SDK.
// NOT the real library (no public registry serves it): only the members this app calls. It is
// started like the real one with action com.huawei.push.action.MESSAGING_EVENT; the extra
// "message_type" picks the callback: "new_token" (token in "device_token") or "received_message"
// (all other String extras are the message data).
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class HmsMessageService extends Service {

    public static final String ACTION_MESSAGING_EVENT = "com.huawei.push.action.MESSAGING_EVENT";

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    public void onNewToken(String token, Bundle bundle) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            Bundle extras = intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle();
            String type = extras.getString("message_type");
            extras.remove("message_type");
            if ("new_token".equals(type)) {
                String token = extras.getString("device_token");
                onNewToken(token);
                onNewToken(token, extras);
            } else if ("received_message".equals(type)) {
                onMessageReceived(new RemoteMessage(extras));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
