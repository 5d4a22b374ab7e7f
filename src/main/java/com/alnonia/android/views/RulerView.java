/*
 * Draws a horizontally scrollable ruler of mMax + 1 ticks and lets the user pick one tick, or in
 * range mode a span between two markers, each shown as a label with an arrow above the ticks.
 * Touches first reach onTouchEvent, which hit-tests the markers. A hit starts a drag that moves
 * the marker with the finger and scrolls the view near its edges; any other touch goes to a
 * GestureDetector whose listener scrolls, flings and moves a marker on tap. Flings run on an
 * OverScroller that onDraw steps frame by frame. Marker bounds are recorded by onDraw and read by
 * onTouchEvent, so a marker can be grabbed only after it has been drawn once.
 */
package com.alnonia.android.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import com.alnonia.android.R;
import com.alnonia.android.utils.Constants;

import java.text.DecimalFormat;

public class RulerView extends View {

    public static int MODE_SINGLE = 1;
    public static int MODE_RANGE = 2;

    /**
     * Default for both mMax and the starting position of marker 2.
     */
    private static final int MAX_ITEM_COUNT = 96;

    private final Paint mPaintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintSelectedLabel = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintLabel = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable mArrow;
    private Drawable mLabelBackground;
    /**
     * Pads a number to two digits; only getText uses it, and only when its minute flag is set.
     */
    private final DecimalFormat mDecimalFormat = new DecimalFormat("00");
    private int mLineColor = 0xFFE2E4E7;
    private int mSelectedLineColor = 0xFFF6CE55;
    private int mTextColor = 0xFF000000;
    private float mLineHeight;
    private float mItemPadding;
    private float mLineWidth;
    /**
     * distance between selected label and line
     */
    private float mSelectedLabelMargin;
    /**
     * distance between label and line
     */
    private float mLabelMargin;

    /**
     * Scratch rectangle shared by onMeasure, which measures the digit height for tick labels, and
     * onDraw, which measures each marker's text.
     */
    private Rect mTextRect = new Rect();
    /**
     * Where marker 1's label was last drawn, in content coordinates with no scroll subtracted;
     * onTouchEvent shifts it by the scroll to hit-test a touch.
     */
    private Rect mLabelBound1 = new Rect();
    private Rect mLabelBound2 = new Rect();
    /**
     * Reused on each down event to hold a marker's bounds in view coordinates.
     */
    private Rect mDownRect = new Rect();

    private int mMax = MAX_ITEM_COUNT;
    /**
     * Tick indices from 0 to mMax for marker 1 and marker 2; the setters keep marker 1 before
     * marker 2 in range mode.
     */
    private int selectedItemPos1 = 0;
    private int selectedItemPos2 = MAX_ITEM_COUNT;
    private int mMode = MODE_SINGLE;

    private GestureDetector mGestureDetector;
    private OverScroller mScroller;
    /**
     * Finger x in view coordinates while a marker is dragged; onDraw adds the scroll so the marker
     * follows the finger instead of snapping to a tick.
     */
    private float mTouchX;
    /**
     * Set by a down event on a marker and cleared on up or cancel; while either is set, touch
     * events bypass the gesture detector.
     */
    private boolean isDragging1, isDragging2;
    private OnValueChangeListener mListener;

