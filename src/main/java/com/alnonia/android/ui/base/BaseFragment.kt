/*
 * Injects dependencies in onCreate, inflates a data-bound layout from layoutRes in onCreateView,
 * then in onViewCreated caches the subclass's viewModel and builds the loading and message dialogs
 * from the context saved in onAttach. Because the dialogs exist only after onViewCreated,
 * showLoading, showErrorDialog and showError must not run before the view is created. Activity
 * launches play a slide transition, and errors starting with two string resources are suppressed.
 */
package com.alnonia.android.ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import api.v1.ApiServiceGrpcKt
import com.alnonia.android.R
import com.alnonia.android.di.ViewModelFactory
import com.alnonia.android.views.LoadingDialog
import com.alnonia.android.views.MessageDialog
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

abstract class BaseFragment<DB : ViewDataBinding, VM : ViewModel> : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory


    @Inject
    lateinit var apiService: ApiServiceGrpcKt.ApiServiceCoroutineStub

    lateinit var mBinding: DB
        protected set

    lateinit var mViewModel: VM
        protected set

    private var mLoadingDialog: LoadingDialog? = null

    private var mContext: Context? = null

    enum class LoadingAnimation {
        None,
        Listen
    }

    private lateinit var errorDialog: MessageDialog

    protected abstract val layoutRes: Int
    abstract val viewModel: VM

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Perform dependency injection
        performDependencyInjection()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        return mBinding.root
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mViewModel keeps the value read here, so later reads of mViewModel do not go back to
        // viewModel.
        mViewModel = viewModel
        mLoadingDialog = LoadingDialog(mContext!!)
        errorDialog = MessageDialog(mContext!!)
    }


    private fun performDependencyInjection() {
        AndroidSupportInjection.inject(this)
    }

    /**
     * The transition is applied after the launch and is skipped when there is no host activity.
     */
    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_enter_in, R.anim.slide_enter_out)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        activity?.overridePendingTransition(R.anim.slide_enter_in, R.anim.slide_enter_out)
    }


    /**
     * anim matters only when showing; hiding stops animations and dismisses only a visible dialog,
     * so repeated hide calls do nothing.
     */
    open fun showLoading(isShow: Boolean, anim: LoadingAnimation = LoadingAnimation.None) {
        try {
            if (isShow) {
                mLoadingDialog!!.show()
                if (anim == LoadingAnimation.Listen)
                    mLoadingDialog!!.startListenAnimation()
            } else {
                if (mLoadingDialog!!.isShowing) {
                    mLoadingDialog!!.stopAllAnimations()
                    mLoadingDialog!!.dismiss()
                }
            }
        }catch (e:IllegalArgumentException){}
    }

    /**
     * The text is set even on a visible dialog, so a second error replaces the open message
     * instead of opening another dialog.
     */
    fun showErrorDialog(message: String) {
        errorDialog.message = message
        if (!errorDialog.isShowing) {
            errorDialog.show()
        }
    }

    open fun showError(message: String) {
        try {
            // Prefix matching ignores case, so such messages are dropped silently; the catch also
            // logs getString failures when the fragment is detached.
            if (message.startsWith(getString(R.string.internal_error_message),true) || message.startsWith(getString(R.string.unimplemented_server_error_message),true)) return
            showErrorDialog(message)
        }catch (e:Exception){
            Log.e("BaseFragment", "Ex: $e")
        }
    }

    /**
     * True once onCreateView has assigned mBinding, letting callers check before touching it.
     */
    val isBindingRead get() = this::mBinding.isInitialized
}
