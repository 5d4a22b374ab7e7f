/*
 * Runs push messages through FirebaseMessagingServiceParent and HuaweiPushService under
 * Robolectric. start brings up the host and registers a local receiver that records broadcasts of
 * six com.alnonia.parent actions in received. firebasePush builds a RemoteMessage from a Bundle,
 * delivers it, and idles the main looper so posted work runs before the assertions, which read
 * received and the shadow NotificationManager. The token tests use the test WorkManager, find the
 * unique work "UpdateTokenWorkerId", release its constraints, and poll until it succeeds.
 */
package com.alnonia.android.fcm

import android.app.Application
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.WorkManagerTestInitHelper
import com.alnonia.android.app.AlnoNiaApplication
import com.alnonia.android.huawei.HuaweiPushService
import com.alnonia.android.testing.StandIn
import com.alnonia.android.testing.startHost
import com.alnonia.android.testing.storeSession
import com.alnonia.android.testing.waitFor
import com.alnonia.android.ui.activity.home.HomeActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Push messages handed to the services as the push host would, and the new push token. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val received = ArrayList<Intent>()
    /**
     * This is a getter, so each read returns every notification posted so far, and the tests can
     * compare counts between pushes.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun start() {
        startHost()
        val filter = IntentFilter()
        // Only these actions reach received. A broadcast with any other action is not recorded, so
        // received.last() would return an earlier intent or throw if the list is empty.
        listOf("BROADCAST_SOS_FROM_KID", "BROADCAST_RELOAD_RECORD", "ACTION_LOCATION_DISABLE_FROM_KID",
            "ACTION_RELOAD_TASK_LIST", "ACTION_STARTED_LISTENING_FROM_KID", "BROADCAST_NEW_MESSAGE")
            .forEach { filter.addAction("com.alnonia.parent.$it") }
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { received.add(intent) }
        }, filter)
    }

    private fun firebasePush(collapseKey: String, data: Map<String, String>, title: String? = null, body: String? = null) {
        val bundle = Bundle().apply {
            putString("collapse_key", collapseKey)
            // gcm.n.e is put only when a title is given, so a call without a title builds a
            // message that carries only the gcm.n.* keys it is given plus the data.
            if (title != null) putString("gcm.n.e", "1")
            title?.let { putString("gcm.n.title", it) }
            body?.let { putString("gcm.n.body", it) }
            data.forEach { (k, v) -> putString(k, v) }
        }
        Robolectric.buildService(FirebaseMessagingServiceParent::class.java).create().get()
            .onMessageReceived(RemoteMessage(bundle))
        // Work the service posts to the main looper runs here, so the broadcasts and notifications
        // exist before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun eachCollapseKeySendsItsBroadcastAndItsNotification() {
        // A commands push with in_progress true is expected to broadcast its command_id but post
        // no notification, so the count stays 0.
        firebasePush("commands", mapOf("command_id" to "7", "in_progress" to "true"), "Signal", "Started")
        assertEquals("7", received.last().getStringExtra("command_id"))
        assertEquals(0, notifications.size)

        firebasePush("todos", mapOf("kid_id" to "12"), "Task", "Done")
        assertEquals("com.alnonia.parent.ACTION_RELOAD_TASK_LIST", received.last().action)
        assertEquals("12", received.last().getStringExtra("EXTRA_KID_ID"))
        assertEquals(1, notifications.size)

        firebasePush("settings", mapOf("kid_id" to "12", "type" to "battery"), "Battery is 15% now", "Charge it")
        assertEquals("com.alnonia.parent.ACTION_LOCATION_DISABLE_FROM_KID", received.last().action)
        // The expected "15" can only come from the title "Battery is 15% now", because the data
        // map has no battery key.
        assertEquals("15", received.last().getStringExtra("battery"))

        firebasePush("system", mapOf("command_id" to "9"), "Listening", "Started")
        assertEquals("9", received.last().getStringExtra("command_id"))
        // The system push adds the second notification, so the count reaches 2.
        assertEquals(2, notifications.size)

        firebasePush("settings", emptyMap(), null, null)
        // A settings push with no title, body or data must leave the count at 2.
        assertEquals(2, notifications.size)
    }

    @Test
    fun theOpenDialogGetsNoNotification() {
        (app as AlnoNiaApplication).openingDialogId = 5
        firebasePush("dialogs", mapOf("dialog_id" to "5"), "Ann", "Hi")
        assertEquals("5", received.last().getStringExtra("dialog_id"))
        assertEquals(0, notifications.size)
        firebasePush("dialogs", mapOf("dialog_id" to "6"), "Ann", "Hi")
        assertEquals(1, notifications.size)
    }

    @Test
    fun tappingTheNotificationOpensHomeWithThePushData() {
        firebasePush("todos", mapOf("kid_id" to "12"), "Task", "Done")
        // savedIntent is the Intent inside the notification's PendingIntent. It is used both to
        // build the service and as the argument to onHandleIntent.
        val tap = shadowOf(notifications.single().contentIntent).savedIntent
        val service = Robolectric.buildIntentService(NotificationIntentService::class.java, tap).create().get()
        // onHandleIntent is called through reflection with access forced, on the service that
        // create set up.
        NotificationIntentService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java)
            .apply { isAccessible = true }.invoke(service, tap)
        val home = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals("todos", home.getStringExtra("collapse_key"))
        assertEquals("12", home.getStringExtra("kid_id"))
    }

    @Test
    fun aHuaweiMessageTakesTheSamePath() {
        // The Huawei map uses notification_title and notification_body instead of gcm.n.* keys.
        // Its kid_id 3 must still come back under EXTRA_KID_ID with one notification.
        Robolectric.buildService(HuaweiPushService::class.java).create().get().onMessageReceived(
            com.huawei.hms.push.RemoteMessage(mapOf("collapse_key" to "todos", "kid_id" to "3",
                "notification_title" to "Task", "notification_body" to "Done")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("3", received.last().getStringExtra("EXTRA_KID_ID"))
        assertEquals(1, notifications.size)
    }

    @Test
    fun aNewTokenReachesTheStandInThroughTheWorker() {
        // The test WorkManager leaves the job's constraints unmet until setAllConstraintsMet, so
        // the work stays enqueued until the test releases it.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // storeSession logs in a new parent and stores its token before the new push token
        // arrives.
        storeSession(StandIn.newPhone())
        Robolectric.buildService(FirebaseMessagingServiceParent::class.java).create().get().onNewToken("push-token")
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("UpdateTokenWorkerId").get().single()
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.id)
        // The worker reaches the backend on other threads. waitFor idles the main looper and polls
        // every 20 ms for up to 10 s.
        waitFor {
            WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state == WorkInfo.State.SUCCEEDED
        }
    }

    @Test
    fun aTokenThatChangesWhileTheFirstWaitsForTheNetworkIsTheOneSent() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        storeSession(StandIn.newPhone())
        val service = Robolectric.buildService(FirebaseMessagingServiceParent::class.java).create().get()
        service.onNewToken("old-token")
        service.onNewToken("new-token")
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("UpdateTokenWorkerId").get()
            .single { !it.state.isFinished }
        // The input data is read from WorkManager's own database through its work spec DAO.
        val spec = WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(work.id.toString())!!
        assertEquals("new-token", spec.input.getString("TokenKey"))
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.id)
        waitFor {
            WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state == WorkInfo.State.SUCCEEDED
        }
    }
}
