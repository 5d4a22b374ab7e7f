/*
 * Drives the add-child screen under Robolectric with the StandIn helpers. The first test stores a
 * session and waits for the screen to show a bind code. It binds a child with that code through
 * StandIn.console and waits for the screen's polling to reveal the child. It then checks the local
 * database, renames the child, and verifies both the result intent and the server record. The
 * second test opens the screen with EXTRA_IS_BACK false and checks that back is refused with a
 * toast.
 */
package com.alnonia.android.ui.activity.addchild

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import api.v1.Services
import com.alnonia.android.data.local.LocalDataManager
import com.alnonia.android.di.module.AppModule
import com.alnonia.android.model.Child
import com.alnonia.android.testing.StandIn
import com.alnonia.android.testing.startHost
import com.alnonia.android.testing.storeSession
import com.alnonia.android.testing.waitFor
import android.content.Intent
import com.alnonia.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AddChildActivityTest {
    @Before
    fun start() = startHost()

    @Test
    fun aChildBindsWithTheShownCodeAndIsNamed() {
        val token = storeSession(StandIn.newPhone())
        val activity = Robolectric.buildActivity(AddChildActivity::class.java).setup().get()
        // The code is filled in asynchronously; reading it earlier would put an empty code into
        // the console command below.
        waitFor { activity.mBinding.tvBindCode.text.isNotEmpty() }
        val answer = StandIn.console("bind ${activity.mBinding.tvBindCode.text} Masha")
        // The console answer must contain "child" followed by digits, and !! fails the test if it
        // does not; for example, an answer holding "child 42" gives 42.
        val kid = Regex("child (\\d+)").find(answer)!!.groupValues[1].toLong()

        // the screen polls getRecipients until the new child shows up
        waitFor {
            // Each pass moves the main looper's clock three seconds ahead so the screen's delayed
            // polling gets to run; without it the visibility would never change.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            activity.mBinding.layoutChildInfo.visibility == View.VISIBLE
        }
        assertEquals(View.GONE, activity.mBinding.layoutBindCode.visibility)
        assertEquals("Masha", activity.mBinding.edtName.text.toString())
        val db = AppModule.provideAppDatabase(ApplicationProvider.getApplicationContext<Application>())
        // Only the newly bound child's id may be in the local store.
        assertEquals(listOf(kid), LocalDataManager(db).getAll().map { it.id })
        db.close()

        activity.mBinding.edtName.setText("Masha Ivanova")
        activity.mBinding.btnSave.performClick()
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val child = shadowOf(activity).resultIntent.getSerializableExtra(AddChildActivity.EXTRA_CHILD) as Child
        assertEquals(kid, child.id)
        assertEquals("Masha Ivanova", child.name)
        assertEquals("Masha Ivanova", StandIn.api(token).getRecipients(Services.RecipientRequest.getDefaultInstance())
            .usersList.single().name)
    }

    @Test
    fun withoutAChildTheScreenCannotBeLeftWhenRequired() {
        storeSession(StandIn.newPhone())
        val activity = Robolectric.buildActivity(AddChildActivity::class.java,
            Intent().putExtra(AddChildActivity.EXTRA_IS_BACK, false)).setup().get()
        waitFor { activity.mBinding.tvBindCode.text.isNotEmpty() }
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        assertEquals(activity.getString(R.string.msg_add_child_required), ShadowToast.getTextOfLatestToast())
    }
}
