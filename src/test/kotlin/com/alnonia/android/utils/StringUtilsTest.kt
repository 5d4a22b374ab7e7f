/*
 * Runs under Robolectric with a plain Application, so StringUtils reads real app resources. One
 * test expects isValidPhone to accept eleven-digit numbers starting with +7 or 8 and to reject a
 * ten-digit one, a bare +7 and a +1 number. The other expects getDateChat for the current moment
 * to return the R.string.today text.
 */
package com.alnonia.android.utils

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.alnonia.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StringUtilsTest {

    @Test
    fun phoneRuleAcceptsRussianNumbersOnly() {
        assertTrue(StringUtils.isValidPhone("+79161234567"))
        assertTrue(StringUtils.isValidPhone("89161234567"))
        assertFalse(StringUtils.isValidPhone("+7916123456"))
        assertFalse(StringUtils.isValidPhone("+7"))
        assertFalse(StringUtils.isValidPhone("+19161234567"))
    }

    @Test
    fun chatDateOfTodayIsTheWordToday() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals(context.getString(R.string.today), StringUtils.getDateChat(context, System.currentTimeMillis()))
    }
}
