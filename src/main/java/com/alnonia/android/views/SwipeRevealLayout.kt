package com.alnonia.android.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * A row that hides an action behind its main view. The first child is the hidden action (for
 * example a delete button); it sits at the right edge, as wide as it measures and as tall as the
 * row. The second child is the main view; it fills the row and lies on top. A horizontal drag
 * moves the main view left, by at most the width of the action, to reveal it. On release the row
 * settles open or closed, by the fling direction or else by whether more than half of the action
 * shows. While the row is closed the action is invisible, so taps never reach it.
 */
class SwipeRevealLayout : ViewGroup {

    private val touchSlop: Int
    private val minFlingVelocity: Int
    private var velocityTracker: VelocityTracker? = null

    private var downX = 0f
    private var downY = 0f
    private var dragStartOffset = 0f
    private var isDragging = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
        minFlingVelocity = configuration.scaledMinimumFlingVelocity
    }

    private val secondaryView: View?
        get() = if (childCount >= 2) getChildAt(0) else null

    private val mainView: View?
        get() = if (childCount >= 2) getChildAt(1) else if (childCount == 1) getChildAt(0) else null

    /** How far the main view may move left: the width of the hidden action. */
    private val dragRange: Int
        get() = secondaryView?.measuredWidth ?: 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        secondaryView?.visibility = View.INVISIBLE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val main = mainView
        val secondary = secondaryView
        var width = 0
        var height = 0
        if (main != null) {
            measureChild(main, widthMeasureSpec, heightMeasureSpec)
            width = main.measuredWidth
            height = main.measuredHeight
        }
        if (secondary != null) {
            measureChild(secondary, widthMeasureSpec, heightMeasureSpec)
            width = max(width, secondary.measuredWidth)
            if (main == null) height = secondary.measuredHeight
        }
        width = resolveSize(max(width + paddingLeft + paddingRight, suggestedMinimumWidth), widthMeasureSpec)
        height = resolveSize(max(height + paddingTop + paddingBottom, suggestedMinimumHeight), heightMeasureSpec)
        setMeasuredDimension(width, height)

        // Both children take the row's inner size in the direction where they match it.
        val innerWidth = width - paddingLeft - paddingRight
        val innerHeight = height - paddingTop - paddingBottom
        if (main != null) {
            val mainWidth = if (main.layoutParams.width == LayoutParams.MATCH_PARENT) innerWidth else main.measuredWidth
            main.measure(
                MeasureSpec.makeMeasureSpec(mainWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY)
            )
        }
        if (secondary != null) {
            secondary.measure(
                MeasureSpec.makeMeasureSpec(min(secondary.measuredWidth, innerWidth), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY)
            )
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val right = r - l - paddingRight
        secondaryView?.let {
            it.layout(right - it.measuredWidth, paddingTop, right, paddingTop + it.measuredHeight)
        }
        mainView?.let {
            it.layout(paddingLeft, paddingTop, paddingLeft + it.measuredWidth, paddingTop + it.measuredHeight)
            // A smaller action after a re-layout must not leave the main view beyond the new range.
            setOffset(it.translationX)
        }
    }

    /**
     * Closes the row: with animation it slides shut when the row is on screen, otherwise (or when
     * not laid out yet, e.g. while a RecyclerView binds a recycled row) it snaps shut at once.
     */
    fun close(animation: Boolean) {
        settleTo(0f, animation)
    }

    private fun open(animation: Boolean) {
        settleTo(-dragRange.toFloat(), animation)
    }

    private fun settleTo(offset: Float, animation: Boolean) {
        val main = mainView ?: return
        main.animate().cancel()
        if (animation && isAttachedToWindow && isLaidOut && main.translationX != offset) {
            secondaryView?.visibility = View.VISIBLE
            main.animate()
                .translationX(offset)
                .setDuration(SETTLE_DURATION_MS)
                .withEndAction { setOffset(offset) }
                .start()
        } else {
            setOffset(offset)
        }
    }

    /** Moves the main view, clamped to 0..-dragRange, and shows the action only while it is revealed. */
    private fun setOffset(offset: Float) {
        val main = mainView ?: return
        val clamped = min(0f, max(-dragRange.toFloat(), offset))
        main.translationX = clamped
        secondaryView?.visibility = if (clamped < 0f) View.VISIBLE else View.INVISIBLE
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (childCount < 2) return false
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) recycleVelocityTracker()
        trackVelocity(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> onDown(ev)
            MotionEvent.ACTION_MOVE -> if (!isDragging) startDragIfHorizontal(ev)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isDragging = false
                recycleVelocityTracker()
            }
        }
        return isDragging
    }

    /**
     * Events that are not part of a drag also go to View's own handling, so a click listener set
     * on the row itself still works; once a drag starts, that handling gets a cancel.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (childCount < 2) return super.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_DOWN) recycleVelocityTracker()
        trackVelocity(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                onDown(event)
                super.onTouchEvent(event)
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isDragging) {
                    startDragIfHorizontal(event)
                    if (isDragging) {
                        val cancel = MotionEvent.obtain(event)
                        cancel.action = MotionEvent.ACTION_CANCEL
                        super.onTouchEvent(cancel)
                        cancel.recycle()
                    } else {
                        super.onTouchEvent(event)
                    }
                }
                if (isDragging) setOffset(dragStartOffset + event.x - downX)
            }
            MotionEvent.ACTION_UP -> {
                if (isDragging) {
                    val tracker = velocityTracker
                    tracker?.computeCurrentVelocity(1000)
                    val velocityX = tracker?.xVelocity ?: 0f
                    val offset = mainView?.translationX ?: 0f
                    when {
                        velocityX <= -minFlingVelocity -> open(true)
                        velocityX >= minFlingVelocity -> close(true)
                        offset < -dragRange / 2f -> open(true)
                        else -> close(true)
                    }
                } else {
                    super.onTouchEvent(event)
                }
                isDragging = false
                recycleVelocityTracker()
            }
            MotionEvent.ACTION_CANCEL -> {
                if (isDragging) {
                    val offset = mainView?.translationX ?: 0f
                    if (offset < -dragRange / 2f) open(true) else close(true)
                } else {
                    super.onTouchEvent(event)
                }
                isDragging = false
                recycleVelocityTracker()
            }
            else -> super.onTouchEvent(event)
        }
        // Every event is taken so that the moves after a press on a non-clickable part reach here.
        return true
    }

    private fun onDown(ev: MotionEvent) {
        downX = ev.x
        downY = ev.y
        isDragging = false
        mainView?.animate()?.cancel()
        dragStartOffset = mainView?.translationX ?: 0f
    }

    private fun startDragIfHorizontal(ev: MotionEvent) {
        val dx = ev.x - downX
        val dy = ev.y - downY
        if (abs(dx) > touchSlop && abs(dx) > abs(dy)) {
            isDragging = true
            // The drag starts from the current finger position, so the row does not jump by the slop.
            downX = ev.x
            dragStartOffset = mainView?.translationX ?: 0f
            parent?.requestDisallowInterceptTouchEvent(true)
        }
    }

    private fun trackVelocity(ev: MotionEvent) {
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(ev)
    }

    private fun recycleVelocityTracker() {
        velocityTracker?.recycle()
        velocityTracker = null
    }

    override fun onDetachedFromWindow() {
        mainView?.animate()?.cancel()
        recycleVelocityTracker()
        super.onDetachedFromWindow()
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    companion object {
        private const val SETTLE_DURATION_MS = 200L
    }
}
