/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. Each message is logged and passed
 * with its title, body, collapse key and data to the Service.handleNotification extension. A new
 * token is sent through UpdateTokenWorker only when a user is stored in shared preferences.
 */
package com.alnonia.android.fcm

import android.util.Log

import com.alnonia.android.data.preference.SharedPreferenceHelper
import com.alnonia.android.worker.UpdateTokenWorker
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FirebaseMessagingServiceParent : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        Log.d("LOG_FOR_SAM", "onMessageReceived Parent title: ${remoteMessage.notification?.title}")
        Log.d("LOG_FOR_SAM", "onMessageReceived Parent body: ${remoteMessage.notification?.body}")
        Log.d("LOG_FOR_SAM", "onMessageReceived Parent data: ${remoteMessage.data}")
        Log.d("LOG_FOR_SAM", "onMessageReceived Parent collapse_key: ${remoteMessage.collapseKey}")

        // Title and body are null for data-only messages, so handleNotification can still send
        // broadcasts but posts no notification.
        this.handleNotification(remoteMessage.notification?.title, remoteMessage.notification?.body, remoteMessage.collapseKey, remoteMessage.data)

    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        val userInfo = SharedPreferenceHelper.getInstance(this).getUserInfo()
        Log.d("LOG_FOR_SAM", "onNewToken ,and userId = ${userInfo?.id}")
        // Without a stored user, the new token is not sent anywhere here.
        if (userInfo != null) {
            UpdateTokenWorker.executeFcmToken(this, token, userInfo.id)
        }
    }

}
