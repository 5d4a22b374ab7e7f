/*
 * Runs the phone-and-password login screen and its round trip through the view model. Watchers on
 * the two fields show field errors and turn the login button on or off. A click parses the phone
 * into a country code and a national number, then calls requestLogin. The view model answers
 * through the navigator callbacks. onLogin stores the token and asks for the profile, and
 * onGetUserInfo stores the profile and opens Home.
 */
package com.alnonia.android.ui.activity.login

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
import com.alnonia.android.databinding.ActivityLoginBinding
import com.alnonia.android.model.Child
import com.alnonia.android.ui.activity.home.HomeActivity
import com.alnonia.android.ui.activity.recoverypassword.RecoveryPasswordActivity
import com.alnonia.android.ui.base.BaseActivity
import com.alnonia.android.utils.Constants
import com.alnonia.android.utils.NetworkUtil
import com.alnonia.android.utils.StringUtils
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

class LoginActivity : BaseActivity<ActivityLoginBinding, LoginViewModel>(), LoginNavigator {

    override fun getLayoutRes(): Int {
        return R.layout.activity_login
    }

    override fun getViewModel(): LoginViewModel {
        // The navigator is set before returning so that view model callbacks such as onLogin reach
        // this activity.
        val loginViewModel = ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)
        loginViewModel.navigator = this
        return loginViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = ContextCompat.getColor(this, R.color.transparent)

        mBinding.viewModel = mViewModel

        // The device token is requested once, as soon as the screen is created.
        mViewModel.getDeviceToken()

