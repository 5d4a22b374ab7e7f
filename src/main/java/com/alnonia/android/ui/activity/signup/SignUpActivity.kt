/*
 * Runs the phone-number sign-up screen. On creation it wipes stored local and session data through
 * the view model. It then checks the phone field on every edit and enables the get-code button
 * only while the number is valid. Tapping the button checks connectivity, splits the number into
 * country code and national number with libphonenumber, and hands both to
 * SignUpViewModel.signUpByPhone. The view model answers through the SignUpNavigator callbacks, and
 * onGetCode either opens VerificationActivity or shows a message under the field. A block of legal
 * text with clickable parts opens FaqActivity pages.
 */
package com.alnonia.android.ui.activity.signup

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.alnonia.android.R
import com.alnonia.android.databinding.ActivitySignUpBinding
import com.alnonia.android.ui.activity.faq.FaqActivity
import com.alnonia.android.ui.activity.login.LoginActivity
import com.alnonia.android.ui.activity.verification.VerificationActivity
import com.alnonia.android.ui.base.BaseActivity
import com.alnonia.android.utils.NetworkUtil
import com.alnonia.android.utils.StringUtils
import com.alnonia.android.utils.ViewUtils
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

import java.util.Date

/**
 * Acts as the navigator for its own view model, and getViewModel wires the two together.
 */
