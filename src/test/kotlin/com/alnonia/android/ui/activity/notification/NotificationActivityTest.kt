/*
 * Tests a child's alert list against server data. Alerts are created through StandIn.console, and
 * the screen lists them newest first, with delete-all offered while any are shown. Tapping an
 * unread alert marks it viewed on the server, and deleting after confirmation empties both the
 * list and the server. A failed mark keeps the list as it was, and a child with no alerts shows
 * the empty-state text instead of the list.
 */
package com.alnonia.android.ui.activity.notification

import android.content.Intent
import android.view.View
import android.widget.TextView
import api.v1.ApiServiceGrpcKt
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.model.Child
import com.alnonia.android.testing.StandIn
import com.alnonia.android.testing.rows
import com.alnonia.android.testing.startHost
import com.alnonia.android.testing.storeSession
import com.alnonia.android.testing.waitFor
import com.alnonia.android.views.MessageDeleteNotificationDialog
import io.grpc.okhttp.OkHttpChannelBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NotificationActivityTest {
    @Before
    fun start() = startHost()


    /**
     * Reads the child's notifications straight from the server, in the order it returns them, to
     * compare with what the screen did.
     */
    private fun notifications(token: String, kid: Long) = StandIn.api(token).getNotifications(
        Services.NotificationsRequest.newBuilder().setKidId(kid).build()).notificationsList

    @Test
    fun alertsAreShownMarkedViewedAndDeleted() {
        val phone = StandIn.newPhone()
        val token = StandIn.newParent(phone)
        // Masha is bound first so Petya is not the only child, and the screen must show the alerts
        // of the child passed to it.
        StandIn.bindChild(token, "Masha")
        val kid = StandIn.bindChild(token, "Petya")
        StandIn.console("alert $kid Petya left School")
        StandIn.console("alert $kid Petya arrived at School")
        storeSession(phone)
        val child = Child(StandIn.api(token).getRecipients(Services.RecipientRequest.getDefaultInstance())
            .usersList.first { it.userId == kid })

        val activity = Robolectric.buildActivity(NotificationActivity::class.java,
            Intent().putExtra(NotificationActivity.EXTRA_KID, child)).setup().get()
        val list = activity.mBinding.rcNotification
        waitFor { list.adapter!!.itemCount == 2 }
        val row = rows(list)[0]
        assertEquals("Petya arrived at School", row.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals(View.VISIBLE, activity.mBinding.navBtnDelete.visibility)

        // tapping an unread alert marks it viewed on the server
        row.performClick()
        waitFor { notifications(token, kid).first().isViewed }
        // Only one of the two alerts turned viewed, so the tap marked a single alert.
        assertEquals(listOf(true, false), notifications(token, kid).map { it.isViewed })

        // delete all, after the confirmation
        activity.mBinding.navBtnDelete.performClick()
        val dialog = ShadowDialog.getLatestDialog() as MessageDeleteNotificationDialog
        dialog.findViewById<View>(R.id.tvDelete).performClick()
        waitFor { activity.mBinding.tvNoData.visibility == View.VISIBLE }
        assertEquals(0, list.adapter!!.itemCount)
        assertTrue(notifications(token, kid).isEmpty())
    }

    @Test
    fun aFailedMarkAsViewedKeepsTheList() {
        val phone = StandIn.newPhone()
        val kid = StandIn.bindChild(StandIn.newParent(phone), "Petya")
        StandIn.console("alert $kid Petya left School")
        StandIn.console("alert $kid Petya arrived at School")
        storeSession(phone)
        // No EXTRA_KID is passed here, so the screen has to pick the parent's child itself.
        val activity = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        val list = activity.mBinding.rcNotification
        waitFor { list.adapter!!.itemCount == 2 }

        // the server is out of reach when the alert is tapped
        val channel = OkHttpChannelBuilder.forAddress("127.0.0.1", 1).usePlaintext().build()
        activity.mViewModel.apiService = ApiServiceGrpcKt.ApiServiceCoroutineStub(channel)
        rows(list)[0].performClick()
        waitFor { activity.mViewModel.errorMessage.value != null }
        // The channel is shut down once the error has been seen, so it does not linger after the
        // test.
        channel.shutdownNow()
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, activity.mBinding.tvNoData.visibility)
    }

    @Test
    fun aChildWithoutAlertsShowsTheEmptyState() {
        val phone = StandIn.newPhone()
        StandIn.bindChild(StandIn.newParent(phone), "Masha")
        storeSession(phone)
        val activity = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        // Waiting for both a hidden delete button and a selected child keeps the empty state from
        // being checked before loading has finished.
        waitFor { activity.mBinding.navBtnDelete.visibility == View.GONE && activity.mKidIdSelected != 0L }
        assertEquals(View.VISIBLE, activity.mBinding.tvNoData.visibility)
        assertEquals(View.GONE, activity.mBinding.rcNotification.visibility)
    }
}