        addListener()
    }

    private fun addListener() {
        mBinding.edtPhone.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // If the text drops below two characters it is reset to "+7". The caret goes to
                // max(length+1, 2), which is 2, the end of the prefix, for both 0 and 1. Deleting
                // "+7" down to "+" therefore restores "+7" with the caret after it. The setText
                // call fires this watcher again, but the length is then 2, so it does not loop.
                val length = s?.length ?: 0
                // Keep the dial code prefix in the field
                if (length < 2) {
                    mBinding.edtPhone.setText("+7")
                    mBinding.edtPhone.setSelection(Math.max(length+1, 2))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Spaces are removed before checking. A bare "+7" counts as not entered yet and
                // gets the "enter number" message rather than the format error.
                val phone = mBinding.edtPhone.text.toString().replace(" ", "")
                val length = phone.length

                if (length == 0) {
                    mBinding.viewPhone.error = getString(R.string.please_enter_number_phone)
                } else if (!StringUtils.isValidPhone(phone)) {
                    if (phone == "+7" || length == 0) {
                        mBinding.viewPhone.error = getString(R.string.please_enter_number_phone)
                    } else {
                        mBinding.viewPhone.error = getString(R.string.validate_phone)
                    }

                } else {
                    mBinding.viewPhone.isErrorEnabled = false
                }
            }

        })

        mBinding.edtPassword.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The login button's state is recomputed on every password edit.
                updateButton()
            }
        })

        // Button Login Listener
        mBinding.btnLogin.setOnClickListener {
            // isSelected serves as the enabled flag. isValid also writes field errors, so a click
            // on an incomplete form shows why it failed.
            if (mBinding.btnLogin.isSelected && isValid()) {
                val phone: String = mBinding.edtPhone.text.toString().replace(" ", "")
                hideKeyBoard()
                if (NetworkUtil.isConnected(this)) {
                    var phoneNumber: Phonenumber.PhoneNumber
                    try {
                        // The default locale's country is the region used to read numbers written
                        // without a leading "+". If parsing fails, a dialog is shown and the
                        // request is never sent.
                        phoneNumber = PhoneNumberUtil.getInstance()
                            .parse(phone, Constants.DEFAULT_LOCALE.country)
                    } catch (e: NumberParseException) {
                        val error = getString(R.string.msg_error_phone_number)
                        showErrorDialog(error)
                        return@setOnClickListener
                    }
                    // For example, "+79161234567" is sent as country code "+7" and national number
                    // "9161234567". The password is trimmed here but not in the emptiness checks.
                    mViewModel.requestLogin(
                        "+" + phoneNumber.countryCode,
                        phoneNumber.nationalNumber.toString(),
                        mBinding.edtPassword.text.toString().trim()
                    )
                } else {
                    showErrorDialog(getString(R.string.msg_error_network))
                }
            }
        }
    }

    private fun updateButton() {
        // The button is selected only when both fields are non-empty.
        mBinding.btnLogin.isSelected = (!mBinding.edtPhone.text.toString().isEmpty()
                && !mBinding.edtPassword.text.toString().isEmpty())

        // The setTextAppearance(int) overload exists only from API 23, so older devices keep the
        // default style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBinding.btnLogin.setTextAppearance(R.style.ButtonGetCode)
        }
    }

    private fun isValid(): Boolean {
        val phone = mBinding.edtPhone.text.toString().replace(" ", "")

        // Phone errors are checked first, and each branch clears the other field's error so only
        // one message shows at a time.
        if (phone.isEmpty() || !StringUtils.isValidPhone(phone)) {
            mBinding.viewPhone.error = getString(R.string.please_enter_your_phone_number)
            mBinding.viewPassword.error = null
            return false
        } else if (mBinding.edtPassword.text.toString().isEmpty()) {
            mBinding.viewPassword.error = getString(R.string.msg_enter_password)
            mBinding.viewPhone.error = null
            return false
        }
        return true
    }

    /**
     * Code 0 keeps the loading indicator on because the profile request follows. Each nonzero code
     * hides it and puts its message on the phone field (1, 2) or the password field (3–6). Any
     * other code changes nothing, so loading stays visible.
     */
    override fun onLogin(code: Long, token: String) {
        when (code) {
            0L -> {
                // Save access token
                SharedPreferenceHelper.getInstance(this).accessToken = token

                // Get profile
                mViewModel.getUserInfo()
            }
            1L -> {
                showLoading(false)
                mBinding.viewPhone.error = getString(R.string.msg_user_not_verified)
                mBinding.viewPassword.error = null
            }
            2L -> {
                showLoading(false)
                mBinding.viewPhone.error = getString(R.string.msg_user_not_found)
                mBinding.viewPassword.error = null
            }
            3L -> {
                showLoading(false)
                mBinding.viewPassword.error = getString(R.string.msg_wrong_password)
                mBinding.viewPhone.error = null
            }
            4L -> {
                showLoading(false)
                mBinding.viewPassword.error = getString(R.string.msg_invalid_recovery_code)
                mBinding.viewPhone.error = null
            }
            5L -> {
                showLoading(false)
                mBinding.viewPassword.error = getString(R.string.msg_flood_detected_5)
                mBinding.viewPhone.error = null
            }
            6L -> {
                showLoading(false)
                mBinding.viewPassword.error = getString(R.string.msg_flood_detected_1440)
                mBinding.viewPhone.error = null
            }
        }
    }

    override fun onGetUserInfo(user: Child?) {
        // A null profile does nothing, and the user stays on this screen.
        user?.let {
            // Save user profile
            SharedPreferenceHelper.getInstance(this).setUserInfo(user)

            // Open home activity
            val intent = Intent(this, HomeActivity::class.java)
            // CLEAR_TASK with NEW_TASK removes this screen from the back stack, so Back from Home
            // does not return to login.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("EXTRA_IS_FROM_LOGIN", true)
            startActivity(intent)
            finish()
        }
    }

    override fun onFinish() {
        finish()
    }

    override fun onForgotPassword() {
        startActivity(Intent(this, RecoveryPasswordActivity::class.java))
    }

    override fun onShowPassword() {
        // The eye icon's selected state records whether the password is visible. After swapping
        // the transformation, the caret is moved back to the end of the text.
        if (!mBinding.imgEyePassword.isSelected) {
            mBinding.imgEyePassword.isSelected = true
            mBinding.edtPassword.transformationMethod =
                HideReturnsTransformationMethod()
            mBinding.edtPassword.setSelection(mBinding.edtPassword.text.toString().length)
        } else {
            mBinding.imgEyePassword.isSelected = false
            mBinding.edtPassword.transformationMethod =
                PasswordTransformationMethod()
            mBinding.edtPassword.setSelection(mBinding.edtPassword.text.toString().length)
        }
    }
}
