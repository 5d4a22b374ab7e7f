package com.alnonia.android.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView whose image is clipped to rounded corners. The clip covers the area inside the padding
 * and its corner radius is half of that area's smaller side, so a square view shows a round image
 * (the children's thumbnails). The background is drawn unclipped around it, e.g. as a ring.
 */
class RoundedConnerImageView : AppCompatImageView {

    private val clipPath = Path()
    private val clipRect = RectF()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun updateClipPath() {
        clipRect.set(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            (width - paddingRight).toFloat(),
            (height - paddingBottom).toFloat()
        )
        clipPath.reset()
        if (clipRect.width() <= 0f || clipRect.height() <= 0f) return
        val radius = minOf(clipRect.width(), clipRect.height()) / 2f
        clipPath.addRoundRect(clipRect, radius, radius, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        // Rebuilt on every draw, so size and padding changes are always followed.
        updateClipPath()
        if (clipPath.isEmpty) {
            super.onDraw(canvas)
            return
        }
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }
}
