/*
 * Turns an FCM push into in-app local broadcasts and a system notification, as an extension on any
 * Service. The collapse key picks the LocalBroadcastManager action: command, settings, task,
 * system and dialog pushes each send their own. Command pushes return after broadcasting.
 * Otherwise all push data is copied into an intent for NotificationIntentService, wrapped in a
 * PendingIntent, and shown as a high-importance notification when both title and message are
 * present and the key is not system. The module-level counter supplies the notification id.
 */
package com.alnonia.android.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alnonia.android.R
import com.alnonia.android.app.AlnoNiaApplication

/**
 * Process-wide notification id shared by every call, kept between 1 and 2001 by the reset in
 * handleNotification.
 */
private var countNotification: Int = 0

fun Service.handleNotification(title: String?, message: String?, collapseKey: String?, data: Map<String, String>) {

    // At 2001 the counter resets to 0 and the increment makes it 1. Ids therefore run from 1 to
    // 2001, and a notification replaces an older one only after 2001 later pushes.
    if (countNotification > 2000) {
        countNotification = 0
    }
    countNotification++

    val intent = Intent(this, NotificationIntentService::class.java)

    // A null collapse key skips every local broadcast but still reaches the notification step
    // below.
    if (collapseKey != null) {
        val localIntent: Intent
        val broadCastManager = LocalBroadcastManager.getInstance(applicationContext)
        when (collapseKey) {
            "commands" -> {
                localIntent = Intent("com.alnonia.parent.BROADCAST_SOS_FROM_KID")
                localIntent.putExtra("command_id", data["command_id"])
                localIntent.putExtra("in_progress", data["in_progress"])
                Log.d("ParentApp", "PARENT PUSH command_id - " + data["command_id"])
                Log.d("ParentApp", "PARENT PUSH in_progress - " + data["in_progress"])
                broadCastManager.sendBroadcast(localIntent)
                // Command pushes end here, so they never post a system notification.
                return
            }
            "settings" -> if (message != null && message == "Получена новая аудиозапись") {
                broadCastManager.sendBroadcast(Intent("com.alnonia.parent.BROADCAST_RELOAD_RECORD"))
            } else {
                localIntent = Intent("com.alnonia.parent.ACTION_LOCATION_DISABLE_FROM_KID")
                localIntent.putExtra("EXTRA_KID_ID", data["kid_id"])
                localIntent.putExtra("EXTRA_TYPE_NOTIFICATION", data["type"])
                // The battery level is the third word of the title
                val listTitle = title?.split(" ")
                // For the title "Battery at 15% now", listTitle[2] is "15%" and the extra becomes
                // "15". A title with three words or fewer adds no battery extra.
                if (listTitle != null && listTitle.size > 3) {
                    val percentBattery = listTitle[2].replace("%", "")
                    localIntent.putExtra("battery", percentBattery)
                }

                // A gps-type settings push also fires the new-message broadcast with its
                // dialog_id, before the status broadcast.
                if (data["type"] == "gps") {
                    val intentDialog = Intent("com.alnonia.parent.BROADCAST_NEW_MESSAGE")
                    intentDialog.putExtra("dialog_id", data["dialog_id"])
                    broadCastManager.sendBroadcast(intentDialog)
                }

                broadCastManager.sendBroadcast(localIntent)
            }
            "todos" -> {
                localIntent = Intent("com.alnonia.parent.ACTION_RELOAD_TASK_LIST")
                localIntent.putExtra("EXTRA_KID_ID", data["kid_id"])
                broadCastManager.sendBroadcast(localIntent)
            }
            "system" -> {
                localIntent = Intent("com.alnonia.parent.ACTION_STARTED_LISTENING_FROM_KID")
                localIntent.putExtra("command_id", data["command_id"])
                val extras = Bundle()
                for (key in data.keys) {
                    extras.putString(key, data[key])
                }
                broadCastManager.sendBroadcast(localIntent)
            }
            "dialogs" -> {
                localIntent = Intent("com.alnonia.parent.BROADCAST_NEW_MESSAGE")
                localIntent.putExtra("dialog_id", data["dialog_id"])
                broadCastManager.sendBroadcast(localIntent)
            }
        }
    }

    // Every data pair is copied as a string extra so NotificationIntentService can hand it to
    // HomeActivity. collapse_key is added under its own key and is null when the push had none.
    val extras = Bundle()
    for (key in data.keys) {
        extras.putString(key, data[key])
    }

    extras.putString("collapse_key", collapseKey)
    intent.putExtras(extras)
    // A unique action per push stops Intent.filterEquals from matching earlier intents. With
    // request code 0 and FLAG_UPDATE_CURRENT, each PendingIntent keeps its own extras instead of
    // overwriting those of notifications already shown.
    intent.action = System.currentTimeMillis().toString()

    // Pushes without both a title and a message can send broadcasts but post no notification.
    if (title != null && message != null) {
        // Android 12 and later require a mutability flag here. Tapping the notification starts
        // NotificationIntentService.
        val pIntent = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val channelId = "AlnoNia Channel ID"
        val mBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(NotificationCompat.BigTextStyle().bigText(Html.fromHtml(message)))
                .setAutoCancel(true)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setWhen(System.currentTimeMillis())
                .setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))
                .setContentIntent(pIntent)

        // Requires the application to be AlnoNiaApplication. A dialog push is suppressed when its
        // dialog_id equals the id of the dialog already open.
        val idDialog = (application as AlnoNiaApplication).openingDialogId

        // The comparison is by string, so the open id's toString() must match the pushed dialog_id
        // text exactly.
        if (collapseKey == "dialogs") {

            if (idDialog.toString() != data["dialog_id"]) {
                val mNotificationManager = NotificationManagerCompat.from(this)

                // Channels exist only from Android O, where notify needs one. Creating the same
                // channel id again leaves an existing channel's importance unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val importance = NotificationManager.IMPORTANCE_HIGH
                    val notificationChannel = NotificationChannel(channelId, this.getString(R.string.app_name), importance)
                    notificationChannel.setShowBadge(true)
                    mNotificationManager.createNotificationChannel(notificationChannel)
                }

                mNotificationManager.notify(countNotification, mBuilder.build())
            }
        } else if (collapseKey != "system") {
            val mNotificationManager = NotificationManagerCompat.from(this)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_HIGH
                val notificationChannel = NotificationChannel(channelId, this.getString(R.string.app_name), importance)
                notificationChannel.setShowBadge(true)
                mNotificationManager.createNotificationChannel(notificationChannel)
            }

            mNotificationManager.notify(countNotification, mBuilder.build())
        }
    }

}
