package com.alnonia.android.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Text view that shows the time since start() as mm:ss and keeps it running once a second.
 * pause() freezes the shown time, resume() continues from it, start() counts again from 00:00 and
 * stop() freezes the time and ends both the playing and the pausing state.
 */
public class RecordTimerView extends AppCompatTextView {

    private static final long TICK_MS = 1000L;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Time counted before the current run, i.e. up to the last pause.
     */
    private long mElapsedBeforeRun;
    private long mRunStartedAt;
    private boolean mPlaying;
    private boolean mPausing;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            showTime(getElapsed());
            // The next tick is aimed at the next whole second of elapsed time.
            long delay = TICK_MS - getElapsed() % TICK_MS;
            mHandler.postDelayed(this, delay);
        }
    };

    public RecordTimerView(Context context) {
        super(context);
        showTime(0);
    }

    public RecordTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showTime(0);
    }

    public RecordTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showTime(0);
    }

    public void start() {
        mHandler.removeCallbacks(mTick);
        mElapsedBeforeRun = 0;
        mRunStartedAt = SystemClock.elapsedRealtime();
        mPlaying = true;
        mPausing = false;
        mHandler.post(mTick);
    }

    /**
     * Only a running timer can be paused.
     */
    public void pause() {
        if (!mPlaying) {
            return;
        }
        mHandler.removeCallbacks(mTick);
        mElapsedBeforeRun = getElapsed();
        mPlaying = false;
        mPausing = true;
        showTime(mElapsedBeforeRun);
    }

    /**
     * Only a paused timer can be resumed.
     */
    public void resume() {
        if (!mPausing) {
            return;
        }
        mRunStartedAt = SystemClock.elapsedRealtime();
        mPlaying = true;
        mPausing = false;
        mHandler.post(mTick);
    }

    public void stop() {
        mHandler.removeCallbacks(mTick);
        if (mPlaying) {
            mElapsedBeforeRun = getElapsed();
            showTime(mElapsedBeforeRun);
        }
        mPlaying = false;
        mPausing = false;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public boolean isPausing() {
        return mPausing;
    }

    private long getElapsed() {
        if (mPlaying) {
            return mElapsedBeforeRun + SystemClock.elapsedRealtime() - mRunStartedAt;
        }
        return mElapsedBeforeRun;
    }

    private void showTime(long elapsedMs) {
        long totalSeconds = elapsedMs / 1000;
        setText(String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mPlaying) {
            mHandler.removeCallbacks(mTick);
            mHandler.post(mTick);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
