/*
 * Runs the password-recovery screen, which works in one of two modes: phone or email. The mode is
 * set by which input container is visible. Text watchers validate the active field on every edit
 * and use the restore button's selected state as the "input is valid" flag. onRestorePassword
 * reads that flag before it asks RecoveryPasswordViewModel to send a request. The view model then
 * calls back through the RecoveryPasswordNavigator methods, and the activity turns the numeric
 * result code into either navigation or an error shown under the active field.
 */
package com.alnonia.android.ui.activity.recoverypassword

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alnonia.android.R
import com.alnonia.android.databinding.ActivityPasswordRecoveryBinding
import com.alnonia.android.ui.activity.verification.VerificationActivity
import com.alnonia.android.ui.base.BaseActivity
import com.alnonia.android.utils.NetworkUtil
import com.alnonia.android.utils.StringUtils
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import java.util.Date
import kotlin.math.max

@Suppress("DEPRECATION")
class RecoveryPasswordActivity : BaseActivity<ActivityPasswordRecoveryBinding, RecoveryPasswordViewModel>(),
    RecoveryPasswordNavigator {
    /**
     * Hands mViewModel to the binding first, then puts the screen into phone mode and attaches the
     * field watchers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.transparent)
        mBinding.viewModel = mViewModel
        initComponent()
        addListener()
    }

    /**
     * Registering this activity as navigator is what lets the view model's button handlers and
     * response callbacks reach the overrides below.
     */
    override fun getViewModel(): RecoveryPasswordViewModel {
        val viewModel = ViewModelProvider(this, viewModelFactory)[RecoveryPasswordViewModel::class.java]
        viewModel.setNavigator(this)
        return viewModel
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_password_recovery
    }


    /**
     * Starts in phone mode, so onRestorePassword and showError treat the phone container as active
     * until onRestoreByEmail is called.
     */
    private fun initComponent() {
        mBinding.tvByEmail.visibility = View.VISIBLE
        mBinding.viewEmail.visibility = View.GONE
        mBinding.viewPhone.visibility = View.VISIBLE
        mBinding.tvByPhone.visibility = View.GONE

    }

    private fun addListener() {
        mBinding.edtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The button is deselected on every edit and reselected only when the stripped number
            // passes StringUtils.isValidPhone, so it reflects the current text alone.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val phone = mBinding.edtPhone.text.toString().trim().replace(" ", "")
                mBinding.btnRestorePassword.isSelected = false
                when {
                    phone.isEmpty() -> mBinding.viewPhone.error = getString(R.string.please_enter_number_phone)
                    StringUtils.isValidPhone(phone) -> {
                        mBinding.viewPhone.isErrorEnabled = false
                        mBinding.btnRestorePassword.isSelected = true
                    }
                    // A field holding only the "+7" prefix gets the "enter a number" prompt
                    // instead of the invalid-format message.
                    mBinding.edtPhone.text.toString() == "+7" || mBinding.edtPhone.text.toString().isEmpty() -> {
                        mBinding.viewPhone.error = getString(R.string.please_enter_number_phone)
                    }
                    else -> mBinding.viewPhone.error = getString(R.string.validate_phone)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Keep the "+7" prefix in the field
                val length = s?.length ?: 0
                // With 0 or 1 characters left, the prefix is restored and the cursor goes to
                // max(length + 1, 2), which is 2 in both cases, just after "+7". The setText call
                // runs the watcher again with length 2, so it does not recurse.
                if (length < 2) {
                    mBinding.edtPhone.setText("+7")
                    val position = max(length + 1, 2)
                    mBinding.edtPhone.setSelection(position)
                }
            }

        })
        mBinding.edtEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val email = mBinding.edtEmail.text.toString().trim().replace(" ", "")
                mBinding.btnRestorePassword.isSelected = false
                when {
                    email.isEmpty() -> {
                        mBinding.viewEmail.error = getString(R.string.please_enter_a_valid_email)
                    }
                    StringUtils.isValidEmail(email) -> {
                        mBinding.viewEmail.isErrorEnabled = false
                        mBinding.btnRestorePassword.isSelected = true
                    }
                    else -> mBinding.viewEmail.error = getString(R.string.please_enter_a_valid_email)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })


    }

    /**
     * Email mode here only needs non-empty text, unlike the email watcher, which also calls
     * StringUtils.isValidEmail.
     */
    private fun updateView() {
        //check phone
        if (mBinding.viewPhone.visibility == View.VISIBLE) {
            val phone = mBinding.edtPhone.text.toString().replace(" ", "")
            if (phone.length > 0 && StringUtils.isValidPhone(phone)) {
                mBinding.btnRestorePassword.isSelected = true
            } else mBinding.btnRestorePassword.isSelected = false
        } else {
            val email = mBinding.edtEmail.text.toString()
            if (email.length > 0) mBinding.btnRestorePassword.isSelected = true
            else mBinding.btnRestorePassword.isSelected = false
        }
    }

    override fun onRestorePassword() {
        // The selected state set by the watchers acts as the validity gate, so a tap on an invalid
        // or empty field sends nothing.
        if (!mBinding.btnRestorePassword.isSelected) return
        if (mBinding.viewPhone.visibility == View.VISIBLE) {
            val phone: String = mBinding.edtPhone.text.toString().replace(" ", "")
            hideKeyBoard()
            if (NetworkUtil.isConnected(this)) {
                val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
                val numberProto: Phonenumber.PhoneNumber = try {
                    // For example, "+7 912 345 67 89" is stripped to "+79123456789" and parsed
                    // into country code 7 and national number 9123456789. These are then sent as
                    // "+7" and "9123456789".
                    phoneUtil.parse(phone, "")
                } catch (e: NumberParseException) {
                    val msg = getString(R.string.msg_error_phone_number)
                    showErrorDialog(msg)
                    return
                }
                val countryCode: String = "+" + numberProto.countryCode.toString()
                val nationalNumber = numberProto.nationalNumber.toString()
                mViewModel.sendRequestRecoveryPasswordByPhone(countryCode, nationalNumber);
            } else {
                val msg = getString(R.string.msg_error_network)
                showErrorDialog(msg)
            }
        } else {
            hideKeyBoard()
            if (NetworkUtil.isConnected(this)) {
                mViewModel.sendRequestRecoveryPasswordByEmail(mBinding.edtEmail.text.toString().trim())
            } else {
                showErrorDialog(getString(R.string.msg_error_network))
            }
        }

    }

    override fun showError(message: String) {
        // Server error messages appear under the field of the active mode.
        if (mBinding.viewEmail.visibility == View.VISIBLE) mBinding.viewEmail.error = message
        else mBinding.viewPhone.error = message
    }

    override fun onBack() {
        finish()
    }

    /**
     * Clearing the email field makes its watcher deselect the restore button, so the user must
     * enter a valid phone before submitting.
     */
    override fun onRestoreByPhone() {
        mBinding.tvByEmail.visibility = View.VISIBLE
        mBinding.viewEmail.visibility = View.GONE
        mBinding.viewPhone.visibility = View.VISIBLE
        mBinding.tvByPhone.visibility = View.GONE
        mBinding.edtEmail.setText("")

    }

    override fun onRestoreByEmail() {
        mBinding.tvByEmail.visibility = View.GONE
        mBinding.viewEmail.visibility = View.VISIBLE
        mBinding.viewPhone.visibility = View.GONE
        mBinding.tvByPhone.visibility = View.VISIBLE
        // Clearing the phone field makes its afterTextChanged put "+7" back, so the field is never
        // left empty when phone mode returns.
        mBinding.edtPhone.setText("")

    }

    override fun onRecoveryPasswordByPhoneResponse(countryCode: String, phone: String, resultCode: Int) {
        // Code 0 continues to verification. Codes 1, 2 and 3 show different messages under the
        // phone field, and any other code does nothing.
        when(resultCode) {
            0 -> {
                val intent = Intent(this, VerificationActivity::class.java).apply {
                    putExtra("phone_number", phone)
                    putExtra("country_code", countryCode)
                    // The extra holds the current time in epoch milliseconds, taken when the
                    // request succeeded.
                    putExtra("time", Date().time)
                    putExtra("is_forgot_password", true)
                }
                startActivity(intent)
            }
            2 -> {
                showError(getString(R.string.msg_flood_detected_180))
            }
            1 -> {
                showError(getString(R.string.msg_flood_detected_1))
            }
            3 -> {
                showError(getString(R.string.msg_user_not_found))
            }
        }

    }

    override fun onRecoveryPasswordByEmailResponse(email: String, resultCode: Int) {
        // Code 0 closes the screen, codes 2 and 1 show messages, and any other code is ignored.
        when(resultCode) {
            0 -> {finish()}
            2 -> {showError(getString(R.string.msg_wrong_phone))}
            1 -> {showError(getString(R.string.msg_already_registered))}
        }
    }
}
