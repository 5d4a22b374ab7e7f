/*
 * Tests the child settings screen and its GPS interval seek bar under Robolectric. Server state is
 * built with StandIn, the screen opens on a stored session, and results are read back through
 * getRecipients. Hand-offs to EditChild and AddChild are checked through the shadow's
 * started-activity queue and receiveResult. For the seek bar, gpsIntervalBar lays the bar out 300
 * px wide, thumb reads the first circle drawn on a ShadowLegacyCanvas, and touches are dispatched
 * at chosen x positions. The last test binds ChildSelectorAdapter rows by hand, with no activity.
 */
package com.alnonia.android.ui.activity.childaccountsettings

import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.alnonia.android.model.Child
import com.alnonia.android.ui.activity.childaccountsettings.editchild.EditChildActivity
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.testing.StandIn
import com.alnonia.android.testing.startHost
import com.alnonia.android.testing.storeSession
import com.alnonia.android.testing.waitFor
import com.alnonia.android.ui.activity.addchild.AddChildActivity
import com.alnonia.android.views.CustomDialogNotification
import com.alnonia.android.views.CustomSeekBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLegacyCanvas

@RunWith(RobolectricTestRunner::class)
class ChildSettingsActivityTest {
    @Before
    fun start() = startHost()

    @Test
    fun aSwitchIsSavedAndUnbindingTheLastChildOpensAddChild() {
        val phone = StandIn.newPhone()
        val token = StandIn.newParent(phone)
        val kid = StandIn.bindChild(token, "Masha")
        storeSession(phone)
        val api = StandIn.api(token)
        // A local function, so each call fetches fresh server state instead of reusing a snapshot.
        fun recipients() = api.getRecipients(Services.RecipientRequest.getDefaultInstance()).usersList

        val activity = Robolectric.buildActivity(ChildSettingsActivity::class.java).setup().get()
        waitFor { activity.mBinding.tvName.text.toString() == "Masha" }
        // The battery switch starts off, and a single click must turn onLowBattery on at the
        // server.
        assertFalse(activity.mBinding.btnBattery.isSelected)
        activity.mBinding.btnBattery.performClick()
        waitFor { recipients().single().onLowBattery }
        // After the switch is saved, the server must also report a frequencyInMin of 10.
        assertEquals(10L, recipients().single().frequencyInMin)

        // Edit opens EditChild for this child; its answer renames the child here
        activity.mBinding.btnEdit.performClick()
        // nextStartedActivity removes the intent from the queue, so it is read once and reused for
        // receiveResult.
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals(EditChildActivity::class.java.name, edit.component!!.className)
        val child = edit.getSerializableExtra(EditChildActivity.EXTRA_CHILD) as Child
        assertEquals(kid, child.id)
        child.name = "Maria"
        // Returning the renamed Child as the result must update the name shown on this screen.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, Intent().putExtra(EditChildActivity.EXTRA_CHILD, child))
        assertEquals("Maria", activity.mBinding.tvName.text.toString())

        activity.mBinding.btnUnBind.performClick()
        val confirm = ShadowDialog.getLatestDialog() as CustomDialogNotification
        assertEquals(activity.getString(R.string.txt_confirm_un_binding), confirm.title)
        confirm.findViewById<View>(R.id.tvAllow).performClick()
        // Unbinding is asynchronous; peeking waits without taking the intent, which
        // nextStartedActivity then takes.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AddChildActivity::class.java.name, next.component!!.className)
        // With no child left, AddChild must open with EXTRA_IS_BACK false, the flag under which
        // the AddChild test shows back being refused.
        assertFalse(next.getBooleanExtra(AddChildActivity.EXTRA_IS_BACK, true))
        assertTrue(recipients().none { it.userId == kid })
    }

    /** The GPS interval bar of Masha's settings, laid out 300 px wide. */
    private fun gpsIntervalBar(): CustomSeekBar {
        val phone = StandIn.newPhone()
        StandIn.bindChild(StandIn.newParent(phone), "Masha")
        storeSession(phone)
        val activity = Robolectric.buildActivity(ChildSettingsActivity::class.java).setup().get()
        waitFor { activity.mBinding.tvName.text.toString() == "Masha" }
        return activity.mBinding.seekBar.also { layOut(it) }
    }

