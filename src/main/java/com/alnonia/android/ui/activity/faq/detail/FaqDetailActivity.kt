/*
 * Shows one FAQ group: a companion helper packs a FaqObj into the launch Intent, and onCreate
 * unpacks it. onCreate then puts its title in the header and hands its listFaq to a
 * FaqDetailAdapter on the RecyclerView. The ViewModel comes from the base class's factory and
 * calls back through FaqDetailNavigator, whose onBack closes the screen.
 */
package com.alnonia.android.ui.activity.faq.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alnonia.android.R
import com.alnonia.android.databinding.ActivityDetailFaqBinding
import com.alnonia.android.model.FaqObj
import com.alnonia.android.ui.base.BaseActivity

class FaqDetailActivity : BaseActivity<ActivityDetailFaqBinding, FaqDetailViewModel>(), FaqDetailNavigator {
    override fun getViewModel(): FaqDetailViewModel {
        // ViewModelProvider keeps one FaqDetailViewModel per activity scope, so the navigator is
        // set again on each call to point at the current activity instance.
        val viewModel = ViewModelProvider(this, viewModelFactory).get(FaqDetailViewModel::class.java)
        viewModel.navigator = this
        return viewModel
    }

    private var mFaqObj: FaqObj? = null
    private var mFaqDetailAdapter: FaqDetailAdapter? = null

    companion object {
        const val EXTRA_FAQ = "EXTRA_FAQ"
        const val EXTRA_FAQ_ID = "EXTRA_FAQ_ID"

        fun startActivity(
            activity: Activity,
            faqObj: FaqObj
        ) {
            val intent = Intent(activity, FaqDetailActivity::class.java)
            // onCreate reads the object back with getSerializableExtra. EXTRA_FAQ_ID is written but
            // onCreate never reads it.
            intent.putExtra(EXTRA_FAQ, faqObj)
            intent.putExtra(EXTRA_FAQ_ID, faqObj.id)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding.viewModel = mViewModel

        intent?.let {
            mFaqObj = it.getSerializableExtra(EXTRA_FAQ) as FaqObj?
        }

        // Header text and list rows both come from the FaqObj read from EXTRA_FAQ above.
        mBinding.navTvTitle.text = mFaqObj!!.title
        mFaqDetailAdapter = FaqDetailAdapter(mFaqObj!!.listFaq)
        mBinding.rcFaqDetail.adapter = mFaqDetailAdapter

    }

    override fun onBack() {
        finish()
    }


    override fun getLayoutRes(): Int {
        return R.layout.activity_detail_faq
    }

}
