package com.alnonia.android.utils

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.util.Log
import android.view.View
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.io.File
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object Utils {

    private const val TAG = "Utils"

    /**
     * Taps on the same view closer together than this are ignored.
     */
    private const val SINGLE_CLICK_INTERVAL_MS = 1000L

    /**
     * The device's current offset from UTC in seconds, east positive (Moscow gives 10800).
     */
    fun getTimeZone(): Long {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000L
    }

    /**
     * "+7 9991234567" becomes "+7 999 123-45-67". Text that is not a phone number is returned as
     * it is.
     */
    fun formatPhoneString(phone: String): String {
        return try {
            val phoneUtil = PhoneNumberUtil.getInstance()
            phoneUtil.format(
                phoneUtil.parse(phone, Constants.DEFAULT_LOCALE.country),
                PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
            )
        } catch (e: NumberParseException) {
            phone
        }
    }

    /**
     * A file path for the image behind uri: the path of a file uri, the media store path of a
     * content uri, or else a copy in the cache directory. Null when the image cannot be read.
     */
    fun getRealPathFromURI(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        if (uri.scheme == null || uri.scheme == "file") return uri.path
        try {
            context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
                ?.use { cursor ->
                    val index = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                    if (index >= 0 && cursor.moveToFirst()) {
                        val path = cursor.getString(index)
                        if (!path.isNullOrEmpty() && File(path).canRead()) return path
                    }
                }
        } catch (e: Exception) {
            Log.e(TAG, "getRealPathFromURI: $e")
        }
        return try {
            val file = File(context.cacheDir, "image_${System.currentTimeMillis()}.jpg")
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            file.absolutePath
        } catch (e: Exception) {
            Log.e(TAG, "getRealPathFromURI: $e")
            null
        }
    }

    fun distanceInMeter(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val results = FloatArray(1)
        Location.distanceBetween(lat1, lon1, lat2, lon2, results)
        return results[0].toDouble()
    }

    /**
     * At most one decimal: 2.5 gives "2.5", 3.0 gives "3".
     */
    fun doubleToDecimalString(value: Double): String {
        return DecimalFormat("0.#").format(value)
    }

    /**
     * The first address line found for the point, or "" when there is no geocoder or no address.
     */
    @Suppress("DEPRECATION")
    fun getAddress(context: Context, lat: Double, lon: Double): String {
        if (!Geocoder.isPresent()) return ""
        return try {
            val addresses = Geocoder(context, Locale.getDefault()).getFromLocation(lat, lon, 1)
            addresses?.firstOrNull()?.getAddressLine(0) ?: ""
        } catch (e: Exception) {
            Log.e(TAG, "getAddress: $e")
            ""
        }
    }

    /**
     * Local time of day of an epoch time in milliseconds, "HH:mm".
     */
    fun getTimeFromTimestamp(timestamp: Long): String {
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(timestamp))
    }

    /**
     * Local date of an epoch time in milliseconds, "yyyy-M-d": the form NewTaskActivity writes
     * for a picked day, so the two can be compared.
     */
    fun getDateFromTimestamp(timestamp: Long): String {
        return SimpleDateFormat("yyyy-M-d", Locale.getDefault()).format(Date(timestamp))
    }

    /**
     * Local date of an epoch time in milliseconds, "dd/MM/yyyy".
     */
    fun getDateFromTimestampWithFormat(timestamp: Long): String {
        return SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date(timestamp))
    }

    /**
     * Reads a server time: "yyyy-MM-dd HH:mm:ss UTC" or epoch seconds as text. Null for empty or
     * unreadable text.
     */
    fun parseDayTime(time: String): Date? {
        val text = time.trim()
        if (text.isEmpty()) return null
        text.toLongOrNull()?.let { return Date(it * 1000L) }
        return try {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss 'UTC'", Locale.US)
            format.timeZone = TimeZone.getTimeZone("UTC")
            format.parse(text)
        } catch (e: ParseException) {
            null
        }
    }

    fun isTomorrow(date: Date): Boolean {
        val tomorrow = Calendar.getInstance()
        tomorrow.add(Calendar.DAY_OF_YEAR, 1)
        val day = Calendar.getInstance()
        day.time = date
        return isSameDay(tomorrow, day)
    }

    /**
     * Whether two epoch times in milliseconds fall on the same local day.
     */
    fun isSameDay(timestamp1: Long, timestamp2: Long): Boolean {
        val day1 = Calendar.getInstance()
        day1.timeInMillis = timestamp1
        val day2 = Calendar.getInstance()
        day2.timeInMillis = timestamp2
        return isSameDay(day1, day2)
    }

    private fun isSameDay(day1: Calendar, day2: Calendar): Boolean {
        return day1.get(Calendar.YEAR) == day2.get(Calendar.YEAR) &&
                day1.get(Calendar.DAY_OF_YEAR) == day2.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Runs action on a tap, ignoring further taps on the view within one second of the last one
     * that ran, so a double tap does not start the same thing twice.
     */
    fun setSingleClickListener(view: View, action: () -> Unit) {
        var lastClickTime: Long? = null
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            val last = lastClickTime
            if (last != null && now - last < SINGLE_CLICK_INTERVAL_MS) return@setOnClickListener
            lastClickTime = now
            action()
        }
    }
}
