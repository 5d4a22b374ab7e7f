/*
 * Shows the change-password form and takes the view model's navigator calls back into the UI.
 * getViewModel registers this activity as the navigator, and onCreate gives the view model to the
 * binding so the layout's handlers can reach it. The two eye icons switch the visibility of their
 * own fields. The submit call hands over to NewPasswordActivity and closes this screen.
 */
package com.alnonia.android.ui.activity.changepassword

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.alnonia.android.R
import com.alnonia.android.databinding.ActivityChangePasswordBinding
import com.alnonia.android.ui.activity.newpassword.NewPasswordActivity
import com.alnonia.android.ui.base.BaseActivity

/**
 * Its view model has no server access, so the change itself is handed to NewPasswordActivity in
 * its profile mode, which sets the password with the stored access token.
 */
class ChangePasswordActivity : BaseActivity<ActivityChangePasswordBinding, ChangePasswordViewModel>(),
    ChangePasswordNavigator {

    override fun getLayoutRes(): Int {
        return R.layout.activity_change_password
    }

    override fun getViewModel(): ChangePasswordViewModel {
        // The factory comes from the injected viewModelFactory, so the view model outlives
        // configuration changes in the usual ViewModelProvider way.
        val viewModel = ViewModelProvider(this, viewModelFactory)[ChangePasswordViewModel::class.java]
        // The navigator is set before the view model is returned, so no call from the layout is
        // lost to the null-safe calls in the view model.
        viewModel.setNavigator(this)
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.viewModel = mViewModel
    }

    override fun onBack() {
        finish()
    }

    override fun onShowCurrentPassword() {
        toggle(mBinding.imgEyeCurrentPassword, mBinding.edtCurrentPassword)
    }

    override fun onShowNewPassword() {
        toggle(mBinding.imgEyeNewPassword, mBinding.edtNewPassword)
    }

    override fun onChangePassword() {
        val intent = Intent(this, NewPasswordActivity::class.java)
        intent.putExtra(NewPasswordActivity.EXTRA_CHANGE_PASSWORD, true)
        // A true EXTRA_CHANGE_PASSWORD tells NewPasswordActivity it was opened from here and not
        // from a reset flow.
        startActivity(intent)
        // Closing here means that backing out of the next screen does not return to this one.
        finish()
    }

    /**
     * The icon's selected state is the single source of truth: selected shows the text in plain
     * form, and not selected masks it again.
     */
    private fun toggle(eye: ImageView, editText: EditText) {
        eye.isSelected = !eye.isSelected
        editText.transformationMethod =
            if (eye.isSelected) HideReturnsTransformationMethod() else PasswordTransformationMethod()
        // Moves the cursor back to the end of the text after the transformation method is swapped.
        editText.setSelection(editText.text.toString().length)
    }
}
