/*
 * Lets the user set a new password on one of two paths: a reset path that receives a phone number,
 * country code and token in the launching intent, or a profile path, chosen when
 * EXTRA_CHANGE_PASSWORD is true, that uses the stored access token instead. Two text watchers mark
 * the create button as selected once both fields hold text. A click validates the fields locally
 * before asking NewPasswordViewModel to send the request. The view model answers through the
 * NewPasswordNavigator callbacks, where onCreatePassword turns the server's result code into
 * navigation or an error message.
 */
package com.alnonia.android.ui.activity.newpassword

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alnonia.android.R
import com.alnonia.android.data.preference.SharedPreferenceHelper
import com.alnonia.android.databinding.ActivityNewPasswordBinding
import com.alnonia.android.ui.activity.login.LoginActivity
import com.alnonia.android.ui.base.BaseActivity
import com.alnonia.android.utils.Constants
import com.alnonia.android.utils.NetworkUtil

class NewPasswordActivity : BaseActivity<ActivityNewPasswordBinding, NewPasswordViewModel>(),
    NewPasswordNavigator {

    /**
     * Filled from the intent extras only on the reset path, where token is the value sent to the
     * server.
     */
    private var phone: String? = null
    private var countryCode: String? = null
    private var token: String? = null
    /**
     * True only when the intent carries EXTRA_CHANGE_PASSWORD set to true; it decides both which
     * token is sent and where onCreatePassword navigates on success.
     */
    private var isFromProfile = false

    companion object {
        const val EXTRA_CHANGE_PASSWORD = "EXTRA_CHANGE_PASSWORD"
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_new_password
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // statusBarColor exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.transparent)
        }
        mBinding.viewModel = mViewModel
        if (intent != null) {
            // getBooleanExtra defaults to false, so a missing extra and a false extra both fall
            // through to the reset path.
            if (intent.hasExtra(EXTRA_CHANGE_PASSWORD) && intent.getBooleanExtra(
                    EXTRA_CHANGE_PASSWORD,
                    false
                )
            ) {
                isFromProfile = true
            } else {
                this.phone = intent.getStringExtra("phone_number")
                this.countryCode = intent.getStringExtra("country_code")
                this.token = intent.getStringExtra("token")
            }
        }
        addListener()
    }

    override fun getViewModel(): NewPasswordViewModel {
        // Registers this activity as the navigator so the view model's results and forwarded view
        // events call back into it.
        val viewModel =
            ViewModelProvider(this, viewModelFactory).get(NewPasswordViewModel::class.java)
        viewModel.setNavigator(this)
        return viewModel
    }

    private fun addListener() {
        mBinding.edtPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Both watchers only recompute the button state; validation waits for the click.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateView()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        mBinding.edtRepeatPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateView()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // isSelected works as the enabled flag, so a click does nothing until both fields have
        // text and isValid passes. A null token on either path also makes the click do nothing,
        // with no message.
        mBinding.btnCreatePassword.setOnClickListener {
            if (mBinding.btnCreatePassword.isSelected && isValid()) {
                if (isFromProfile) {
                    // On the profile path the token comes from stored preferences rather than from
                    // the intent.
                    SharedPreferenceHelper.getInstance(this)
                        .accessToken
                        ?.also { token ->
                            if (NetworkUtil.isConnected(this)) {
                                // Both fields are trimmed before sending, so leading and trailing
                                // spaces never reach the server.
                                mViewModel.createPassword(
                                    token,
                                    mBinding.edtPassword.text.toString().trim(),
                                    mBinding.edtRepeatPassword.text.toString().trim()
                                )
                            } else {
                                showErrorDialog(getString(R.string.msg_error_network))
                            }
                        }
                } else {
                    token
                        ?.also { token ->
                            if (NetworkUtil.isConnected(this)) {
                                mViewModel.createPassword(
                                    token,
                                    mBinding.edtPassword.text.toString().trim(),
                                    mBinding.edtRepeatPassword.text.toString().trim()
                                )
                            } else {
                                showErrorDialog(getString(R.string.msg_error_network))
                            }
                        }
                }
            }
        }
    }

    /**
     * Mismatch is checked before length, so "abc" against "abd" shows only the mismatch message.
     * The single-space error puts the first field in its error state with no visible text, while
     * the message appears under the repeat field.
     */
    private fun isValid(): Boolean {
        if (mBinding.edtRepeatPassword.text.toString() != mBinding.edtPassword.text.toString()) {
            mBinding.inputLayoutPassword.error = " "
            mBinding.inputLayoutRepeatPassword.error = getString(R.string.msg_confirm_password_mismatch)
            return false
        }
        // Only the first field is measured, because both fields are known to be equal at this
        // point; the untrimmed text is compared with Constants.MIN_PASSWORD_LENGTH.
        if (mBinding.edtPassword.text.toString().length < Constants.MIN_PASSWORD_LENGTH) {
            mBinding.inputLayoutPassword.error = " "
            mBinding.inputLayoutRepeatPassword.error = getString(R.string.msg_password_length)
            return false
        }
        return true
    }

    /**
     * isSelected is true only when both fields are non-empty; for example, "a" with "" leaves it
     * false.
     */
    private fun updateView() {
        mBinding.btnCreatePassword.isSelected =
            (mBinding.edtRepeatPassword.text.toString().isNotEmpty()
                    && mBinding.edtPassword.text.toString().isNotEmpty())
    }

    /**
     * Each tap flips the eye icon's selected state and switches the field between plain and masked
     * text. setSelection then moves the cursor to the end of the text.
     */
    override fun onShowPassword() {
        if (!mBinding.imgEyePassword.isSelected) {
            mBinding.imgEyePassword.isSelected = true
            mBinding.edtPassword.transformationMethod = HideReturnsTransformationMethod()
            mBinding.edtPassword.setSelection(mBinding.edtPassword.text.toString().length)
        } else {
            mBinding.imgEyePassword.isSelected = false
            mBinding.edtPassword.transformationMethod = PasswordTransformationMethod()
            mBinding.edtPassword.setSelection(mBinding.edtPassword.text.toString().length)
        }
    }

    override fun onShowRepeatPassword() {
        if (!mBinding.imgEyeRepeatPassword.isSelected) {
            mBinding.imgEyeRepeatPassword.isSelected = true
            mBinding.edtRepeatPassword.transformationMethod = HideReturnsTransformationMethod()
            mBinding.edtRepeatPassword.setSelection(mBinding.edtRepeatPassword.text.toString().length)
        } else {
            mBinding.imgEyeRepeatPassword.isSelected = false
            mBinding.edtRepeatPassword.transformationMethod = PasswordTransformationMethod()
            mBinding.edtRepeatPassword.setSelection(mBinding.edtRepeatPassword.text.toString().length)
        }
    }

    /**
     * Server-side validation messages go under the repeat field, with the first field flagged by a
     * single-space error, as in isValid.
     */
    override fun showError(message: String) {
        mBinding.inputLayoutPassword.error = " "
        mBinding.inputLayoutRepeatPassword.error = message
    }

    /**
     * Hides the loading indicator raised by the view model, then maps resultCode: 0 succeeds, 1
     * opens a dialog, 2 to 5 show inline errors, and any other value only hides loading.
     * accessToken is used only on the profile path.
     */
    override fun onCreatePassword(
        resultCode: Int, accessToken: String
    ) {
        showLoading(false)
        when (resultCode) {
            0 -> {
                if (isFromProfile) {
                    // Replaces the stored token with the returned one, and the stored password
                    // Home logs in again with, then returns to the previous screen.
                    SharedPreferenceHelper.getInstance(this).accessToken = accessToken
                    val prefs = SharedPreferenceHelper.getInstance(this)
                    prefs.phonePassword = Pair(prefs.phonePassword.first, mBinding.edtPassword.text.toString().trim())
                    finish()
                } else {
                    // CLEAR_TOP with NEW_TASK returns to LoginActivity and drops the activities
                    // above it if one is already in the task. This screen then finishes, so back
                    // does not return to it.
                    val intent = Intent(this, LoginActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    finish()
                }
            }

            4 -> {
                showError(getString(R.string.msg_password_too_simple))
            }

            5 -> {
                showError(getString(R.string.msg_confirm_password_mismatch))
            }

            3 -> {
                showError(getString(R.string.msg_password_too_long))
            }

            2 -> {
                showError(getString(R.string.msg_password_too_short))
            }
            1 -> {
                showErrorDialog(getString(R.string.msg_user_not_found))
            }
        }
    }

    /**
     * Reached through the view model's finish, so that action behaves like the system back action.
     */
    override fun onBack() {
        onBackPressed()
    }
}
