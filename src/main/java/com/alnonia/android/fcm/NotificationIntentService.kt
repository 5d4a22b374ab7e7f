/*
 * Runs when a notification built by handleNotification is tapped, and opens HomeActivity with the
 * push data and collapse_key as extras. If a task of this app exists, it is brought forward with
 * its back stack kept. Otherwise a cleared new task is started.
 */
package com.alnonia.android.fcm

import android.app.ActivityManager
import android.app.IntentService
import android.content.Context
import android.content.Intent

import com.alnonia.android.ui.activity.home.HomeActivity

class NotificationIntentService : IntentService("ReceiveTransitionsIntentService") {

    private fun isRunning(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        for (task in am.getRunningTasks(Integer.MAX_VALUE)) {
            if (context.packageName.equals(task.baseActivity?.packageName, ignoreCase = true))
                return true
        }
        return false
    }

    override fun onHandleIntent(intent: Intent?) {
        if (intent != null) {
            val toLaunch = Intent(this, HomeActivity::class.java)

            val extras = intent.extras
            if (extras != null) {
                toLaunch.putExtras(extras)
            }
            // Unlike the broadcast receiver, the running case leaves out CLEAR_TASK, so
            // HomeActivity joins the existing task instead of replacing it.
            toLaunch.flags = if (isRunning(this)) {
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
            } else {
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(toLaunch)
        }
    }

    companion object {

        /**
         * Same text as the worker thread name passed to IntentService above.
         */
        const val TRANSITION_INTENT_SERVICE = "ReceiveTransitionsIntentService"
    }
}
