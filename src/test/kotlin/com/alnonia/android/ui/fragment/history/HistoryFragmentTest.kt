/*
 * Checks HistoryFragment, the history tab of the home screen, which lists a selected child's stops
 * for a chosen day. Points are injected through StandIn's console, saved places are created
 * through the parent's API, and shown reads the list back as "number title" strings. The first
 * test covers grouping, naming from saved places, switching days and the empty state. The second
 * checks that an answer for a child who is no longer selected does not replace the list of the
 * child now selected.
 */
package com.alnonia.android.ui.fragment.history

import android.view.View
import android.widget.TextView
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.testing.Parent
import com.alnonia.android.testing.StandIn
import com.alnonia.android.testing.rows
import com.alnonia.android.testing.startHost
import com.alnonia.android.testing.tab
import com.alnonia.android.testing.waitFor
import com.alnonia.android.views.MessageDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HistoryFragmentTest {

    @Before
    fun start() = startHost()

    /** The list's rows as "number title". */
    private fun shown(hist: HistoryFragment) = rows(hist.mBinding.rcHistoryMovements).map {
        // Each row's tvNumber and tvAddress are joined with one space, so row 1 titled Home reads
        // "1 Home".
        it.findViewById<TextView>(R.id.tvNumber).text.toString() + " " + it.findViewById<TextView>(R.id.tvAddress).text
    }

    @Test
    fun todaysPointsGroupedAndNumberedWithSavedPlaceNames() {
        val p = Parent("Anna", "Boris")
        // The first two points are a ten-thousandth of a degree apart and are expected to form one
        // stop titled Home. The third point is a second stop with no title of its own.
        StandIn.console("point ${p.kids[0]} 55.75 37.61 Home")
        StandIn.console("point ${p.kids[0]} 55.7501 37.6101")
        StandIn.console("point ${p.kids[0]} 55.8 37.7")
        // A location named School is tied to a toponim at the third point's coordinates. The list
        // shows the location's name, not the toponim's human name.
        val toponim = p.api.saveToponim(Services.Toponim.newBuilder().setHumanName("Main street 1")
            .setGeoLat("55.8").setGeoLon("37.7").build()).toponim
        p.api.createLocation(Services.Location.newBuilder().setName("School").setToponimId(toponim.id).build())
        val home = p.openHome()
        home.findViewById<View>(R.id.menuHistory).performClick()
        val hist = home.tab<HistoryFragment>()

        // Anna (the first child) today: two stops, the second named by the saved place at its point
        waitFor { hist.mBinding.rcHistoryMovements.adapter!!.itemCount == 2 && shown(hist) == listOf("1 Home", "2 School") }
        // With no explicit pick, Home starts with the first child selected.
        assertEquals(p.kids[0], home.selectedChild.id)

        // Yesterday holds no point
        hist.mBinding.btnYesterday.performClick()
        // The first child has no point dated yesterday, so that day's list is empty and the
        // placeholder view shows.
        waitFor { hist.mBinding.rcHistoryMovements.adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, hist.mBinding.viewTemp.visibility)
        hist.mBinding.btnToday.performClick()
        waitFor { hist.mBinding.rcHistoryMovements.adapter!!.itemCount == 2 }

        // Boris has reported nothing: the empty state
        rows(home.mBinding.rcChildren)[1].performClick()
        waitFor { hist.mBinding.viewTemp.visibility == View.VISIBLE }
        assertEquals(0, hist.mBinding.rcHistoryMovements.adapter!!.itemCount)
        // The empty state hides the list itself as well as showing the placeholder view.
        assertEquals(View.GONE, hist.mBinding.rcHistoryMovements.visibility)
    }

    @Test
    fun lateAnswerForThePreviousChildIsDropped() {
        val p = Parent("Anna", "Boris")
        StandIn.console("point ${p.kids[0]} 55.75 37.61 School")
        StandIn.console("point ${p.kids[1]} 55.8 37.7 Gym")
        val home = p.openHome()
        home.findViewById<View>(R.id.menuHistory).performClick()
        val hist = home.tab<HistoryFragment>()
        // Boris is picked first, so the reload below is made for him.
        rows(home.mBinding.rcChildren)[1].performClick()
        waitFor { shown(hist) == listOf("1 Gym") }

        // Boris is reloaded and Anna picked before that answer is back: only Anna's point shows, with no error
        hist.mBinding.btnToday.performClick()
        rows(home.mBinding.rcChildren)[0].performClick()
        waitFor { shown(hist) == listOf("1 School") }
        Thread.sleep(500) // a late answer for Boris would be back by now
        waitFor { true }
        assertEquals(listOf("1 School"), shown(hist))
        // A dropped reply must not surface as an error dialog either.
        assertFalse(ShadowDialog.getShownDialogs().any { it is MessageDialog && it.isShowing })
    }
}
