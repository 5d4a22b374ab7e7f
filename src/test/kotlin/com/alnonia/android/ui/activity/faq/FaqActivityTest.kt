/*
 * Checks three things. FaqActivity must show its FAQ, agreement and terms pages in the WebView
 * with titles taken from the intent. A page containing '#' and '%' must load whole.
 * FaqDetailActivity must list a section's questions. The helper shown reads the last content
 * handed to the WebView's shadow and decodes it as a data: URL would be read, so checks see the
 * page as displayed.
 */
package com.alnonia.android.ui.activity.faq

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.webkit.WebView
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

    /**
     * The page as the WebView shows it: loadData's text is read as a data: URL (cut at '#', %xx decoded) unless it is
     * base64; loadDataWithBaseURL's is taken as it is.
     */
    private fun shown(webView: WebView): String? {
        val s = shadowOf(webView)
        // Data from loadDataWithBaseURL, when present, takes precedence and is returned unchanged.
        s.lastLoadDataWithBaseURL?.let { return it.data }
        val d = s.lastLoadData ?: return null
        // Non-base64 data is cut at its first '#' before %xx escapes are decoded, so "color:#333"
        // would end the page at "color:".
        return if (d.encoding == "base64") String(Base64.decode(d.data, Base64.DEFAULT)) else Uri.decode(d.data.substringBefore('#'))
    }

    @Test
    fun faqAgreementAndTermsPagesAreShownInTheWebView() {
        // Page indexes 0, 1 and 2 go in as EXTRA_OPEN_PAGE, each paired with the heading its page
        // must start with.
        for ((page, heading) in listOf(0 to "<h2>FAQ</h2>", 1 to "<h2>User agreement</h2>", 2 to "<h2>Terms of use</h2>")) {
            val intent = Intent(app, FaqActivity::class.java).putExtra(SignUpActivity.EXTRA_OPEN_PAGE, page)
                .putExtra("title", "Page $page")
            val activity = Robolectric.buildActivity(FaqActivity::class.java, intent).setup().get()
            waitFor { shown(activity.mBinding.webViewFaq) != null }
            val body = shown(activity.mBinding.webViewFaq)!!
            // The body doubles as the failure message, so a failure shows what was actually
            // loaded.
            assertTrue(body, body.startsWith(heading))
            assertEquals("Page $page", activity.mBinding.navTvTitle.text.toString())
        }
    }

    @Test
    fun aPageWithHashAndPercentSignsIsShownWhole() {
        val activity = Robolectric.buildActivity(FaqActivity::class.java, Intent(app, FaqActivity::class.java)).setup().get()
        // Waiting for the first load keeps it from replacing the page that getFaq sets below.
        waitFor { shown(activity.mBinding.webViewFaq) != null }
        val page = "<h2>FAQ</h2><p style=\"color:#333\">100% of the points are kept for 30 days.</p>"
        activity.getFaq(page, "FAQ")
        // Only an exact match passes, so both '#333' and '100%' must survive.
        assertEquals(page, shown(activity.mBinding.webViewFaq))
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
