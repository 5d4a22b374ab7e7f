/*
 * Checks under Robolectric that the About screen's version text equals the app's version format
 * string filled with Constants.VERSION_INFO, after startHost has run before the test.
 */
package com.alnonia.android.ui.activity.about

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.alnonia.android.R
import com.alnonia.android.testing.startHost
import com.alnonia.android.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() = startHost()

    @Test
    fun aboutShowsTheVersion() {
        // setup() drives the activity through create, start and resume, so the binding already
        // holds its text when it is read.
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.txt_version_format, Constants.VERSION_INFO), activity.mBinding.tvVersion.text.toString())
    }
}
