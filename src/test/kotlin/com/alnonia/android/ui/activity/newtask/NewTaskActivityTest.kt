/*
 * Tests the task form opened for a child. The open helper stores the parent's session, finds the
 * first child among the server's recipients and passes it as EXTRA_KID, and passes an existing
 * task as EXTRA_TASK when editing. A save must finish with RESULT_OK and the same child in the
 * result, after which the server holds the task with its text, reward and deadline. Other tests
 * check that Save needs non-blank text, that the reward never drops below one, and that a recycled
 * child row replaces its picture.
 */
package com.alnonia.android.ui.activity.newtask

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import api.v1.Services
import com.alnonia.android.model.Child
import com.alnonia.android.model.TaskObj
import com.alnonia.android.testing.Parent
import com.alnonia.android.testing.startHost
import com.alnonia.android.testing.storeSession
import com.alnonia.android.testing.waitFor
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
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

@RunWith(RobolectricTestRunner::class)
class NewTaskActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() = startHost()

    /** NewTaskActivity for the parent's first child, as the tasks tab opens it; with [task] it edits that task. */
    private fun open(p: Parent, task: Services.Todo? = null): NewTaskActivity {
        storeSession(p.phone)
        // The Child is built from the recipients entry whose userId matches the first kid, so it
        // carries the fields the server returns for that child.
        val kid = Child(p.api.getRecipients(Services.RecipientRequest.getDefaultInstance()).usersList.first { it.userId == p.kids[0] })
        val intent = Intent(app, NewTaskActivity::class.java).putExtra(NewTaskActivity.EXTRA_KID, kid)
        if (task != null) intent.putExtra(NewTaskActivity.EXTRA_TASK, TaskObj(task))
        return Robolectric.buildActivity(NewTaskActivity::class.java, intent).setup().get()
    }

    /**
     * The third child of linearLayout is taken as the plus control; a layout change that reorders
     * that row breaks this helper.
     */
    private fun NewTaskActivity.plus() = mBinding.linearLayout.getChildAt(2).performClick()

    /** Waits for the screen to close with RESULT_OK and the child in its result. */
    private fun assertSaved(activity: NewTaskActivity, p: Parent) {
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(p.kids[0], (shadowOf(activity).resultIntent.getSerializableExtra(NewTaskActivity.EXTRA_KID) as Child).id)
    }

    @Test
    fun createThenEditATask() {
        val p = Parent("Anna")
        val create = open(p)
        create.mBinding.edtMessage.setText("Do homework")
        create.plus()
        create.mBinding.switchDeadline.performClick()
        create.mBinding.tvTomorrow.performClick()
        create.mBinding.button.performClick()
        assertSaved(create, p)

        val todo = p.todos().single()
        // The expected deadline is tomorrow at 23:59 local time, formatted as a UTC date, and
        // deadlineAt must start with that date. For example, at UTC+3 a local 23:59 is 20:59 UTC,
        // which is still the same date.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DATE, 1); set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59) }
        val utcDay = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }
        assertEquals("Do homework", todo.message)
        // The reward starts at 1, and the single plus tap made it 2.
        assertEquals(2L, todo.amount)
        assertTrue(todo.deadlineAt, todo.deadlineAt.startsWith(utcDay.format(tomorrow.time)))

        // Editing: Save waits for a change, then the stand-in holds the new text
        val edit = open(p, todo)
        assertEquals("Do homework", edit.mBinding.edtMessage.text.toString())
        // Save starts disabled while the form still matches the loaded task.
        assertFalse(edit.mBinding.button.isEnabled)
        edit.mBinding.edtMessage.setText("Do homework now")
        assertTrue(edit.mBinding.button.isEnabled)
        edit.mBinding.button.performClick()
        assertSaved(edit, p)
        assertEquals(listOf("Do homework now"), p.todos().map { it.message })
        // The edit kept the reward at 2 and replaced the task's text rather than adding a second
        // task.
        assertEquals(2L, p.todos().single().amount)
    }

    @Test
    fun blankTextKeepsSaveOffAndRewardNeverBelowOne() {
        val activity = open(Parent("Anna"))
        val b = activity.mBinding
        b.edtMessage.setText("   ")
        assertFalse(b.button.isEnabled)
        b.edtMessage.setText("Feed the cat")
        assertTrue(b.button.isEnabled)
        b.edtMessage.setText("")
        assertFalse(b.button.isEnabled)

        // Minus at the starting value leaves 1; after plus raises it to 2, two minus taps reach 1
        // and then stay there.
        b.imgMinus.performClick()
        assertEquals("1", b.tvNumberReward.text.toString())
        activity.plus()
        b.imgMinus.performClick()
        b.imgMinus.performClick()
        assertEquals("1", b.tvNumberReward.text.toString())
    }

    @Test
    fun aRowRecycledForAnotherChildDropsTheEarlierPicture() {
        val adapter = ChildSelectorAdapter(arrayListOf(Child(1L, "Demo"), Child(7L, "Anna"))) {}
        val row = adapter.onCreateViewHolder(FrameLayout(app), 0)
        adapter.onBindViewHolder(row, 0)
        // The first row's drawable is kept so the second bind can be shown to set a different
        // object rather than reuse it.
        val picture = row.imvChildThumb!!.drawable
        adapter.onBindViewHolder(row, 1)
        assertNotSame(picture, row.imvChildThumb!!.drawable)
    }
}
