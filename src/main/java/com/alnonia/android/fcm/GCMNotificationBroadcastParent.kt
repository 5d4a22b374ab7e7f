/*
 * Opens HomeActivity when its broadcast arrives and passes the broadcast's extras on. The flags
 * depend on whether any task of this app exists. Both choices include CLEAR_TASK with NEW_TASK, so
 * HomeActivity starts as the root of a fresh task either way.
 */
package com.alnonia.android.fcm

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.alnonia.android.ui.activity.home.HomeActivity

class GCMNotificationBroadcastParent : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context or intent launches nothing.
        if (intent != null && context != null) {
            val toLaunch = Intent(context, HomeActivity::class.java)

            val extras = intent.extras
            if (extras != null) {
                toLaunch.putExtras(extras)
            }
            // NEW_TASK is needed to start an activity from a receiver's context.
            toLaunch.flags = if (isRunning(context)) {
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            } else {
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            context.startActivity(toLaunch)
        }
    }

    private fun isRunning(context: Context) : Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        // Matches any task whose base activity belongs to this package, comparing
        // case-insensitively. On Android 5.0 and later, getRunningTasks returns only the caller's
        // own tasks.
        for (task in am.getRunningTasks(Integer.MAX_VALUE)) {
            if (context.packageName.equals(task.baseActivity?.packageName, ignoreCase = true))
                return true
        }
        return false
    }

    /**
     * Returns true when some task's base activity class name equals the given class's canonical
     * name, ignoring case.
     */
    private fun isActivityRunning(context: Context, classActivity: Class<*>) : Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        for (task in am.getRunningTasks(Integer.MAX_VALUE)) {

            if (classActivity.canonicalName.equals(task.baseActivity?.className, ignoreCase = true))
                return true
        }
        return false
    }

}
