/*
 * Receives HMS push traffic: each incoming message's data map supplies the title, body and
 * collapse key passed to handleNotification, and each new token is queued through
 * UpdateTokenWorker with the stored user's id.
 */
package com.alnonia.android.huawei

import android.os.Bundle
import com.alnonia.android.data.preference.SharedPreferenceHelper
import com.alnonia.android.fcm.handleNotification
import com.alnonia.android.worker.UpdateTokenWorker
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

public class HuaweiPushService : HmsMessageService() {

    override fun onMessageReceived(message: RemoteMessage?) {
        super.onMessageReceived(message)
        // A null message is dropped only after the superclass has already been called.
        if (message == null)
                return

        val data = message.getDataOfMap()

        val collapseKey = data["collapse_key"]
        val title = data["notification_title"]
        val body = data["notification_body"]

        handleNotification(
                title, body,
                collapseKey, data
        )
    }

    override fun onNewToken(token: String?, bundle: Bundle?) {
        super.onNewToken(token, bundle)
        // Without saved user info there is no id to attach the token to, so nothing is sent.
        val account =
                SharedPreferenceHelper.getInstance(this).userInfo ?: return
        val userId = account.id
        // An empty or null token is checked only after the user lookup and is then ignored.
        if(token.isNullOrEmpty()) return

        UpdateTokenWorker.executeHuaweiToken(this, token, userId)
    }

}
