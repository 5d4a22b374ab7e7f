/*
 * Holds stateless helpers for checking email, password and phone input and for formatting text
 * shown to users. getDateChat turns a timestamp into a today, yesterday or dd/MM/yyyy label.
 * getPurchaseName maps the subscription product IDs to display names.
 */
package com.alnonia.android.utils

import android.content.Context
import android.text.TextUtils
import android.util.Patterns
import com.alnonia.android.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

object StringUtils {
    /**
     * An empty value returns false before the platform email pattern is tried.
     */
    fun isValidEmail(target: CharSequence): Boolean {
        return if (TextUtils.isEmpty(target)) {
            false
        } else {
            Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }
    }

    /**
     * Each check adds one point: a digit, a lowercase Latin letter, and a length of at least 7.
     * All three are required. For example, "abc1234" scores 3 and is valid, while "ABC12345" lacks
     * a lowercase letter, scores 2 and fails.
     */
    fun isValidPassword(password: CharSequence): Boolean {
        val regExpn = "[0-9]"
        val pattern = Pattern.compile(regExpn)
        val matcher = pattern.matcher(password)
        var result = 0
        if (matcher.find()) {
            result++
        }
        val regExpn2 = "[a-z]"
        val pattern2 = Pattern.compile(regExpn2)
        val matcher2 = pattern2.matcher(password)
        if (matcher2.find()) {
            result++
        }
        if (password.length >= 7) {
            result++
        }
        return result == 3
    }

    fun isValidPhone(phone: String): Boolean {
        // The whole string must be one or more of the prefixes +7, 7 or 8 followed by exactly ten
        // digits. For example, "+79991234567" and "89991234567" both match, while ten digits with
        // no prefix do not.
        val p: Pattern = Pattern.compile("^((\\+7|7|8)+([0-9]){10})$")
        val m: Matcher = p.matcher(phone)
        return m.matches()
    }

    fun getDateChat(context: Context, date: Long): String {
        val reference = Calendar.getInstance()
        val messageDate = Calendar.getInstance()
        messageDate.timeInMillis = date
        return when {
            reference.get(Calendar.DAY_OF_MONTH) == messageDate.get(Calendar.DAY_OF_MONTH) &&
                    reference.get(Calendar.MONTH) == messageDate.get(Calendar.MONTH) &&
                    reference.get(Calendar.YEAR) == messageDate.get(Calendar.YEAR) -> {
                context.getString(R.string.today)
            }
            else -> {
                // Calendar.add rolls across month and year boundaries, so a message from the last
                // day of a month, viewed on the first of the next month, still gets the yesterday
                // label.
                reference.add(Calendar.DAY_OF_MONTH, -1)
                when {
                    reference.get(Calendar.DAY_OF_MONTH) == messageDate.get(Calendar.DAY_OF_MONTH) &&
                            reference.get(Calendar.MONTH) == messageDate.get(Calendar.MONTH) &&
                            reference.get(Calendar.YEAR) == messageDate.get(Calendar.YEAR) -> {
                        context.getString(R.string.txt_yesterday)
                    }
                    else -> {
                        // Any older date, and any date after today, is formatted with the device
                        // locale.
                        SimpleDateFormat(
                            "dd/MM/yyyy",
                            Locale.getDefault()
                        ).format(messageDate.time)
                    }
                }
            }
        }
    }

    /**
     * Any key other than the two listed, including the yearly ID, gets the one-year label.
     */
    fun getPurchaseName(key: String) = when (key) {
        "1_month" -> "1 месяц"
        "3_months_plan" -> "3 месяца"
        else -> "1 год"
    }
}
