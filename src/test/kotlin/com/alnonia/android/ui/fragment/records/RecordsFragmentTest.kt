/*
 * Tests RecordsFragment, the recording tab of the home screen, for a new account whose trial gives
 * premium access. records opens Home, waits for the premium flag that reading the trial sets, then
 * switches to the tab. Each test presses a control and checks one of three results: the command
 * sent toward the child's phone, the dialog shown, or the pay page opened. Replies from the
 * child's phone are simulated in two ways: StandIn console commands that change the server, and
 * local broadcasts like the ones pushes deliver to the tab. The last test feeds Home a trial-over
 * answer directly to check that recording stays locked.
 */
package com.alnonia.android.ui.fragment.records

import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.enums.OnlineMinutePackages
import com.alnonia.android.testing.Parent
import com.alnonia.android.testing.StandIn
import com.alnonia.android.testing.startHost
import com.alnonia.android.testing.tab
import com.alnonia.android.testing.waitFor
import com.alnonia.android.ui.activity.home.HomeActivity
import com.alnonia.android.ui.activity.subscription.SubscriptionActivity
import com.alnonia.android.utils.Constants
import com.alnonia.android.views.CustomDialogRealTimeListening
import com.alnonia.android.views.CustomDialogRecord
import com.alnonia.android.views.CustomDialogRecording
import com.alnonia.android.views.MessageSubscriptionDialog
import java.net.URL
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RecordsFragmentTest {

    @Before
    fun start() = startHost()

    /** Home on the records tab once the trial (a new account's) has been read. */
    private fun records(p: Parent): Pair<HomeActivity, RecordsFragment> {
        val home = p.openHome()
        // The tab is opened only once premium access has been read, so the recording controls see
        // a live trial.
        waitFor { home.isPremiumAvailable }
        home.findViewById<View>(R.id.menuRecording).performClick()
        // The type argument of tab is inferred from the Pair, so the RecordsFragment is requested
        // without naming it.
        return Pair(home, home.tab())
    }

    @Test
    fun recordTheSoundThenTheRecordingIsListed() {
        val p = Parent("Anna")
        val rec = records(p).second
        // A new account has no recordings, so the empty label shows first.
        waitFor { rec.mBinding.tvNoData.visibility == View.VISIBLE }

        rec.mBinding.btnRecordSoundAroundBaby.performClick()
        // The button sends new_realtime_record and opens the recording dialog.
        waitFor { p.commands().any { it.text == "new_realtime_record" && it.inProgress } }
        waitFor { ShadowDialog.getLatestDialog() is CustomDialogRecording }
        val dialog = ShadowDialog.getLatestDialog()
        // The child's phone answers with its recording; the parent stops the recording dialog
        StandIn.console("record ${p.commands().first { it.text == "new_realtime_record" }.id}")
        // Pause in the recording dialog sends stop_realtime_record and closes the dialog. After
        // that, the single recording is listed and the empty label hides.
        dialog.findViewById<View>(R.id.btnPause).performClick()
        waitFor { p.commands().any { it.text == "stop_realtime_record" } }
        waitFor { rec.mBinding.rcRecordingHistory.adapter!!.itemCount == 1 }
        assertFalse(dialog.isShowing)
        assertEquals(View.GONE, rec.mBinding.tvNoData.visibility)
    }

    @Test
    fun listenOnlineSendsItsCommand() {
        val p = Parent("Anna")
        val rec = records(p).second
        rec.mBinding.btnOnlineRecording.performClick()
        waitFor { p.commands().any { it.text == "start_listening" && it.inProgress } }
        // While the request is pending, the first online-recording layout shows its connecting
        // text.
        assertEquals(View.VISIBLE, rec.mBinding.onlinerecordingLayout1.tvConnecting.visibility)
    }

    @Test
    fun aListeningTheChildEndsClosesItsDialogAndItsCountdown() {
        val p = Parent("Anna")
        val rec = records(p).second
        rec.mBinding.btnOnlineRecording.performClick()
        waitFor { p.commands().any { it.text == "start_listening" && it.inProgress } }
        // This command id links the broadcast and the console record below to this listening
        // session.
        val id = p.commands().first { it.text == "start_listening" }.id
        // The child's phone starts listening, later ends it with a recording; its pushes reach the tab as broadcasts
        val broadcasts = LocalBroadcastManager.getInstance(rec.requireContext())
        // The extra carries the id as a string. The update is expected to open the live-listening
        // dialog.
        broadcasts.sendBroadcast(Intent(Constants.BROADCAST_COMMAND_UPDATED).putExtra(Constants.EXTRA_COMMAND_ID, "$id"))
        waitFor { ShadowDialog.getLatestDialog() is CustomDialogRealTimeListening }
        val dialog = ShadowDialog.getLatestDialog() as CustomDialogRealTimeListening
        // Counts ticks of the dialog's countdown, so a countdown that kept running after the
        // dialog closed would raise it.
        var intervals = 0
        dialog.setOnIntervalChangedListener { intervals++ }
        StandIn.console("record $id")
        // Sent after the record exists on the server. The reload broadcast ends listening and
        // closes the dialog.
        broadcasts.sendBroadcast(Intent(Constants.BROADCAST_RELOAD_RECORD))
        waitFor { !dialog.isShowing }
        // After 61 seconds of looper time no interval callback has fired, so the countdown ended
        // when the dialog closed.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        assertEquals(0, intervals)
    }

    @Test
    fun theRecordDialogsSaveButtonTellsItsCaller() {
        val home = records(Parent("Anna")).first
        var saved = false
        // The lambda passed to CustomDialogRecord is what Save calls, and the flag records that it
        // ran.
        val dialog = CustomDialogRecord(home) { saved = true }
        dialog.show()
        dialog.findViewById<View>(R.id.btnSave).performClick()
        // Save closes the dialog as well as calling back.
        assertFalse(dialog.isShowing)
        assertTrue(saved)
    }

    @Test
    fun buyingMinutesLeadsToThePayPageAndStaysUnpaid() {
        val p = Parent("Anna")
        val rec = records(p).second
        val buy = rec.mBinding.onlinerecordingLayout2
        // The balance button opens the second layout, which holds the minute packages.
        rec.mBinding.onlinerecordingLayout1.btnBalance.performClick()
        assertEquals(View.VISIBLE, buy.root.visibility)
        // Option 2 is expected to be the unlimited package, which the plan value in the URL
        // confirms.
        buy.btnOption2.performClick()
        buy.btnBuy.performClick()
        waitFor { buy.webView.visibility == View.VISIBLE }

        val url = shadowOf(buy.webView).lastLoadedUrl
        // The pay link points at StandIn's own HTTP port on the loopback address.
        assertTrue(url, url.startsWith("http://127.0.0.1:${StandIn.server.httpPort()}/pay?"))
        assertTrue(url, url.contains("plan=" + OnlineMinutePackages.PACK_UNLIMIT.value))
        // readText fetches the page directly. The page says it stays unpaid, and the server
        // reports no subscription afterwards.
        assertTrue(URL(url).readText().contains("stays unpaid"))
        assertFalse(p.api.checkSubscription(Services.SubscriptionRequest.getDefaultInstance()).hasSubscription())
        // The purchase layout stays open after the pay page loads.
        assertEquals(View.VISIBLE, buy.root.visibility)
    }

    @Test
    fun trialOverKeepsRecordingClosed() {
        val p = Parent("Anna")
        val (home, rec) = records(p)
        // The stand-in's trials last three days; here the server answers that it is over
        home.onGetTrialFinishTime(Services.TrialFinishTimeResponse.newBuilder().setResultCode(2).build())
        assertFalse(home.isPremiumAvailable)
        assertEquals(home.getString(R.string.home_txt_plan_basic), home.mBinding.drawer.tvBasic.text.toString())
        // The trial-over answer leaves a dialog and a started activity behind. Both are cleared so
        // the checks below see only what the recording buttons produce.
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(home).nextStartedActivity

        rec.mBinding.btnRecordSoundAroundBaby.performClick()
        rec.mBinding.btnOnlineRecording.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Either button shows the subscription prompt instead of sending a command.
        assertTrue(dialog is MessageSubscriptionDialog && dialog.isShowing)
        // About a second of real time, with a waitFor pass after each step, gives any command time
        // to reach the server before the list is checked to be empty.
        repeat(10) { Thread.sleep(100); waitFor { true } }
        assertTrue(p.commands().isEmpty())
        // OK in the prompt opens SubscriptionActivity.
        dialog.findViewById<View>(R.id.tvOk).performClick()
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
