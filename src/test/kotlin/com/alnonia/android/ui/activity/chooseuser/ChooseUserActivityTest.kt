/*
 * Checks that the package's launch intent targets ChooseUserActivity, and that tapping the parent
 * button starts LandingActivity with EXTRA_IS_PARENT set to true.
 */
package com.alnonia.android.ui.activity.chooseuser

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.alnonia.android.R
import com.alnonia.android.testing.startHost
import com.alnonia.android.ui.activity.landing.LandingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChooseUserActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() = startHost()

    @Test
    fun launcherOpensLandingForTheParent() {
        // The launcher entry is resolved from the manifest Robolectric loads, and !! fails the
        // test if there is none.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(ChooseUserActivity::class.java.name, launch.component!!.className)
        // The launch intent itself is passed in, so the activity starts as it would from the
        // launcher.
        val activity = Robolectric.buildActivity(ChooseUserActivity::class.java, launch).setup().get()
        activity.findViewById<View>(R.id.btnParent).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LandingActivity::class.java.name, next.component!!.className)
        // With a default of false, a missing extra fails the check.
        assertTrue(next.getBooleanExtra("EXTRA_IS_PARENT", false))
    }
}