class SignUpActivity : BaseActivity<ActivitySignUpBinding, SignUpViewModel>(),
        SignUpNavigator {

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, including recreation after a configuration change, so
        // stored kids, conversations, user info and access token are removed each time the screen
        // is built.
        mViewModel.clearData()
        mBinding.viewModel = mViewModel

        // Validation reads the whole field with spaces removed, not just the changed part. Empty
        // and invalid input both disable the button, but only the invalid branch also greys its
        // background and text.
        mBinding.edtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val phoneNumber = mBinding.edtPhone.text.toString().trim().replace(" ", "")

                if (phoneNumber.isEmpty()) {
                    mBinding.textPhone.error = getString(R.string.please_enter_number_phone)
                    mBinding.btnGetCode.isEnabled = false
                } else if (!StringUtils.isValidPhone(phoneNumber)) {
                    mBinding.btnGetCode.isEnabled = false
                    mBinding.btnGetCode.setBackgroundResource(R.drawable.bg_edit_text_otp)
                    mBinding.btnGetCode.setTextColor(resources.getColor(R.color.colorTextSecondary))
                    // A field holding only the "+7" prefix counts as nothing entered yet, so it
                    // gets the enter-number prompt rather than the invalid-number message.
                    if (mBinding.edtPhone.text.toString() == "+7" || mBinding.edtPhone.text.toString().isEmpty()) {
                        mBinding.textPhone.error = getString(R.string.please_enter_number_phone)
                    } else {
                        mBinding.textPhone.error = getString(R.string.validate_phone)
                    }
                } else {
                    mBinding.btnGetCode.isEnabled = true
                    mBinding.btnGetCode.setBackgroundResource(R.drawable.bg_yellow_border_radius_10dp)
                    // setTextAppearance(int) exists only from API 23, so older devices keep
                    // whatever text colour the button last had.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mBinding.btnGetCode.setTextAppearance(R.style.ButtonGetCode)
                    }
                    mBinding.textPhone.isErrorEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Keep the "+7" prefix in the field
                if ((s?.length ?: 0) < 2) {
                    // Replacing the text fires this watcher again, but the new length is 2, so it
                    // does not loop. For a length of 0 or 1 the selection works out to 2, which
                    // puts the cursor right after the prefix.
                    mBinding.edtPhone.setText("+7")
                    mBinding.edtPhone.setSelection(Math.max((s?.length ?: 0) + 1, 2))
                }
            }
        })

        // Repeats the watcher's checks on the current text, then requires a network connection
        // before any request is made.
        mBinding.btnGetCode.setOnClickListener {
            val phoneNumber = mBinding.edtPhone.text.toString().trim().replace(" ", "")
            if (phoneNumber.isEmpty()) {
                mBinding.textPhone.error = getString(R.string.please_enter_number_phone)
            } else if (StringUtils.isValidPhone(phoneNumber)) {
                mBinding.textPhone.isErrorEnabled = false
                if (NetworkUtil.isConnected(this)) {
                    val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
                    val phone: Phonenumber.PhoneNumber
                    try {
                        // With an empty default region, parse accepts only numbers written with a
                        // leading "+" and throws NumberParseException otherwise. For example, "+7"
                        // followed by digits gives country code 7, which is sent as "+7", and the
                        // remaining digits become the national number.
                        phone = phoneNumberUtil.parse(phoneNumber,"")

                        // The request runs asynchronously, and its result arrives later through
                        // onGetCode.
                        this.mViewModel.signUpByPhone("+" + phone.countryCode, phone.nationalNumber.toString())
                    } catch (ex: NumberParseException) {
                        val msg = getString(R.string.msg_error_phone_number)
                        showErrorDialog(msg)
                        return@setOnClickListener
                    }
                } else {
                    val msg = getString(R.string.msg_error_network)
                    showErrorDialog(msg)
                }
            } else {
                mBinding.textPhone.error = getString(R.string.validate_phone)
            }
        }

        ViewUtils.underline(mBinding.tvLogin)

        // When launched with EXTRA_LOGOUT set to true, the back arrow is hidden. INVISIBLE keeps
        // its space in the layout, so nothing else shifts.
        if (intent.hasExtra(EXTRA_LOGOUT) && intent.getBooleanExtra(EXTRA_LOGOUT, false)) {
            mBinding.imgBack.visibility = View.INVISIBLE
        }

        spannableText()

    }

    /**
     * Builds the text as intro, newline, terms link, joining text, user-agreement link, newline
     * and privacy link. Each link's range is taken right after it is appended, as (length minus
     * part length, length). For example, a 10-character intro plus "\n" reaches 11, and an
     * 8-character terms string then spans 11 to 19.
     */
    private fun spannableText() {
        val acceptIntro = getString(R.string.text_sign_up_1)
        val termsOfUse = getString(R.string.text_sign_up_2)
        val andText = getString(R.string.text_sign_up_3)
        val userAgreement = getString(R.string.text_sign_up_4)
        val privacyPolicy = getString(R.string.text_sign_up_5)

        val spanText = SpannableStringBuilder()
        spanText.append("$acceptIntro\n")
        spanText.append(termsOfUse)
        // The terms link opens FAQ page 2 with the terms string as its title. The user-agreement
        // and privacy links both open page 1 with the policy title.
        spanText.setSpan(object : ClickableSpan() {
            override fun onClick(v: View) {
                startActivity(Intent(this@SignUpActivity, FaqActivity::class.java)
                        .putExtra(EXTRA_OPEN_PAGE, 2)
                        .putExtra("title",getString(R.string.text_sign_up_2)))
                v.invalidate()
            }
        }, spanText.length - termsOfUse.length, spanText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Context.getColor(int) needs API 23, so the orange colour is applied only there and
        // above. The underline and click handling apply on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            spanText.setSpan(ForegroundColorSpan(getColor(R.color.orangeTextHighLight)), spanText.length - termsOfUse.length, spanText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        }
        spanText.setSpan(UnderlineSpan(), spanText.length - termsOfUse.length, spanText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanText.append(andText)
        spanText.append(userAgreement)
        spanText.setSpan(object : ClickableSpan() {
            override fun onClick(v: View) {
                startActivity(Intent(this@SignUpActivity, FaqActivity::class.java)
                        .putExtra(EXTRA_OPEN_PAGE, 1)
                        .putExtra("title",getString(R.string.txt_policy)))
                v.invalidate()
            }
        }, spanText.length - userAgreement.length, spanText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            spanText.setSpan(ForegroundColorSpan(getColor(R.color.orangeTextHighLight)), spanText.length - userAgreement.length, spanText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        spanText.setSpan(UnderlineSpan(), spanText.length - userAgreement.length, spanText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The newline is appended together with the privacy text, but the range counts back from
        // the end by privacyPolicy.length, so the link covers only the text after the newline.
        spanText.append("\n$privacyPolicy")
        spanText.setSpan(object : ClickableSpan() {
            override fun onClick(v: View) {
                startActivity(Intent(this@SignUpActivity, FaqActivity::class.java)
                        .putExtra(EXTRA_OPEN_PAGE, 1)
                        .putExtra("title",getString(R.string.txt_policy)))
                v.invalidate()
            }
        }, spanText.length - privacyPolicy.length, spanText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            spanText.setSpan(ForegroundColorSpan(getColor(R.color.orangeTextHighLight)), spanText.length - privacyPolicy.length, spanText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        spanText.setSpan(UnderlineSpan(), spanText.length - privacyPolicy.length, spanText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is what passes taps on to the ClickableSpans. The transparent
        // highlight hides the selection tint when a link is tapped.
        mBinding.tvSignUp.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvSignUp.highlightColor = Color.TRANSPARENT
        mBinding.tvSignUp.text = spanText

    }

    /**
     * Disables and greys the button and shows the message under the phone field. The button stays
     * disabled until the watcher sees a valid number again.
     */
    override fun showError(message: String) {
        mBinding.btnGetCode.isEnabled = false
        mBinding.btnGetCode.setBackgroundResource(R.drawable.bg_edit_text_otp)
        mBinding.btnGetCode.setTextColor(resources.getColor(R.color.colorTextSecondary))
        mBinding.textPhone.error = message
    }

    override fun onGetCode(countryCode: String, phone: String, resultCode: Int) {
        // Clears the loading state shown while signUpByPhone runs, because the view model posts
        // loading as false only on failure.
        showLoading(false)
        // Code 0 opens verification with the number, the country code and the current time in
        // epoch milliseconds. Codes 1 and 2 show messages under the field. Any other value changes
        // nothing beyond hiding the loading state.
        when (resultCode) {
            0 -> {
                val i = Intent(this, VerificationActivity::class.java)
                i.putExtra("phone_number", phone)
                i.putExtra("country_code", countryCode)
                i.putExtra("time", Date().time)
                startActivity(i)
            }
            1 -> {
                mBinding.textPhone.error = getString(R.string.msg_already_registered)
            }
            2 -> {
                mBinding.textPhone.error = getString(R.string.msg_wrong_phone)
            }
        }
    }

    override fun onBack() {
        finish()
    }

    override fun openLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
    }

    /**
     * Registers this activity as the navigator on every call, so a view model kept across
     * recreation calls back into the current instance.
     */
    override fun getViewModel(): SignUpViewModel {
        val model = ViewModelProvider(this, viewModelFactory)[SignUpViewModel::class.java]
        model.setNavigator(this)
        return model
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_sign_up
    }

    companion object {

        /**
         * Extra key carrying the page index passed to FaqActivity.
         */
        const val EXTRA_OPEN_PAGE = "EXTRA_OPEN_PAGE"

        /**
         * Boolean extra; when it is true, the back arrow is hidden.
         */
        const val EXTRA_LOGOUT = "EXTRA_LOGOUT"

    }
}
