/*
 * Shows a full-screen, non-cancelable dialog that starts a RecordTimerView as soon as it is
 * created and lets the user switch it between paused, replaying and resumed states with two
 * buttons, then close it with the save button. onCreate binds the views and sizes the window, then
 * initComponents sets the starting button states and click handlers. Both handlers read the
 * timer's isPlaying and isPausing flags, together with isListening, to pick the next state. Every
 * close path goes through dismiss, which stops the timer first.
 */
package com.alnonia.android.views

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import com.alnonia.android.R

/**
 * onClickListenerRight runs after the dialog has closed, when the save button is tapped.
 */
class CustomDialogRecord(context: Context, var onClickListenerRight: () -> Unit) : Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
    /**
     * Views
     */
    private var btnPlay: LinearLayout? = null
    private var btnSave: LinearLayout? = null
    private var recordTimer: RecordTimerView? = null
    private var tvPlay: TextView? = null
    private var tvSave: TextView? = null
    private var tvPause: TextView? = null
    private var btnPauseResume: LinearLayout? = null

    /**
     * Becomes true when the play button restarts the timer from a paused state, and false again
     * when the pause/resume button pauses it; the pause/resume handler uses it to choose between
     * pausing and resuming.
     */
    var isListening: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_recorde)

        btnPlay = findViewById(R.id.btnPlay)
        btnSave = findViewById(R.id.btnSave)
        recordTimer = findViewById(R.id.recordTimer)
        tvPlay = findViewById(R.id.tvPlay)
        tvSave = findViewById(R.id.tvSave)
        tvPause = findViewById(R.id.tvPause)
        btnPauseResume = findViewById(R.id.btnPauseResume)

        val window = window
        val wl = window?.attributes
        if (wl != null) {
            wl.gravity = Gravity.CENTER
            // The window fills the screen in both directions.
            wl.width = WindowManager.LayoutParams.MATCH_PARENT
            wl.height = WindowManager.LayoutParams.MATCH_PARENT
            wl.flags = wl.flags and WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
        }
        window?.setAttributes(wl)
        window?.setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.colorBgDialog)))

        window?.setAttributes(wl)
        // Back presses and outside touches do not close the dialog, so it ends only through the
        // save button or a direct call to dismiss.
        setCancelable(false)

        initComponents()
    }

    private fun initComponents() {
        // The timer runs from the moment the dialog is created, and the pause/resume button starts
        // disabled because there is nothing to resume yet.
        recordTimer?.start()

        btnPlay?.isEnabled = true
        btnPlay?.isSelected = false
        tvPlay?.isSelected = true
        tvSave?.isSelected = true
        btnPauseResume?.isSelected = false
        btnPauseResume?.isEnabled = false

        btnPlay?.setOnClickListener {
            // If the timer is neither playing nor paused, the tap does nothing.
            when {
                recordTimer?.isPlaying ?: false -> {
                    recordTimer?.pause()
                    tvPause?.isSelected = true
                    tvPlay?.text = "Прослушать"
                    btnPlay?.isSelected = true
                    btnPauseResume?.isEnabled = true
                    btnPauseResume?.isSelected = false
                }
                recordTimer?.isPausing ?: false -> {
                    isListening = true

                    // Playback restarts with start rather than resume, and the play button stays
                    // disabled until pause/resume pauses the timer again.
                    recordTimer?.start()

                    tvPlay?.isSelected = false
                    tvPause?.isSelected = false
                    tvPause?.text = "Идет запись"
                    btnPlay?.isSelected = false
                    btnPlay?.isEnabled = false
                    btnPauseResume?.isSelected = true
                    btnPauseResume?.isEnabled = true
                }
            }
        }

        btnPauseResume?.setOnClickListener {
            if (isListening) {
                isListening = false
                recordTimer?.pause()
                tvPlay?.isSelected = true
                tvPlay?.text = "Прослушать"
                btnPlay?.isSelected = true
                btnPlay?.isEnabled = true
                btnPauseResume?.isEnabled = true
                btnPauseResume?.isSelected = false
                tvPause?.isSelected = true
                tvPause?.text = "Возобновить"
            } else {
                // When isListening is false, the button acts only if the timer is paused; it then
                // resumes the timer and disables itself until the play button pauses it again.
                if (recordTimer?.isPausing ?: false) {
                    recordTimer?.resume()
                    btnPauseResume?.isEnabled = false
                    btnPauseResume?.isSelected = false
                    btnPlay?.isEnabled = true
                    btnPlay?.isSelected = false
                    tvPlay?.text = "Остановить"
                    tvPlay?.isSelected = true
                    tvPause?.isSelected = false
                }
            }
        }

        btnSave?.setOnClickListener {
            // Dismissing first means the timer is stopped before the callback runs.
            dismiss()
            onClickListenerRight()
        }
    }

    override fun dismiss() {
        // Stopping here covers every close path, including dismiss calls from code outside the
        // dialog.
        recordTimer?.stop()
        super.dismiss()
    }
}
