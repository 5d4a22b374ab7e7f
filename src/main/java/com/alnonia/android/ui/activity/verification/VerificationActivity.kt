/*
 * Lets the user enter a four-digit SMS code for a phone number, submits it through
 * VerificationViewModel and opens NewPasswordActivity when the check succeeds. onCreate reads the
 * phone, country code, last send time and mode from intent extras. The view model answers through
 * the VerificationNavigator callbacks onVerifiedCode and onResentCode, which turn integer result
 * codes into messages. A CountDownTimer built from the last send time keeps the resend message
 * disabled and counting down, and a successful resend resets that time and restarts it. A shared
 * Handler delays keyboard calls, and onDestroy clears it together with the timer.
 */
package com.alnonia.android.ui.activity.verification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.ViewModelProvider

import com.alnonia.android.R
import com.alnonia.android.databinding.ActivityVerificationBinding
import com.alnonia.android.ui.activity.newpassword.NewPasswordActivity
import com.alnonia.android.ui.base.BaseActivity
import com.alnonia.android.utils.Constants
import com.alnonia.android.utils.NetworkUtil

import java.util.Date

class VerificationActivity : BaseActivity<ActivityVerificationBinding, VerificationViewModel>(),
    VerificationNavigator {
    /**
     * Stays null if the intent carries no phone extra, and then onSendCode does nothing.
     */
    private var mPhone: String? = null
    private var mCountryCode: String? = null
    /**
     * Chooses which view model call onSendCode makes; both outcomes lead to the same success
     * screen.
     */
    private var isForgotPassword = false
    /**
     * Defaults to the creation time, so with no extra the full wait runs from when the screen
     * opens.
     */
    private var previousSendTime = Date().time
    /**
     * Holds only the latest timer, the one onDestroy cancels.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Shared by every delayed keyboard call, so one removeCallbacksAndMessages(null) drops them
     * all.
     */
    private val mHandler = Handler()
    private var waitingTime = Constants.SEND_CODE_TIMEOUT

    override fun getLayoutRes(): Int {
        return R.layout.activity_verification
    }

    /**
     * Sets this activity as the navigator on each call, so callbacks reach the current instance.
     */
    override fun getViewModel(): VerificationViewModel {
        val viewModel =
            ViewModelProvider(this, viewModelFactory).get(VerificationViewModel::class.java)
        viewModel.setNavigator(this)
        return viewModel
    }

    /**
     * Hands the view model an empty string rather than null when no phone extra was given.
     */
    override val phone: String
        get() = mPhone ?: ""
    override val countryCode: String
        get() = mCountryCode ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.viewModel = mViewModel
        // Stays disabled until the text watcher sees exactly four characters.
        mBinding.btnSendCode.isEnabled = false

        mBinding.pinViewVerification.requestFocus()

        intent?.let {
            mPhone = it.getStringExtra(EXTRA_PHONE_NUMBER)
            mCountryCode = it.getStringExtra(EXTRA_COUNTRY_CODE)
            previousSendTime = it.getLongExtra(EXTRA_PREVIOUS_SEND_TIME, previousSendTime)
            isForgotPassword = it.getBooleanExtra(EXTRA_IS_FORGOT_PASSWORD, false)
        }
        // Opens the keyboard half a second after creation rather than at once.
        mHandler.postDelayed({
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInputFromWindow(
                mBinding.pinViewVerification.applicationWindowToken,
                InputMethodManager.SHOW_FORCED, 0
            )
        }, 500)

        startTimer()

        mBinding.pinViewVerification.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Only a length of exactly 4 enables sending; three or five characters disable it
                // again.
                if (s.toString().length == 4) {
                    mBinding.btnSendCode.isEnabled = true
                    mHandler.postDelayed({
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(
                            mBinding.pinViewVerification.windowToken,
                            0
                        )
                    }, 200)
                } else {
                    mBinding.btnSendCode.isEnabled = false
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    override fun onSendCode() {
        if (NetworkUtil.isConnected(this)) {
            val phone = mPhone
            // With no phone there is nothing to verify, so the tap is ignored without a message.
            if (phone != null) {
                val code = mBinding.pinViewVerification.text.toString()
                if (isForgotPassword) {
                    mViewModel.verifyCodeForgotPassword(mCountryCode ?: "", phone, code)
                } else {
                    mViewModel.verifyCode(mCountryCode ?: "", phone, code)
                }
            }
        } else {
            showErrorDialog(getString(R.string.msg_error_network))
        }
    }

    override fun showError(message: String) {
        mBinding.tvValidate.visibility = View.VISIBLE
        mBinding.tvValidate.error = message
        mBinding.tvValidate.text = message
    }

    override fun onVerifiedCode(resultCode: Int, accessToken: String) {
        showLoading(false)
        // Code 0 opens the new-password screen with the token and ends this one. Codes 4 and 6
        // show the same message, and unknown codes show nothing but still clear the entry below.
        when (resultCode) {
            0 -> {
                val intent = Intent(this, NewPasswordActivity::class.java)
                intent.putExtra(EXTRA_PHONE_NUMBER, mPhone)
                intent.putExtra(EXTRA_COUNTRY_CODE, mCountryCode)
                intent.putExtra(EXTRA_TOKEN, accessToken)
                startActivity(intent)
                finish()
            }
            1 -> {
                showError(getString(R.string.msg_already_registered))
            }
            2 -> {
                showError(getString(R.string.msg_sms_code_wrong))
            }
            3 -> {
                showError(getString(R.string.msg_user_not_found))
            }
            4 -> {
                showError(getString(R.string.msg_flood_detected_5))
            }
            5 -> {
                showError(getString(R.string.msg_flood_detected_1440))
            }
            6 -> {
                showError(getString(R.string.msg_flood_detected_5))
            }
            else -> {
            }
        }
        // Any failure clears the entry, which also disables the send button through the watcher,
        // and brings the keyboard back for a new try.
        if (resultCode != 0) {
            mBinding.pinViewVerification.setText("")
            mHandler.postDelayed({
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInputFromWindow(
                    mBinding.pinViewVerification.applicationWindowToken,
                    InputMethodManager.SHOW_FORCED, 0
                )
            }, 200)
        }
    }

    override fun onResentCode(resultCode: Int) {
        showLoading(false)
        // Only code 0 moves the send time forward; every error leaves the current countdown as it
        // was.
        when (resultCode) {
            0 -> {
                previousSendTime = Date().time
                updateMessage(false)
                startTimer()
            }
            1 -> {
                showErrorDialog(getString(R.string.msg_wrong_phone))
            }
            2 -> {
                showErrorDialog(getString(R.string.msg_wait_60_seconds))
            }
            3 -> {
                showErrorDialog(getString(R.string.msg_wait_300_seconds))
            }
            4 -> {
                showErrorDialog(getString(R.string.msg_already_verified))
            }
            5 -> {
                showErrorDialog(getString(R.string.msg_resend_code_denied))
            }
            else -> {
            }
        }
    }


    /**
     * If the window has already passed, the value is zero or negative and CountDownTimer calls
     * onFinish as soon as it starts, so the message becomes tappable at once.
     */
    private fun startTimer() {
        mBinding.tvMessage.isEnabled = false
        // Time left until a new code may be requested, one minute after the last send
        val value = (previousSendTime + Constants.SEND_CODE_TIMEOUT - Date().time)
        countDownTimer = object : CountDownTimer(value, 1000) {
            // Each tick, once a second, recomputes the text from the clock instead of counting
            // ticks.
            override fun onTick(millisUntilFinished: Long) {
                updateMessage(false)
            }

            override fun onFinish() {
                mBinding.tvMessage.isEnabled = true
                updateMessage(true)
            }
        }.start()
    }

    private fun updateMessage(isFinished: Boolean) {
        // Elapsed whole seconds since the last send; 25500 ms gives 25.
        val duration: Long = (Date().time - previousSendTime) / 1000
        if (duration < waitingTime && !isFinished) {
            // Remaining seconds are waitingTime / 1000 minus elapsed, so a waitingTime of 60000
            // with 25 seconds elapsed shows 35.
            val text = getString(R.string.request_code_after, (waitingTime / 1000 - duration).toString())
            mBinding.tvMessage.text = text
            mBinding.tvMessage.setTextColor(resources.getColor(R.color.colorTextPrimary))
        } else {
            mBinding.tvMessage.setText(R.string.request_code)
            mBinding.tvMessage.setTextColor(resources.getColor(R.color.orangeTextHighLight))
        }
    }

    override fun onBack() {
        onBackPressed()
    }

    override fun onDestroy() {
        // The countdown and the posted keyboard calls must not outlive the screen.
        countDownTimer?.cancel()
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        /**
         * Keys shared with the screens that start this one and with NewPasswordActivity, which
         * gets the phone, country code and token under them.
         */
        const val EXTRA_PHONE_NUMBER = "phone_number"
        const val EXTRA_COUNTRY_CODE = "country_code"
        const val EXTRA_PREVIOUS_SEND_TIME = "time"
        const val EXTRA_IS_FORGOT_PASSWORD = "is_forgot_password"
        const val EXTRA_TOKEN = "token"
    }
}