    private GestureDetector.SimpleOnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Positive distanceX scrolls right, cut short so the view's right edge stops at the
            // end of the ruler: whole width 700, width 400, scroll 290 and distance 20 scroll by
            // only 10. Negative distances stop at scroll 0.
            if (distanceX > 0) {
                int wholeWidth = (int) getWholeWidth();
                boolean pastEnd = getScrollX() + getWidth() + distanceX > wholeWidth;
                scrollBy(pastEnd ? wholeWidth - getScrollX() - getWidth() : (int) distanceX, 0);
            } else {
                boolean pastStart = getScrollX() + distanceX <= 0;
                scrollBy(pastStart ? -getScrollX() : (int) distanceX, 0);
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A fling stops at the same right edge as a drag.
            int maxScrollX = (int) getWholeWidth() - getWidth();
            // Any running fling is stopped so the new one starts from the current scroll; the
            // velocity is negated because a rightward swipe moves toward smaller scroll values.
            mScroller.forceFinished(true);
            invalidate();
            mScroller.fling(getScrollX(), 0, -(int) velocityX, 0, 0, maxScrollX, 0, 0);
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Stops a fling when the finger touches down, so the ruler halts under it.
            if (!mScroller.isFinished()) {
                mScroller.forceFinished(true);
            }
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Adds the scroll to turn the tap's view x into a ruler offset before mapping it to a
            // tick.
            int pos = calculatePositionByOffset(e.getX() + getScrollX());
            if (pos >= 0 && pos <= mMax) {
                // In MODE_RANGE the marker nearer to the tap moves, and ties go to marker 2; in
                // MODE_SINGLE the shown marker 1 moves. If the tap lands on the other marker, the
                // moved marker is pushed one step away so the two never share a position.
                if (mMode == MODE_RANGE && Math.abs(selectedItemPos1 - pos) >= Math.abs(selectedItemPos2 - pos)) {
                    if (selectedItemPos2 != pos) {
                        selectedItemPos2 = pos;
                        if (selectedItemPos2 == selectedItemPos1) {
                            selectedItemPos2 = selectedItemPos1 + 1;
                        }
                        isDragging1 = false;
                        isDragging2 = false;
                        invalidate();
                        if (mListener != null){
                            mListener.onValueChanged(selectedItemPos1, selectedItemPos2, false);
                        }
                    }
                } else {
                    if (selectedItemPos1 != pos) {
                        selectedItemPos1 = pos;
                        if (selectedItemPos1 == selectedItemPos2) {
                            selectedItemPos1 = selectedItemPos2 - 1;
                        }
                        isDragging1 = false;
                        isDragging2 = false;
                        invalidate();
                        if (mListener != null){
                            mListener.onValueChanged(selectedItemPos1, selectedItemPos2, false);
                        }
                    }
                }

            }
            return true;
        }
    };

    public RulerView(Context context) {
        super(context);
        init(null, 0);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    public void setListener(OnValueChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * Clamps both markers down to the new maximum without calling the listener; max 48 moves a
     * marker at 96 to 48.
     */
    public void setMax(int max) {
        this.mMax = max;
        selectedItemPos1 = Math.min(selectedItemPos1, max);
        selectedItemPos2 = Math.min(selectedItemPos2, max);
        invalidate();
    }

    /**
     * Ignores values outside 0 to mMax and, in range mode, values at or past marker 2, yet still
     * calls the listener with the current positions and redraws.
     */
    public void setSelectedValue1(int pos) {
        if (pos >= 0 && pos <= mMax) {
            if (mMode == MODE_RANGE) {
                selectedItemPos1 = pos >= selectedItemPos2 ? selectedItemPos1 : pos;
            } else {
                selectedItemPos1 = pos;
            }
        }
        if (mListener != null) {
            mListener.onValueChanged(selectedItemPos1, selectedItemPos2, false);
        }
        invalidate();
    }

    /**
     * Ignores values outside 0 to mMax and values at or before marker 1 in every mode, then calls
     * the listener as setSelectedValue1 does.
     */
    public void setSelectedValue2(int pos) {
        if (pos >= 0 && pos <= mMax) {
            selectedItemPos2 = pos <= selectedItemPos1 ? selectedItemPos2 : pos;
        }
        if (mListener != null) {
            mListener.onValueChanged(selectedItemPos1, selectedItemPos2, false);
        }
        invalidate();
    }

    /**
     * Same rules as setSelectedValue1 but without calling the listener.
     */
    public void setSelectedValue1NotChange(int pos) {
        if (pos >= 0 && pos <= mMax) {
            if (mMode == MODE_RANGE) {
                selectedItemPos1 = pos >= selectedItemPos2 ? selectedItemPos1 : pos;
            } else {
                selectedItemPos1 = pos;
            }
        }
        invalidate();
    }

    /**
     * Same rules as setSelectedValue2 but without calling the listener.
     */
    public void setSelectedValue2NotChange(int pos) {
        if (pos >= 0 && pos <= mMax) {
            selectedItemPos2 = pos <= selectedItemPos1 ? selectedItemPos2 : pos;
        }
        invalidate();
    }

    /**
     * Switching to range mode with marker 1 at or past marker 2 puts marker 2 at mMax, first
     * moving marker 1 back four ticks if it sits on mMax; with mMax 96 and marker 1 at 96 the
     * result is 92 and 96. Other modes are stored as given.
     */
    public void setMode(int mode) {
        if (mode == MODE_RANGE) {
            if (selectedItemPos1 >= selectedItemPos2) {
                if (selectedItemPos1 == mMax) {
                    selectedItemPos1 = selectedItemPos1 - 4;
                }
                selectedItemPos2 = mMax;
            }
        }
        this.mMode = mode;
        invalidate();
    }

    public int getMax() {
        return mMax;
    }

    /**
     * Maps an x offset in content coordinates to a tick index. Tick i is centred half a step into
     * its cell, at relative position i + 0.5, so any offset inside that cell maps to i; with a 40
     * px label and a 7 px step, offset 44.5 gives (44.5 - 20) / 7 = 3.5 and so tick 3. An exact
     * integer, on a cell border, goes to the cell on its left, offsets before the first cell give
     * negative values, and results can exceed mMax, so callers clamp.
     */
    public int calculatePositionByOffset(float offset) {

        if (offset < mLabelBackground.getIntrinsicWidth() / 2.0F && offset > getWholeWidth() - mLabelBackground.getIntrinsicWidth()) {
            return -1;
        }

        float pos = (offset - mLabelBackground.getIntrinsicWidth() / 2.0F) / (mItemPadding + mLineWidth);
        return (pos > (int) pos) ? (int) pos : (int) pos - 1;
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Sizes are given in dp and converted once to pixels for this display.
        mLineHeight = dpToPx(getContext(), 12);
        mItemPadding = dpToPx(getContext(), 6);
        mLineWidth = dpToPx(getContext(), 1);
        mSelectedLabelMargin = dpToPx(getContext(), 2);
        mLabelMargin = dpToPx(getContext(), 5);
        mArrow = getResources().getDrawable(R.mipmap.arrow_ruler);
        mLabelBackground = getResources().getDrawable(R.mipmap.bg_frame_ruler);

        mPaintLine.setStrokeCap(Paint.Cap.ROUND);
        mPaintLine.setStrokeWidth(mLineWidth);
        mPaintLine.setStyle(Paint.Style.FILL_AND_STROKE);

        mPaintSelectedLabel.setColor(mTextColor);
        mPaintSelectedLabel.setTextSize(dpToPx(getContext(), 9));
        mPaintSelectedLabel.setTextAlign(Paint.Align.CENTER);

        mPaintLabel.setColor(Color.LTGRAY);
        mPaintLabel.setTextSize(dpToPx(getContext(), 9));
        mPaintLabel.setTextAlign(Paint.Align.CENTER);

        mGestureDetector = new GestureDetector(mGestureListener);
        mScroller = new OverScroller(getContext(), new FastOutLinearInInterpolator());
    }

    /**
     * Total content width: one step for each of the mMax + 1 ticks plus half a label width on each
     * side, so end markers fit; mMax 96 with a 40 px label and 7 px step gives 40 + 7 * 97 = 719.
     */
    private float getWholeWidth() {
        return mLabelBackground.getIntrinsicWidth() + (mItemPadding + mLineWidth) * (mMax + 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Bounds of all ten digits give the tallest digit height for the bottom row of tick
        // labels.
        mPaintLabel.getTextBounds("0123456789", 0, 10, mTextRect);

        // Height stacks, top to bottom, the marker label, its arrow, the gap, a full tick, the
        // label gap and the tick label text.
        int h = (int) (mLabelBackground.getIntrinsicHeight() + mArrow.getIntrinsicHeight() + mSelectedLabelMargin + mLineHeight + mLabelMargin + mTextRect.height());
        setMeasuredDimension(widthMeasureSpec, h);
    }

    /**
     * For example 12 dp at density 2.0 gives 24 px.
     */
    public static float dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return dpValue * scale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Ticks start half a label width in, so a marker label centred on tick 0 fits inside the
        // content.
        float startX = mLabelBackground.getIntrinsicWidth() / 2.0F;
        // Ticks begin below the marker label, its arrow and the selected-label gap.
        float startY = mLabelBackground.getIntrinsicHeight() + mArrow.getIntrinsicHeight() + mSelectedLabelMargin;

        for (int i = 0; i <= mMax; i++) {

            // Single mode highlights only marker 1's tick; range mode highlights every tick from
            // marker 1 to marker 2 inclusive; any other mode highlights none.
            if (mMode == MODE_SINGLE) {
                if (selectedItemPos1 == i) {
                    mPaintLine.setColor(mSelectedLineColor);
                } else {
                    mPaintLine.setColor(mLineColor);
                }
            } else if (mMode == MODE_RANGE) {
                if (i < selectedItemPos1 || i > selectedItemPos2) {
                    mPaintLine.setColor(mLineColor);
                } else {
                    mPaintLine.setColor(mSelectedLineColor);
                }
            } else {
                mPaintLine.setColor(mLineColor);
            }

            // Every fourth tick is full height with a number at the view's bottom edge, so tick 8
            // shows 2; the rest are half height and share the same bottom.
            if (i % 4 == 0) {
                canvas.drawLine(startX + mItemPadding / 2 + mLineWidth / 2, startY, startX + mItemPadding / 2 + mLineWidth / 2, startY + mLineHeight, mPaintLine);
                canvas.drawText(getText(i, false), startX + mItemPadding / 2 + mLineWidth / 2, getHeight(), mPaintLabel);
            } else {
                canvas.drawLine(startX + mItemPadding / 2 + mLineWidth / 2, startY + mLineHeight / 2, startX + mItemPadding / 2 + mLineWidth / 2, startY + mLineHeight, mPaintLine);
            }
            // Advances one step, so tick i sits at the same x as getItemOffset(i).
            startX += (mItemPadding + mLineWidth);

        }

        // Marker 1 is drawn in both modes; while dragged it follows the finger in content
        // coordinates but not left of tick 0, otherwise it sits on its tick. Its bounds are saved
        // here for hit-testing in onTouchEvent.
        if ((mMode == MODE_SINGLE || mMode == MODE_RANGE) && ((selectedItemPos1 >= 0 && selectedItemPos1 <= mMax) || isDragging1)) {
            float finalX = isDragging1 ? Math.max(mTouchX + getScrollX(), getItemOffset(0)) : getItemOffset(selectedItemPos1);
            mLabelBound1.set((int) (finalX - mLabelBackground.getIntrinsicWidth() / 2.0F), 0, (int) (finalX + mLabelBackground.getIntrinsicWidth() / 2.0F),  mLabelBackground.getIntrinsicHeight());
            mLabelBackground.setBounds(mLabelBound1);
            mLabelBackground.draw(canvas);
            mArrow.setBounds((int) (finalX - mArrow.getIntrinsicWidth() / 2.0F), mLabelBackground.getIntrinsicHeight(), (int) (finalX + mArrow.getIntrinsicWidth() / 2.0F), mLabelBackground.getIntrinsicHeight() + mArrow.getIntrinsicHeight());
            mArrow.draw(canvas);
            // The text shows the marker's tick value, not the finger position, scaled by
            // Constants.SPACE_RULER and formatted by getLabel.
            String text = getLabel(selectedItemPos1 * Constants.SPACE_RULER);
            mPaintSelectedLabel.getTextBounds(text, 0, text.length(), mTextRect);
            // Centres the text vertically in the label background using its measured height.
            canvas.drawText(text, finalX, mLabelBackground.getIntrinsicHeight() / 2.0F + mTextRect.height() / 2.0F, mPaintSelectedLabel);
        }

        // Marker 2 is drawn only in range mode and, while dragged, is held at or left of tick
        // mMax.
        if (mMode == MODE_RANGE && ((selectedItemPos2 >= 0 && selectedItemPos2 <= mMax) || isDragging2)) {
            float finalX = isDragging2 ? Math.min(mTouchX + getScrollX(), getItemOffset(mMax)) : getItemOffset(selectedItemPos2);
            mLabelBound2.set((int) (finalX - mLabelBackground.getIntrinsicWidth() / 2.0F), 0, (int) (finalX + mLabelBackground.getIntrinsicWidth() / 2.0F), mLabelBackground.getIntrinsicHeight());
            mLabelBackground.setBounds(mLabelBound2);
            mLabelBackground.draw(canvas);
            mArrow.setBounds((int) (finalX - mArrow.getIntrinsicWidth() / 2.0F), mLabelBackground.getIntrinsicHeight(), (int) (finalX + mArrow.getIntrinsicWidth() / 2.0F), mLabelBackground.getIntrinsicHeight() + mArrow.getIntrinsicHeight());
            mArrow.draw(canvas);
            String text = getLabel(selectedItemPos2 * Constants.SPACE_RULER);
            mPaintSelectedLabel.getTextBounds(text, 0, text.length(), mTextRect);
            canvas.drawText(text, finalX, mLabelBackground.getIntrinsicHeight() / 2.0F + mTextRect.height() / 2.0F, mPaintSelectedLabel);
        }

        // Each draw advances a running fling by one step and asks for the next frame, even when
        // the position has not changed, so this repeats until the fling ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }

    /**
     * Treats the value as minutes and writes hours:minutes; remainders above 10 print as they are
     * and the rest get a leading zero, so 75 gives 1:15 and 65 gives 1:05.
     */
    public String getLabel(int minute) {
        return minute / 60 + ":" + (minute % 60 > 10 ? String.valueOf(minute % 60) : "0" + minute % 60);
    }

    /**
     * X of a tick's centre in content coordinates; with a 40 px label, 6 px padding and a 1 px
     * line, tick 3 is at 20 + 21 + 3.5 = 44.5, which calculatePositionByOffset maps back to 3.
     */
    float getItemOffset(int pos) {
        return mLabelBackground.getIntrinsicWidth() / 2.0F + pos * (mItemPadding + mLineWidth) + mItemPadding / 2 + mLineWidth / 2;
    }

    /**
     * Integer division by 4 numbers the full-height ticks 0, 1, 2 and so on; with showMin the
     * quarter remainder times Constants.SPACE_RULER is appended as two digits.
     */
    private String getText(int index, boolean showMin) {
        StringBuilder sb = new StringBuilder();
        sb.append(index / 4);
        sb.append(showMin ? ":" + mDecimalFormat.format((index % 4) * Constants.SPACE_RULER) : "");
        return sb.toString();
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Marker 1 is tested first, so where the two labels overlap a touch grabs marker 1.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Label bounds are in content coordinates, so the scroll is subtracted to compare them
            // with the touch's view coordinates.
            mDownRect.set(mLabelBound1.left - getScrollX(), mLabelBound1.top, mLabelBound1.right - getScrollX(), mLabelBound1.bottom);
            if (mDownRect.contains((int) event.getX(), (int) event.getY())) {
                isDragging1 = true;
                mTouchX = event.getX();
                // The grabbed marker snaps at once to the touched tick, clamped to 0 through mMax;
                // if that changes its position the listener is called with onDrag true.
                int pos = Math.max(0, Math.min(calculatePositionByOffset(mTouchX + getScrollX()), mMax));
                if (pos != selectedItemPos1) {
                    selectedItemPos1 = pos;
                    if (mListener != null) {
                        mListener.onValueChanged(selectedItemPos1, selectedItemPos2, true);
                    }
                }
                invalidate();

            } else if (mMode == MODE_RANGE) {
                mDownRect.set(mLabelBound2.left - getScrollX(), mLabelBound2.top, mLabelBound2.right - getScrollX(), mLabelBound2.bottom);
                if (mDownRect.contains((int) event.getX(), (int) event.getY())) {
                    isDragging2 = true;
                    mTouchX = event.getX();
                    int pos = Math.max(0, Math.min(calculatePositionByOffset(mTouchX + getScrollX()), mMax));
                    if (pos != selectedItemPos2) {
                        selectedItemPos2 = pos;
                        if (mListener != null) {
                            mListener.onValueChanged(selectedItemPos1, selectedItemPos2, true);
                        }
                    }
                    invalidate();
                }
            }


        } else if (event.getAction() == MotionEvent.ACTION_MOVE && (isDragging1 || isDragging2)) {

            mTouchX = event.getX();
            // The finger may lie outside the ruler, so each branch below clamps its own end.
            int pos = calculatePositionByOffset(mTouchX + getScrollX());

            if (isDragging1) {
                if (pos < 0) pos = 0;
                // Marker 1 moves only while the finger stays before marker 2, so a drag cannot
                // meet or cross it.
                if (pos < selectedItemPos2) {
                    mTouchX = event.getX();
                    // A finger within half a label width of the left edge scrolls left by up to
                    // half a label width, stopping at scroll 0; near the right edge it scrolls
                    // right the same way, stopping where the ruler ends. With a 40 px label and
                    // scroll 10, it scrolls by -10 rather than -20.
                    if (mTouchX <= mLabelBound1.width() / 2.0F) {
                        scrollBy(-getScrollX() > -mLabelBackground.getIntrinsicWidth() / 2 ? -getScrollX() : -mLabelBackground.getIntrinsicWidth() / 2, 0);
                    } else if (mTouchX >= (getWidth() - mLabelBackground.getIntrinsicWidth() / 2.0F)) {
                        int maxScroll = (int) getWholeWidth() - getWidth();
                        scrollBy(maxScroll - getScrollX() < mLabelBackground.getIntrinsicWidth() / 2 ? maxScroll - getScrollX() : mLabelBackground.getIntrinsicWidth() / 2, 0);
                    }

                    if (pos == -1) pos = 0;

                    if (pos != selectedItemPos1) {
                        selectedItemPos1 = pos;
                        if (mListener != null) {
                            mListener.onValueChanged(selectedItemPos1, selectedItemPos2, true);
                        }
                    }
                    invalidate();
                }
            } else {
                if (pos > mMax) pos = mMax;
                // Marker 2 moves only while the finger stays after marker 1; edge scrolling works
                // as for marker 1.
                if (pos > selectedItemPos1) {
                    mTouchX = event.getX();
                    if (mTouchX <= mLabelBound1.width() / 2.0F) {
                        scrollBy(-getScrollX() > -mLabelBackground.getIntrinsicWidth() / 2 ? -getScrollX() : -mLabelBackground.getIntrinsicWidth() / 2, 0);
                    } else if (mTouchX >= (getWidth() - mLabelBackground.getIntrinsicWidth() / 2.0F)) {
                        int maxScroll = (int) getWholeWidth() - getWidth();
                        scrollBy(maxScroll - getScrollX() < mLabelBackground.getIntrinsicWidth() / 2 ? maxScroll - getScrollX() : mLabelBackground.getIntrinsicWidth() / 2, 0);
                    }

                    if (pos == -1) pos = MAX_ITEM_COUNT;

                    if (pos != selectedItemPos2) {
                        selectedItemPos2 = pos;
                        if (mListener != null) {
                            mListener.onValueChanged(selectedItemPos1, selectedItemPos2, true);
                        }
                    }
                    invalidate();
                }

            }
        }

        // Ending a drag reports the final positions with onDrag false and redraws, so the marker
        // snaps from the finger to its tick.
        if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && (isDragging1 || isDragging2)) {
            isDragging1 = false;
            isDragging2 = false;
            if (mListener != null) {
                mListener.onValueChanged(selectedItemPos1, selectedItemPos2, false);
            }
            invalidate();
        }

        // The flags are cleared just above, so the up or cancel that ends a drag is also passed to
        // the detector; events during a drag are not.
        if (!isDragging1 && !isDragging2) {
            mGestureDetector.onTouchEvent(event);
        }

        // Consumes every event so the view keeps receiving the rest of each gesture.
        return true;
    }

    /**
     * Receives both tick indices after a change; onDrag is true while a marker is dragged and
     * false for taps, setter calls and the end of a drag.
     */
    public interface OnValueChangeListener {
        void onValueChanged(int pos1, int pos2, boolean onDrag);
    }
}
