/*
 * Shows a list of strings as one run of tappable labels and reports which label was tapped.
 * Assigning items rebuilds the whole text. Each item gets a ClickableSpan that calls the listener
 * with that item, plus a QuickChatBackgroundSpan over the same range, and items are joined by
 * spaces. Every constructor sets LinkMovementMethod, which delivers taps to the clickable spans.
 */
package com.alnonia.android.views

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.alnonia.android.R
import com.alnonia.android.views.widget.QuickChatBackgroundSpan

class QuickActionTextView : AppCompatTextView {

    interface OnItemClickListener {
        fun onItemClick(item: String)
    }

    /**
     * When null, taps on items do nothing.
     */
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) { onItemClickListener = listener }

    constructor(context: Context) : super(context) {
        // Without this movement method the ClickableSpan onClick calls would never fire.
        movementMethod = LinkMovementMethod.getInstance()
        // Adds default_padding pixels to each line and multiplies line height by 1.2, leaving
        // vertical room for the label backgrounds.
        setLineSpacing(
            context.resources.getDimensionPixelSize(R.dimen.default_padding).toFloat(),
            1.2f
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        movementMethod = LinkMovementMethod.getInstance()
        setLineSpacing(
            context.resources.getDimensionPixelSize(R.dimen.default_padding).toFloat(),
            1.2f
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        movementMethod = LinkMovementMethod.getInstance()
        setLineSpacing(
            context.resources.getDimensionPixelSize(R.dimen.default_padding).toFloat(),
            1.2f
        )
    }

    /**
     * Setting this replaces the displayed text entirely; an empty list leaves the view with empty
     * text.
     */
    var items: List<String> = emptyList()
        set(items) {
        field = items
        val ssb = SpannableStringBuilder()
        val padding = resources.getDimensionPixelSize(R.dimen.padding_thin)
        items.forEach { item ->
            val itemSpannableStringBuiler = SpannableStringBuilder(item)
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    // Each span captures its own item, so duplicate strings each report the same
                    // value when tapped.
                    onItemClickListener?.onItemClick(item)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Turns off the underline that ClickableSpan normally draws for links.
                    ds.isUnderlineText = false
                    super.updateDrawState(ds)
                }
            }
            // Both spans cover the whole item; the exclusive end keeps the separator appended
            // after the item out of them.
            itemSpannableStringBuiler.setSpan(
                clickableSpan,
                0,
                itemSpannableStringBuiler.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Sizes derive from padding_thin; for 5 px the arguments are 5, 7 (1.5 × 5 truncated)
            // and 6.0.
            itemSpannableStringBuiler.setSpan(
                QuickChatBackgroundSpan(
                    ContextCompat.getColor(context, R.color.white),
                    ContextCompat.getColor(context, R.color.black),
                    padding,
                    (1.5f * padding).toInt(),
                    1.2f * padding
                ),
                0,
                itemSpannableStringBuiler.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // No separator before the first item, so ["A", "B"] becomes "A   B"; an empty first
            // string also skips the next item's separator.
            if (ssb.isNotEmpty()) {
                ssb.append("   ")
            }

            ssb.append(itemSpannableStringBuiler)
        }
        setText(ssb)
    }

}
