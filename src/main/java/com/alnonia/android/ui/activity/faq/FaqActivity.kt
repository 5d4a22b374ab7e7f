/*
 * Shows one HTML page fetched from the server in a WebView, and the "EXTRA_OPEN_PAGE" int extra
 * picks whether it is the agreement, the terms or the FAQ. onCreate binds the view model, turns on
 * the loading indicator and starts the fetch. The view model answers through one of the three
 * FaqNavigator page callbacks, and each of them loads the body and hides the indicator.
 */
package com.alnonia.android.ui.activity.faq

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alnonia.android.R
import com.alnonia.android.databinding.ActivityFaqBinding
import com.alnonia.android.ui.base.BaseActivity

class FaqActivity : BaseActivity<ActivityFaqBinding, FaqViewModel>(), FaqNavigator {

    override fun getLayoutRes(): Int {
        return R.layout.activity_faq
    }

    override fun getViewModel(): FaqViewModel
        {
            // The activity registers itself as navigator on every call, so page callbacks reach
            // the current activity instance.
            val model = ViewModelProvider(this, viewModelFactory).get(FaqViewModel::class.java)
            model.setNavigator(this)
            return model
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.viewModel = mViewModel
        showLoading(true)
        // A missing extra reads as 0, so any value other than 1 or 2 falls through to the FAQ
        // page.
        if (intent.getIntExtra("EXTRA_OPEN_PAGE", 0) == 1)
            mViewModel.getAgreement()
        else if (intent.getIntExtra("EXTRA_OPEN_PAGE", 0) == 2)
            mViewModel.getTerms()
        else
            mViewModel.getFaq()
        // The layout's own title stays unless a "title" extra is supplied.
        if (intent.hasExtra("title"))
            mBinding.navTvTitle.text = intent.getStringExtra("title")

    }

    override fun onBack() {
        finish()
    }

    override fun getFaq(body: String, permalink: String) {
        mBinding.webViewFaq.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null)
        showLoading(false)
    }

    override fun getAgreement(body: String, permalink: String) {
        mBinding.webViewFaq.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null)
        showLoading(false)
    }

    override fun getTerms(body: String, permalink: String) {
        mBinding.webViewFaq.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null)
        showLoading(false)
    }
}
