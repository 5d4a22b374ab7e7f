package com.alnonia.android.views.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import kotlin.math.roundToInt

/**
 * Draws the spanned text as a chip: a rounded rectangle of backgroundColor with the text in
 * textColor inside it. The chip is horizontalPadding wider than the text on each side and
 * verticalPadding taller above the ascent and below the descent; the line spacing of the view has
 * to leave room for that vertical padding. A chip is never broken across lines.
 */
class QuickChatBackgroundSpan(
    @ColorInt private val backgroundColor: Int,
    @ColorInt private val textColor: Int,
    private val verticalPadding: Int,
    private val horizontalPadding: Int,
    private val cornerRadius: Float
) : ReplacementSpan() {

    private val rect = RectF()

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        if (fm != null) {
            paint.getFontMetricsInt(fm)
        }
        val textWidth = if (text == null) 0f else paint.measureText(text, start, end)
        return (textWidth + 2 * horizontalPadding).roundToInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        if (text == null) return
        val textWidth = paint.measureText(text, start, end)
        rect.set(
            x,
            y + paint.ascent() - verticalPadding,
            x + textWidth + 2 * horizontalPadding,
            y + paint.descent() + verticalPadding
        )
        // The paint is shared with the rest of the line, so its colour and style are put back.
        val oldColor = paint.color
        val oldStyle = paint.style
        paint.style = Paint.Style.FILL
        paint.color = backgroundColor
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        paint.color = textColor
        canvas.drawText(text, start, end, x + horizontalPadding, y.toFloat(), paint)
        paint.color = oldColor
        paint.style = oldStyle
    }
}