    private fun layOut(bar: View) {
        // The width is EXACTLY 300 and the height UNSPECIFIED, so the bar picks its own height,
        // which layout then uses.
        bar.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        bar.layout(0, 0, 300, bar.measuredHeight)
    }

    /** The thumb as the bar draws it. */
    private fun thumb(bar: View) = Canvas().also { bar.draw(it) }.let { (shadowOf(it) as ShadowLegacyCanvas).getDrawnCircle(0) }

    @Test
    fun theGpsIntervalBarIsDraggedOnlyByItsThumb() {
        val bar = gpsIntervalBar()
        // Every event carries time 0 and y 10; only the action and x change.
        fun touch(action: Int, x: Float) = bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0))
        // Press the thumb and let go; then press beside it and slide: the bar stays where it was pressed
        val x = thumb(bar).centerX
        touch(MotionEvent.ACTION_DOWN, x)
        touch(MotionEvent.ACTION_UP, x)
        touch(MotionEvent.ACTION_DOWN, 225f)
        // Whatever label the off-thumb press at 225 leaves is captured, so the slide can be
        // compared against it.
        val pressed = bar.label
        touch(MotionEvent.ACTION_MOVE, 75f)
        // A slide that did not begin on the thumb must leave the label unchanged.
        assertEquals(pressed, bar.label)
        touch(MotionEvent.ACTION_UP, 75f)
    }

    @Test
    fun theGpsIntervalBarFitsItsLabel() {
        val bar = gpsIntervalBar()
        // Turning the label on asks for a new layout, which makes room for it
        bar.isLabelEnabled = false
        layOut(bar)
        bar.isLabelEnabled = true
        // isLayoutRequested shows that the setter asked for a new layout.
        assertTrue(bar.isLayoutRequested)
        // With a label margin of its own the thumb still ends at the bar's bottom edge
        bar.labelMargin = 4
        layOut(bar)
        // The drawn circle's bottom, centerY plus radius, must equal the bar's height.
        thumb(bar).let { assertEquals(bar.height.toFloat(), it.centerY + it.radius) }
    }

    @Test
    fun unbindingOneOfTwoChildrenShowsTheOther() {
        val phone = StandIn.newPhone()
        val token = StandIn.newParent(phone)
        StandIn.bindChild(token, "Masha")
        StandIn.bindChild(token, "Petya")
        storeSession(phone)
        val activity = Robolectric.buildActivity(ChildSettingsActivity::class.java).setup().get()
        waitFor { activity.mBinding.tvName.text.toString() == "Masha" }
        activity.mBinding.btnUnBind.performClick()
        (ShadowDialog.getLatestDialog() as CustomDialogNotification).findViewById<View>(R.id.tvAllow).performClick()
        // Masha is shown first; after she is unbound, the other child is shown instead of AddChild
        // opening.
        waitFor { activity.mBinding.tvName.text.toString() == "Petya" }
        assertEquals(listOf("Petya"), StandIn.api(token).getRecipients(Services.RecipientRequest.getDefaultInstance())
            .usersList.map { it.name })
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aSelectorRowReboundToAnotherChildDropsThePreviousPhoto() {
        // this package's selector adapter, with a child of id 1 (a built-in photo) and one of another id
        val adapter = ChildSelectorAdapter(arrayListOf(Child(1L), Child(7L))) {}
        val holder = adapter.onCreateViewHolder(FrameLayout(ApplicationProvider.getApplicationContext()), 0)
        adapter.onBindViewHolder(holder, 0)
        val first = holder.imvChildThumb!!.drawable
        adapter.onBindViewHolder(holder, 1)
        // assertNotSame compares identity: binding the holder to position 1 must replace the
        // drawable object left from position 0.
        assertNotSame(first, holder.imvChildThumb!!.drawable)
    }
}
