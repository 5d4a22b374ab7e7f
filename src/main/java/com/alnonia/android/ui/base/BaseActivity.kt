/*
 * Base for data-bound activities driven by a BaseViewModel. onCreate injects dependencies and
 * inflates getLayoutRes() into mBinding. It then takes mViewModel from getViewModel and creates
 * the loading and error dialogs. Last, it ties the view model's isLoading and errorMessage to
 * those dialogs for the activity's lifecycle. mBinding, mViewModel and the dialogs are lateinit or
 * null until super.onCreate has run, so subclasses must not touch them earlier.
 */
package com.alnonia.android.ui.base

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.alnonia.android.R
import com.alnonia.android.di.ViewModelFactory
import com.alnonia.android.views.LoadingDialog
import com.alnonia.android.views.MessageDialog
import dagger.android.AndroidInjection
import javax.inject.Inject

abstract class BaseActivity<B : ViewDataBinding, VM : BaseViewModel<*>> : AppCompatActivity() {

    /**
     * Filled by AndroidInjection.inject at the start of onCreate, so it is already set when
     * getViewModel runs.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var mBinding: B
        protected set

    lateinit var mViewModel: VM
        protected set

    private var mLoadingDialog: LoadingDialog? = null

    private lateinit var errorDialog: MessageDialog

    abstract fun getLayoutRes(): Int

    /**
     * Called once, in onCreate.
     */
    abstract fun getViewModel(): VM

    override fun onCreate(savedInstanceState: Bundle?) {
        // dagger-android injects an activity before super.onCreate.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // mBinding is assigned before getViewModel is called, so getViewModel may already use the
        // binding.
        mBinding = DataBindingUtil.setContentView(this, getLayoutRes())
        mViewModel = getViewModel()
        mLoadingDialog = LoadingDialog(this)
        errorDialog = MessageDialog(this)

        // A null value counts as false and hides the dialog.
        mViewModel.isLoading.observe(this) { showLoading(it == true) }
        mViewModel.errorMessage.observe(this) { message ->
            // A failure ends the request, so the loading dialog is hidden before the text shows.
            message?.let {
                showLoading(false)
                showError(it)
            }
        }
    }

    /**
     * Showing needs the dialog that onCreate creates. Hiding acts only while the dialog is
     * showing, and it stops the dialog's animations before dismissing. An IllegalArgumentException
     * from either branch is caught and ignored.
     */
    open fun showLoading(isShow: Boolean) {
        try {
            if (isShow) {
                mLoadingDialog!!.show()
            } else {
                if (mLoadingDialog!!.isShowing) {
                    mLoadingDialog!!.stopAllAnimations()
                    mLoadingDialog!!.dismiss()
                }
            }
        } catch (e: IllegalArgumentException) {
        }
    }

    /**
     * One dialog is reused, so a new message replaces the text of an open dialog.
     */
    fun showErrorDialog(message: String) {
        errorDialog.message = message
        if (!errorDialog.isShowing) {
            errorDialog.show()
        }
    }

    /**
     * Any exception while reading the strings or showing the dialog is logged under the tag
     * BaseActivity and not rethrown.
     */
    open fun showError(message: String) {
        try {
            // Messages starting, ignoring case, with the internal or unimplemented server error
            // text are dropped and never shown.
            if (message.startsWith(getString(R.string.internal_error_message), true) || message.startsWith(getString(R.string.unimplemented_server_error_message), true)) return
            showErrorDialog(message)
        } catch (e: Exception) {
            Log.e("BaseActivity", "Ex: $e")
        }
    }

    /**
     * Does nothing when no view has focus. Otherwise it closes the soft keyboard through the
     * focused view's window token.
     */
    fun hideKeyBoard() {
        val view = currentFocus ?: return
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
