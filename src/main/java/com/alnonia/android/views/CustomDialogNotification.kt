/*
 * Shows a full-screen, non-cancelable confirmation dialog with a title, an optional message and a
 * right and a left button. The title, message, titleRight and titleLeft setters store their text
 * and also push it into the views once onCreate has looked them up; onCreate copies any values set
 * before show into the views. Tapping the right button dismisses and then runs
 * onClickListenerRight, the left button only dismisses, and the background area dismisses only
 * when isCanDismissDialog is true.
 */
package com.alnonia.android.views

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.alnonia.android.R

class CustomDialogNotification(context: Context, var onClickListenerRight: () -> Unit) :
    Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {

    private var tvTitle: TextView? = null
    private var tvMessage: TextView? = null
    private var tvAllow: TextView? = null
    private var tvDonNotAllow: TextView? = null
    private var cancelDialog: FrameLayout? = null
    private var notCancel: LinearLayout? = null

    /**
     * Before onCreate the view is still null, so the setter only stores the value for onCreate to
     * apply.
     */
    var title: String? = null
        set(value) {
            field = value
            tvTitle?.text = value
        }
    var message: String? = null
        set(value) {
            field = value
            tvMessage?.text = value
        }
    var titleRight: String? = null
        set(value) {
            field = value
            tvAllow?.text = value
        }
    var titleLeft: String? = null
        set(value) {
            field = value
            tvDonNotAllow?.text = value
        }
    /**
     * Checked on each tap of the background area; with the default false those taps are ignored.
     */
    var isCanDismissDialog: Boolean = false

    /**
     * Routes the platform title call into the title property so the tvTitle view shows it as well.
     */
    override fun setTitle(title: CharSequence?) { super.setTitle(title); this.title = title?.toString() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //set layout for dialog
        setContentView(R.layout.dialog_notification)

        //set background for dialog
        val window: Window? = window
        val wl: WindowManager.LayoutParams? = window?.attributes
        wl?.gravity = Gravity.CENTER
        wl?.width = WindowManager.LayoutParams.MATCH_PARENT
        wl?.height = WindowManager.LayoutParams.MATCH_PARENT
        wl?.let {
            // The bitwise and keeps only the FLAG_FORCE_NOT_FULLSCREEN bit of the existing flags
            // and clears every other flag.
            it.flags = it.flags and WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
        }
        window?.setAttributes(wl)
        window?.setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.colorBgDialog)))
        window?.attributes = wl

        // Back presses do not close the dialog; only the click handlers in initComponents do.
        this.setCancelable(false)

        tvTitle = findViewById(R.id.tvTitle)
        tvAllow = findViewById(R.id.tvAllow)
        tvMessage = findViewById(R.id.tvMessage)
        tvDonNotAllow = findViewById(R.id.tvDonNotAllow)
        cancelDialog = findViewById(R.id.cancelDialog)
        notCancel = findViewById(R.id.notCancel)

        tvTitle?.text = title
        tvAllow?.text = titleRight
        tvDonNotAllow?.text = titleLeft

        // A null message leaves tvMessage as the layout defines it, while an empty one is removed
        // with GONE so it takes no space.
        message?.let {
            if (it.isEmpty()) {
                tvMessage?.visibility = View.GONE
            } else {
                tvMessage?.visibility = View.VISIBLE
                tvMessage?.text = it
            }
        }

        // INVISIBLE keeps the left button's space, so an empty titleLeft hides it without shifting
        // the right button; null leaves it as laid out.
        titleLeft?.let {
            if (it.isEmpty()) {
                tvDonNotAllow?.visibility = View.INVISIBLE
            } else {
                tvDonNotAllow?.visibility = View.VISIBLE
            }
        }

        initComponents()
    }

    private fun initComponents() {
        tvAllow?.setOnClickListener {
            // The isShowing check keeps a further tap after dismissal from running the callback
            // again.
            if (isShowing) {
                dismiss()
                onClickListenerRight()
            }
        }

        cancelDialog?.setOnClickListener {
            if (isCanDismissDialog) {
                notCancel?.isClickable = false
                if (isShowing) {
                    dismiss()
                }
            }
        }

        tvDonNotAllow?.setOnClickListener {
            if (isShowing) {
                dismiss()
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
    }
}
