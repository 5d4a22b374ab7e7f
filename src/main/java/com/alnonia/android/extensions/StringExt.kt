/*
 * Parses an HTML string to Spanned, passing legacy mode on Android N and later.
 */
package com.alnonia.android.extensions

import android.os.Build
import android.text.Html
import android.text.Spanned

fun String.toSpanned(): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY);
    } else {
        Html.fromHtml(this);
    }
}
