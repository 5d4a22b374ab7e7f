/*
 * Shows a full-screen, non-cancelable dialog for sending a sound signal, with a speaker button and
 * a cancel button; its title, message and button label can be set before or after it is created.
 * When isAll is set, the speaker button simply closes the dialog and runs onClickListenerSpeaker.
 * Otherwise, the first tap starts a speaker animation, relabels the dialog and runs
 * onClickListenerSpeaker, and the second tap stops the animation, closes the dialog and runs
 * onClickListenerStop. The cancel button closes the dialog and runs onClickListenerCancel.
 */
package com.alnonia.android.views

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alnonia.android.R

class CustomDialogSoundSignal(
        context: Context,
        isSelectedAll: Boolean,
        var onClickListenerSpeaker: () -> Unit,
        var onClickListenerStop: () -> Unit,
        var onClickListenerCancel: () -> Unit
) : Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
    /**
     * Views
     */
    private var btnSoundSignal: LinearLayout? = null
    private var btnCancel: TextView? = null
    private var tvMessage: TextView? = null
    private var tvTitle: TextView? = null
    private var imvSoundSignal: ImageView? = null

    /**
     * Stays true until the first speaker tap in the non-isAll mode, and decides whether a tap
     * starts the signal or stops it.
     */
    var isShow = true
    /**
     * This value is public and read on every tap, so changing it while the dialog is open changes
     * how the next tap is handled.
     */
    var isAll = isSelectedAll

    var animationDrawable: AnimationDrawable? = null

    /**
     * Set message
     */
    var message: String? = null
        set(value) {
            // The setter updates the view only after onCreate has bound it; values set earlier are
            // applied by onCreate.
            field = value
            tvMessage?.text = value
        }

    /**
     * Set title
     */
    var title: String? = null
        set(value) {
            field = value
            tvTitle?.text = value
        }

    /**
     * Set title button cancel
     */
    var titleBtn: String? = null
        set(value) {
            field = value
            btnCancel?.text = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_sound_signal)

        tvTitle = findViewById(R.id.tvTitle)
        tvMessage = findViewById(R.id.tvMessage)
        btnCancel = findViewById(R.id.btnCancel)
        imvSoundSignal = findViewById(R.id.imvSoundSignal)
        btnSoundSignal = findViewById(R.id.btnSoundSignal)

        val window = window
        val wl = window?.attributes
        if (wl != null) {
            wl.gravity = Gravity.CENTER
            wl.width = WindowManager.LayoutParams.MATCH_PARENT
            wl.height = WindowManager.LayoutParams.MATCH_PARENT
            wl.flags = wl.flags and WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
        }
        window?.attributes = wl
        window?.setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.colorBgDialog)))

        window?.attributes = wl
        setCancelable(false)

        // Shows the title, message and button title that were set before the dialog was created.
        tvTitle?.text = title
        tvMessage?.text = message
        // A null button title keeps the text from the layout, while a null title or message clears
        // its view.
        titleBtn?.let { btnCancel?.text = it }

        initComponents()
    }

    private fun initComponents() {
        imvSoundSignal?.setBackgroundResource(R.drawable.ic_loud_speaker_3)

        btnSoundSignal?.setOnClickListener { v ->
            when {
                isAll -> {
                    dismiss()
                    onClickListenerSpeaker()
                }
                isShow -> {
                    imvSoundSignal?.setBackgroundResource(R.drawable.animation_speaker)
                    // The cast throws ClassCastException unless animation_speaker inflates to an
                    // AnimationDrawable.
                    animationDrawable = imvSoundSignal?.background as AnimationDrawable
                    animationDrawable?.start()
                    isShow = false
                    tvTitle?.text = context.getText(R.string.txt_sound_is_sent_kid)
                    v.isSelected = true
                    btnCancel?.text = context.getText(R.string.txt_stop_signal)
                    btnCancel?.isSelected = true
                    onClickListenerSpeaker()
                }
                else -> {
                    animationDrawable?.stop()
                    dismiss()
                    onClickListenerStop()
                }
            }
        }

        btnCancel?.setOnClickListener {
            // Runs the cancel callback only while the dialog is showing.
            if (isShowing) {
                dismiss()
                onClickListenerCancel()
            }
        }
    }
}
