package com.alnonia.android.ui.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

/**
 * A tab of the home screen. BaseFragment does not watch its view model, so this class shows the
 * loading and error state that a BaseViewModel posts.
 */
abstract class BaseHomeFragment<DB : ViewDataBinding, VM : ViewModel> : BaseFragment<DB, VM>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (mViewModel as? BaseViewModel<*>)?.let { vm ->
            vm.isLoading().observe(viewLifecycleOwner) { showLoading(it == true) }
            vm.getErrorMessage().observe(viewLifecycleOwner) { message ->
                // A failure ends the request, so the loading dialog is hidden before the text
                // shows.
                message?.let {
                    showLoading(false)
                    showError(it)
                }
            }
        }
    }
}
