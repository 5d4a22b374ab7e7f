/*
 * Walks from the devices list to the watch details screen. It clicks the row carrying the
 * GPS-watch text and checks the started intent, then uses that intent to build
 * DeviceDetailsActivity. Each listed device is deleted through its confirmation dialog until the
 * empty view shows.
 */
package com.alnonia.android.ui.activity.devices

import android.view.View
import android.widget.TextView
import com.alnonia.android.R
import com.alnonia.android.testing.rows
import com.alnonia.android.testing.startHost
import com.alnonia.android.ui.activity.devices.details.DeviceDetailsActivity
import com.alnonia.android.views.CustomDialogNotification
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DevicesActivityTest {
    @Before
    fun start() = startHost()


    @Test
    fun addWatchOpensItsDetailsWhereDevicesAreDeletedAfterTheDialog() {
        val devices = Robolectric.buildActivity(DevicesActivity::class.java).setup().get()
        val found = ArrayList<View>()
        devices.window.decorView.findViewsWithText(found, devices.getString(R.string.txt_gps_watch), View.FIND_VIEWS_WITH_TEXT)
        (found.single().parent as View).performClick()
        val intent = shadowOf(devices).nextStartedActivity
        assertEquals(DeviceDetailsActivity::class.java.name, intent.component!!.className)
        assertEquals(true, intent.getBooleanExtra("EXTRA_IS_ADD_WATCH", false))

        val details = Robolectric.buildActivity(DeviceDetailsActivity::class.java, intent).setup().get()
        assertEquals(details.getString(R.string.connect_with_gps_watch), details.mBinding.tvTitleDevice.text.toString())
        val list = details.mBinding.rcBindedDevice
        assertEquals("112750151", rows(list)[0].findViewById<TextView>(R.id.tvDeviceCode).text.toString())
        // The list starts with two devices: each pass deletes row 0, leaving first 1 and then 0.
        for (left in listOf(1, 0)) {
            rows(list)[0].findViewById<View>(R.id.btnDeleteDevice).performClick()
            (ShadowDialog.getLatestDialog() as CustomDialogNotification).findViewById<View>(R.id.tvAllow).performClick()
            // The row is removed only once tvAllow in the dialog is clicked.
            assertEquals(left, list.adapter!!.itemCount)
        }
        assertEquals(View.VISIBLE, details.mBinding.viewNoData.visibility)
    }
}
