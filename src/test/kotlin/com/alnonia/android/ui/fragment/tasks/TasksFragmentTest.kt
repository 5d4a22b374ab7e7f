/*
 * Tests TasksFragment, the tasks tab of the home screen, which shows current tasks in rcTopical
 * and done tasks in rcArchive. Tasks are created through the parent's API and marked done through
 * StandIn's console. Deleting goes through a ConfirmDeleteDialog that is found by its tag in the
 * fragment's child manager. The first test checks both lists, and that only a confirmed delete
 * archives the task on the server. The second checks that recreating Home while the dialog is open
 * closes it and leaves the task untouched.
 */
package com.alnonia.android.ui.fragment.tasks

import android.content.Intent
import android.view.View
import android.widget.TextView
import api.v1.Services
import androidx.test.core.app.ApplicationProvider
import com.alnonia.android.R
import com.alnonia.android.testing.Parent
import com.alnonia.android.testing.StandIn
import com.alnonia.android.testing.rows
import com.alnonia.android.testing.startHost
import com.alnonia.android.testing.storeSession
import com.alnonia.android.testing.tab
import com.alnonia.android.testing.waitFor
import com.alnonia.android.ui.activity.home.HomeActivity
import com.alnonia.android.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TasksFragmentTest {

    @Before
    fun start() = startHost()

    private fun messages(list: androidx.recyclerview.widget.RecyclerView) =
        rows(list).map { it.findViewById<TextView>(R.id.tvMessage).text.toString() }

    /** Taps the delete button of the first current task and answers the confirm dialog. */
    private fun deleteFirst(tasks: TasksFragment, confirm: Boolean) {
        rows(tasks.mBinding.rcTopical)[0].findViewById<View>(R.id.btnDel).performClick()
        // The dialog is added asynchronously, so the test waits until it has a view to click in.
        // The nullable cast yields null while no fragment has that tag.
        waitFor { (tasks.childFragmentManager.findFragmentByTag("confirmDeleteTask") as ConfirmDeleteDialog?)?.view != null }
        val dialog = tasks.childFragmentManager.findFragmentByTag("confirmDeleteTask") as ConfirmDeleteDialog
        dialog.requireView().findViewById<View>(if (confirm) R.id.tvDelete else R.id.tvCancel).performClick()
        // Either button dismisses the dialog. The dismissal is awaited so the next call starts
        // with no dialog open.
        waitFor { tasks.childFragmentManager.findFragmentByTag("confirmDeleteTask") == null }
    }

    @Test
    fun currentAndDoneTasksThenDeleteArchivesOnTheServer() {
        val p = Parent("Anna")
        for (text in listOf("Clean the room", "Read a book", "Old task")) {
            // Three tasks for Anna: one stays current, one is marked done and one is archived
            // before Home opens.
            p.api.createTodo(Services.Todo.newBuilder().setKidId(p.kids[0]).setMessage(text).setAmount(2).build())
        }
        StandIn.console("done ${p.todos().first { it.message == "Read a book" }.id}")
        // The archived task is expected in neither list. The counts below show only the done task
        // in the archive.
        p.api.deleteTodo(Services.Todo.newBuilder().setId(p.todos().first { it.message == "Old task" }.id).setIsArchive(true).build())
        val home = p.openHome()
        home.findViewById<View>(R.id.menuTask).performClick()
        val tasks = home.tab<TasksFragment>()

        waitFor { tasks.mBinding.rcTopical.adapter!!.itemCount == 1 && tasks.mBinding.rcArchive.adapter!!.itemCount == 1 }
        assertEquals(listOf("Clean the room"), messages(tasks.mBinding.rcTopical))
        assertEquals(listOf("Read a book"), messages(tasks.mBinding.rcArchive))

        // Cancel keeps the task; Delete archives it on the stand-in and takes it off the list
        deleteFirst(tasks, confirm = false)
        // Cancel changes nothing on the server.
        assertFalse(p.todos().first { it.message == "Clean the room" }.isArchive)
        deleteFirst(tasks, confirm = true)
        waitFor { p.todos().first { it.message == "Clean the room" }.isArchive }
        waitFor { tasks.mBinding.rcTopical.adapter!!.itemCount == 0 }
        // With no current tasks the current list is hidden, while the archive still holds the done
        // task.
        assertEquals(View.GONE, tasks.mBinding.rcTopical.visibility)
        assertEquals(1, tasks.mBinding.rcArchive.adapter!!.itemCount)
    }

    @Test
    fun aRotationWithTheDeleteConfirmationOpenKeepsTheTask() {
        val p = Parent("Anna")
        p.api.createTodo(Services.Todo.newBuilder().setKidId(p.kids[0]).setMessage("Clean the room").setAmount(2).build())
        // A session is stored for the parent so Home can be built directly, with the login extra.
        // The controller is kept so recreate can act on it.
        storeSession(p.phone)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(ApplicationProvider.getApplicationContext(),
            HomeActivity::class.java).putExtra(Constants.EXTRA_IS_FROM_LOGIN, true)).setup()
        home.get().findViewById<View>(R.id.menuTask).performClick()
        val tasks = home.get().tab<TasksFragment>()
        waitFor { tasks.mBinding.rcTopical.adapter!!.itemCount == 1 }
        rows(tasks.mBinding.rcTopical)[0].findViewById<View>(R.id.btnDel).performClick()
        waitFor { tasks.childFragmentManager.findFragmentByTag("confirmDeleteTask") != null }
        // the screen is recreated (a rotation); the dialog, which no longer knows its task, closes
        home.recreate()
        // The fragment is read from the recreated activity, because the old instance has been
        // replaced.
        waitFor { home.get().tab<TasksFragment>().childFragmentManager.findFragmentByTag("confirmDeleteTask") == null }
        // single also asserts that the parent still has exactly one task, and that task is not
        // archived.
        assertFalse(p.todos().single().isArchive)
    }
}
