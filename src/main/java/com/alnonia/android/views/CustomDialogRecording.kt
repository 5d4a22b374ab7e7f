/*
 * Shows a full-screen, non-cancelable recording dialog whose RecordTimerView starts on creation;
 * the dialog ends by dismissing itself and then calling onStopListener. When isRecording is false,
 * the pause button ends it once the timer is playing. When isRecording is true, the button is
 * disabled, and a delayed post on it ends the dialog after the stored maximum record duration.
 */
package com.alnonia.android.views

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.alnonia.android.R
import com.alnonia.android.data.preference.SharedPreferenceHelper

class CustomDialogRecording(context: Context, var isRecording: Boolean = false, var onStopListener: () -> Unit) : Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
    /**
     * Views
     */
    private var btnPause: LinearLayout? = null
    private var recordTimer: RecordTimerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_record)

        btnPause = findViewById(R.id.btnPause)
        recordTimer = findViewById(R.id.recordTimer)

        val window = window
        val wl = window?.attributes
        if (wl != null) {
            wl.gravity = Gravity.CENTER
            wl.width = WindowManager.LayoutParams.MATCH_PARENT
            wl.height = WindowManager.LayoutParams.MATCH_PARENT
            wl.flags = wl.flags and WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
        }
        window?.attributes = wl
        window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.colorBgDialog)))

        window?.attributes = wl
        setCancelable(false)

        initComponents()
    }

    private fun initComponents() {
        recordTimer?.start()

        btnPause?.setOnClickListener {
            // Taps are ignored unless the timer is playing.
            if (recordTimer?.isPlaying ?: false) {
                recordTimer?.pause()
                btnPause?.isSelected = true
                btnPause?.isEnabled = true

                dismiss()

                onStopListener()
            }
        }

        // isRecording is read only here and just below, during onCreate, so changing it later has
        // no effect on this dialog.
        btnPause?.isEnabled = !isRecording

        if (isRecording) {

            // The delay is maxRecordDuration from SharedPreferenceHelper, in milliseconds as
            // postDelayed expects; for example, 60000 closes the dialog one minute after creation.
            btnPause?.postDelayed({
                dismiss()

                onStopListener()
            }, SharedPreferenceHelper.getInstance(context).maxRecordDuration)
        }
    }

    override fun dismiss() {
        // Stops the timer on every close path, including the automatic one.
        recordTimer?.stop()
        super.dismiss()
    }
}
