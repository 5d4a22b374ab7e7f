/*
 * Horizontal seek bar view that draws a rounded track, a filled progress part, a thumb and an
 * optional text label above the thumb, and turns touches into a progress value between 0 and mMax.
 * XML attributes are read once in init and copied into the paints. onMeasure sizes the height from
 * the thumb and label row, and onDraw lays out track, thumb and label from the same geometry.
 * onDraw also stores the thumb's rectangle in mThumbRect, which onTouchEvent uses to decide
 * whether a drag began on the thumb, so hit testing follows the last drawn frame. Each change made
 * by setProgress or by touch is reported to the optional OnProgressChangeListener.
 */
package com.alnonia.android.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import com.alnonia.android.R

class CustomSeekBar : View {
    private val mPaintBackground = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mPaintProgress = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mPaintThumb = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mPaintLabel = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Reused for both the track and the progress fill in each onDraw, so no rectangle is allocated
     * per frame.
     */
    private val mRectF = RectF()
    /**
     * Written by onDraw and read by onTouchEvent for the thumb hit test, so it stays all zero
     * until the first draw.
     */
    private val mThumbRect = RectF()
    /**
     * Holds text bounds: onMeasure fills it from sample text and onDraw overwrites it with the
     * label's bounds, and the vertical layout reads whichever was written last.
     */
    private val mRectLabel = Rect()
    @ColorInt
    private var mBackgroundColor = Color.LTGRAY

    @ColorInt
    private var mProgressColor = Color.BLACK

    private var listener: OnProgressChangeListener? = null

    fun setListener(listener: OnProgressChangeListener?) { this.listener = listener }

    /**
     * Not clamped to 0..mMax when set from code; only touch input is clamped, by getProgress.
     */
    private var mProgress = 50f
    private var mMax = 100f
    /**
     * Only redraws, because the height reserved for the label comes from sample text rather than
     * from this string.
     */
    var label: String? = null
    set(value) {
        field = value
        invalidate()
    }

    private var mProgressHeight = 8
    private var thumb: Drawable? = null
    private fun setThumb(value: Drawable?) {
        thumb = value
        requestLayout()
    }

    /**
     * Pixels between the label row and the thumb row; it adds to the measured height, hence
     * requestLayout.
     */
    var labelMargin = 10
        set(value) {
            field = value
            requestLayout()
        }

    @ColorInt
    var labelColor = Color.BLACK
        set(value) {
            field = value
            mPaintLabel.color = value
            invalidate()
        }

    var labelTypeface: Typeface? = Typeface.DEFAULT
        set(value) {
            field = value
            mPaintLabel.typeface = value
            requestLayout()
        }

    var labelSize = 30f
        set(value) {
            field = value
            mPaintLabel.textSize = value
            invalidate()
        }

    /**
     * Toggles the label row, which changes both the measured height and where the track is drawn.
     */
    var isLabelEnabled = false
        set(value) {
            field = value
            invalidate()
            requestLayout()
        }

