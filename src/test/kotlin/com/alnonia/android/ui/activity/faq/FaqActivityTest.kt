package com.alnonia.android.ui.activity.faq

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.alnonia.android.model.FaqDetailObj
import com.alnonia.android.model.FaqObj
import com.alnonia.android.testing.startHost
import com.alnonia.android.testing.waitFor
import com.alnonia.android.ui.activity.faq.detail.FaqDetailActivity
import com.alnonia.android.ui.activity.signup.SignUpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FaqActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() = startHost()

    @Test
    fun faqAgreementAndTermsPagesAreShownInTheWebView() {
        for ((page, heading) in listOf(0 to "<h2>FAQ</h2>", 1 to "<h2>User agreement</h2>", 2 to "<h2>Terms of use</h2>")) {
            val intent = Intent(app, FaqActivity::class.java).putExtra(SignUpActivity.EXTRA_OPEN_PAGE, page)
                .putExtra("title", "Page $page")
            val activity = Robolectric.buildActivity(FaqActivity::class.java, intent).setup().get()
            val webView = shadowOf(activity.mBinding.webViewFaq)
            waitFor { webView.lastLoadData != null }
            assertTrue(webView.lastLoadData.data, webView.lastLoadData.data.startsWith(heading))
            assertEquals("Page $page", activity.mBinding.navTvTitle.text.toString())
        }
    }

    @Test
    fun faqDetailShowsTheSectionsQuestions() {
        val faq = FaqObj(1, "Children", arrayListOf(FaqDetailObj("How do I add a child?", "Open the menu."),
            FaqDetailObj("How often is the location updated?", "Every 10 minutes.")))
        val intent = Intent(app, FaqDetailActivity::class.java).putExtra(FaqDetailActivity.EXTRA_FAQ, faq)
        val activity = Robolectric.buildActivity(FaqDetailActivity::class.java, intent).setup().get()
        assertEquals("Children", activity.mBinding.navTvTitle.text.toString())
        assertEquals(2, activity.mBinding.rcFaqDetail.adapter!!.itemCount)
    }
}
