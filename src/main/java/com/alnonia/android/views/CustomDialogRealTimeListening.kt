/*
 * Shows a full-screen, non-cancelable dialog while audio is recorded, starting a RecordTimerView
 * and a one-minute countdown as soon as it is created. The countdown ticks once per second and,
 * when it finishes, calls the listener set through setOnIntervalChangedListener, which does
 * nothing until one is set. The pause button is enabled only when isRecording is false; when
 * isRecording is true, the dialog instead ends itself after maxOnlineRecordDuration. Both exits
 * dismiss the dialog and then call onStopListener.
 */
package com.alnonia.android.views

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.alnonia.android.R
import com.alnonia.android.data.preference.SharedPreferenceHelper
import com.alnonia.android.views.widget.CustomCountDownTimer

/**
 * A dialog presented while audio is being recorded online.
 * */
class CustomDialogRealTimeListening(
    context: Context,
    var isRecording: Boolean = false,
    var onStopListener: () -> Unit
) :
    Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
    private var recordTimer : RecordTimerView?= null
    private var btnPause: LinearLayout? = null
    /**
     * 1 * 60 * 1000 gives 60,000 ms in total with a tick every 1,000 ms, so onInterval runs once,
     * 60 seconds after the start, unless the countdown is cancelled first.
     */
    private val countDownTimer = object :
        CustomCountDownTimer(((1 * 60) * 1000).toLong(), 1000L) {
        override fun onTimerTick(millisUntilFinished: Long) {
            Log.d("Records", "onTimerTick $millisUntilFinished")
        }

        override fun onTimerFinish() {
            onInterval()
        }
    }
    /**
     * Read only when the countdown finishes, so whichever listener is set by then is the one
     * called.
     */
    private var onInterval: () -> Unit = {}

    fun setOnIntervalChangedListener(listener: () -> Unit) {
        onInterval = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_record)
        recordTimer = findViewById(R.id.recordTimer)
        btnPause = findViewById(R.id.btnPause)
        val window: Window? = window
        val wl: WindowManager.LayoutParams? = window?.attributes
        wl?.gravity = Gravity.CENTER
        wl?.width = WindowManager.LayoutParams.MATCH_PARENT
        wl?.height = WindowManager.LayoutParams.MATCH_PARENT
        wl?.let {
            it.flags = it.flags and WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
        }
        window?.setAttributes(wl)
        window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.colorBgDialog)))
        window?.attributes = wl
        this.setCancelable(false)
        initComponents()
    }

    private fun initComponents() {
        recordTimer?.start()
        countDownTimer.start()
        btnPause?.setOnClickListener {
            // A tap while the record timer is not playing does nothing.
            if (recordTimer?.isPlaying() == true) {
                recordTimer?.pause()
                btnPause?.isSelected = true
                btnPause?.isEnabled = true
                countDownTimer.cancel()
                dismiss()
                onStopListener()
            }
        }
        // While recording, the button is disabled, so the delayed stop below is how the dialog
        // closes itself.
        btnPause?.isEnabled = isRecording.not()
        // While recording, stop automatically once the maximum online record duration has passed
        if (isRecording) btnPause?.postDelayed({
            dismiss()
            onStopListener()
        }, SharedPreferenceHelper.getInstance(context).maxOnlineRecordDuration)
    }

    /**
     * Every close path stops the record timer and cancels the countdown here.
     */
    override fun dismiss() {
        recordTimer?.stop()
        countDownTimer.cancel()
        super.dismiss()
    }
}