    /**
     * Set on ACTION_DOWN when the touch lands within the thumb's horizontal span; ACTION_MOVE
     * changes progress only while it is true.
     */
    private var isTouchThumb = false

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs, defStyleAttr)
    }

    /**
     * Setters called here already update their paints, but the with block below reapplies the
     * label paint values because without attrs no setter runs.
     */
    private fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs != null) {
            val a = getContext().obtainStyledAttributes(
                    attrs, R.styleable.CustomSeekBar, defStyleAttr, 0
            )
            mBackgroundColor = a.getColor(R.styleable.CustomSeekBar_background, mBackgroundColor)
            mProgressColor = a.getColor(R.styleable.CustomSeekBar_progressColor, mProgressColor)
            setThumb(a.getDrawable(R.styleable.CustomSeekBar_thumbCustom))
            mProgress = a.getFloat(R.styleable.CustomSeekBar_progress, mProgress)
            mMax = a.getFloat(R.styleable.CustomSeekBar_max, mMax)
            label = a.getString(R.styleable.CustomSeekBar_labelText)
            mProgressHeight =
                    a.getDimensionPixelSize(R.styleable.CustomSeekBar_progressHeight, mProgressHeight)
            labelMargin =
                    a.getDimensionPixelSize(R.styleable.CustomSeekBar_labelMargin, labelMargin)
            labelColor = a.getColor(R.styleable.CustomSeekBar_labelColor, labelColor)
            // labelSize is a float but is read as a whole-pixel dimension, so the 30f default is
            // passed as 30.
            labelSize = a.getDimensionPixelSize(R.styleable.CustomSeekBar_labelSize, labelSize.toInt()).toFloat()
            isLabelEnabled = a.getBoolean(R.styleable.CustomSeekBar_isLabelEnabled, false)
            // Resource id 0 means the font attribute is absent, which keeps the current typeface.
            val labelTypefaceRes = a.getResourceId(R.styleable.CustomSeekBar_fontLabel, 0)
            if (labelTypefaceRes != 0) labelTypeface = ResourcesCompat.getFont(context, labelTypefaceRes)
            a.recycle()
        }
        mPaintBackground.color = mBackgroundColor
        mPaintBackground.style = Paint.Style.FILL

        mPaintProgress.color = mProgressColor
        mPaintProgress.style = Paint.Style.FILL
        with(mPaintLabel) {
            textAlign = Paint.Align.CENTER
            textSize = labelSize
            color = labelColor
            typeface = labelTypeface
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Measuring sample text gives a label row height that does not depend on the current label
        // string.
        mPaintLabel.getTextBounds("ABC", 0, 2, mRectLabel)
        // Example: no thumb drawable, label enabled, text height 20 and labelMargin 10 give 50 +
        // 20 + 10 = 80 px; with the label off it is 50.
        val desiredHeight = if (isLabelEnabled) (thumb?.intrinsicHeight
                ?: DEFAULT_THUMB_SIZE) + mRectLabel.height() + labelMargin else thumb?.intrinsicHeight
                ?: DEFAULT_THUMB_SIZE
        setMeasuredDimension(widthMeasureSpec, desiredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // y is the vertical center of the thumb row, pushed down by the label row when that row is
        // shown.
        val y =
                if (isLabelEnabled) ((thumb?.intrinsicHeight
                        ?: DEFAULT_THUMB_SIZE) / 2) + mRectLabel.height() + labelMargin else (thumb?.intrinsicHeight
                        ?: DEFAULT_THUMB_SIZE) / 2
        // Insetting the track by half a thumb on each side keeps the thumb inside the view at 0
        // and at mMax. Example: width 500 with no drawable gives trackWidth 450 and startX 25, and
        // progress 50 of 100 puts currentX at 250.
        val trackWidth = width - (thumb?.intrinsicWidth ?: DEFAULT_THUMB_SIZE)
        val startX = (width - trackWidth) / 2f
        val currentX = trackWidth * mProgress / mMax + startX
        mRectF.top = y - mProgressHeight / 2f
        mRectF.bottom = y + mProgressHeight / 2f
        mRectF.left = startX
        mRectF.right = trackWidth + startX

        // A corner radius of half the bar height gives round ends; the full track is drawn first
        // so the progress fill paints over it.
        canvas.drawRoundRect(
                mRectF,
                mProgressHeight / 2f,
                mProgressHeight / 2f,
                mPaintBackground
        )
        mRectF.top = y - mProgressHeight / 2f
        mRectF.bottom = y + mProgressHeight / 2f
        mRectF.left = startX
        mRectF.right = currentX
        canvas.drawRoundRect(
                mRectF,
                mProgressHeight / 2f,
                mProgressHeight / 2f,
                mPaintProgress
        )
        // Default thumb: a black circle of radius 25, matching DEFAULT_THUMB_SIZE, plus a 50 by 50
        // mThumbRect for hit testing.
        if (thumb == null) {
            mPaintThumb.color = Color.BLACK
            mThumbRect.top = y - 25f
            mThumbRect.bottom = y + 25f
            mThumbRect.left = currentX - 25
            mThumbRect.right = mThumbRect.left + 50
            canvas.drawCircle(mThumbRect.centerX(), mThumbRect.centerY(), 25f, mPaintThumb)
        } else {
            thumb?.apply {
                // currentX is truncated to whole pixels before centering, since setBounds takes
                // integers.
                mThumbRect.left = currentX.toInt().toFloat() - intrinsicWidth / 2f
                mThumbRect.top = y - intrinsicHeight / 2f
                mThumbRect.right = currentX.toInt().toFloat() + intrinsicWidth / 2f
                mThumbRect.bottom = y + intrinsicHeight / 2f

                setBounds(mThumbRect.left.toInt(), mThumbRect.top.toInt(), mThumbRect.right.toInt(), mThumbRect.bottom.toInt())
                draw(canvas)
            }
        }
        if (isLabelEnabled) {
            label?.also {
                mPaintLabel.getTextBounds(it, 0, it.length, mRectLabel)
                // Keeps the centered text inside the view. Example: width 500, a label 60 wide and
                // currentX 10 give 10 - 30 < 0, so x becomes 30.
                val xLabel = when {
                    (currentX - mRectLabel.width() / 2) < 0 -> mRectLabel.width() / 2f
                    (currentX + (mRectLabel.width() / 2)) > width -> width - mRectLabel.width() / 2f
                    else -> currentX
                }
                // A baseline at the text height puts the label at the top of the view, above the
                // thumb row.
                canvas.drawText(
                        it,
                        xLabel,
                        mRectLabel.height().toFloat(),
                        mPaintLabel
                )
            }
        }
    }
    fun getProgress() = mProgress

    /**
     * Reports fromUser and isDragging as false, which tells listeners the change came from code
     * rather than touch.
     */
    fun setProgress(progress: Float) {
        this.mProgress = progress
        invalidate()
        listener?.onProgressChanged(mProgress, mMax, false, false)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled view falls back to View's default handling and never changes progress.
        return if (this.isEnabled) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Only x is checked against mThumbRect, so a tap anywhere in the thumb's
                    // column counts; progress jumps to the touch point either way.
                    isTouchThumb = mThumbRect.right >= event.x && mThumbRect.left <= event.x
                    mProgress = getProgress(event)
                    invalidate()
                    listener?.onProgressChanged(mProgress, mMax, true, true)
                    // Stops a scrolling parent from taking over the gesture while the bar is being
                    // touched.
                    parent.requestDisallowInterceptTouchEvent(true)
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    // A drag that started off the thumb leaves progress at the tapped value until
                    // release.
                    if(isTouchThumb) {
                        mProgress = getProgress(event)
                        invalidate()
                        listener?.onProgressChanged(mProgress, mMax, true, true)
                    }
                    parent.requestDisallowInterceptTouchEvent(true)
                    true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Release and cancel both commit the finger position and report isDragging
                    // false, marking the end of the gesture.
                    mProgress = getProgress(event)
                    invalidate()
                    listener?.onProgressChanged(mProgress, mMax, true, false)
                    parent.requestDisallowInterceptTouchEvent(true)
                    true
                }

                else -> {
                    parent.requestDisallowInterceptTouchEvent(true)
                    true
                }
            }
        } else super.onTouchEvent(event)
    }

    // Maps the touch x position onto the track, clamped to 0..mMax
    private fun getProgress(event: MotionEvent): Float {
        // Example: width 500 with no drawable puts the track from x 25 to 475, so x 250 gives 225
        // * 100 / 450 = 50 and x 10 gives 0.
        val trackWidth = width - (thumb?.intrinsicWidth ?: DEFAULT_THUMB_SIZE)
        return if (event.x <= (width - trackWidth) / 2f) 0f
        else if (event.x >= (width - trackWidth) / 2f + trackWidth) mMax
        else (event.x - (width - trackWidth) / 2f) * mMax / trackWidth
    }

    companion object {
        /**
         * Width and height assumed for the thumb when no drawable is set, used in measuring,
         * drawing and touch mapping.
         */
        private const val DEFAULT_THUMB_SIZE = 50
    }

    /**
     * fromUser is true only for touch events; isDragging is true on down and move and false on
     * release, cancel and setProgress.
     */
    fun interface OnProgressChangeListener {
        fun onProgressChanged(progress: Float, max: Float, fromUser: Boolean, isDragging: Boolean)
    }
}
