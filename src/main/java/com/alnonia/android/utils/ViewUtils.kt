/*
 * Underlines a TextView's text by adding the underline flag to its paint flags, keeping the flags
 * already set.
 */
package com.alnonia.android.utils

import android.graphics.Paint
import android.widget.TextView

object ViewUtils {
    fun underline(textView: TextView) {
        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}
