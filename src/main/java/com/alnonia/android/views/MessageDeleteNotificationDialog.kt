/*
 * Full-screen confirmation dialog for a delete action: tapping the delete text dismisses it and
 * then calls onClickListenerDelete, while cancel only dismisses it. onCreate inflates the layout,
 * stretches the window to match the screen on a colorBgDialog background, and wires both clicks.
 */
package com.alnonia.android.views

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.alnonia.android.R

class MessageDeleteNotificationDialog(
    context: Context,
    var onClickListenerDelete: () -> Unit
) : Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen) {
    private var tvDelete: TextView? = null
    private var tvCancel: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_delete_notification)

        tvDelete = findViewById(R.id.tvDelete)
        tvCancel = findViewById(R.id.tvCancel)

        val window = window
        val lp = window?.attributes
        lp?.gravity = Gravity.CENTER
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        lp?.let { it.flags = it.flags and WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN }

        window?.attributes = lp

        val dialogBackground = ColorDrawable(context.resources.getColor(R.color.colorBgDialog))
        window?.setBackgroundDrawable(dialogBackground)

        window?.attributes = lp

        // Back press closes the dialog without running the delete callback.
        setCancelable(true)

        // Dismisses before calling back, so the callback runs with the dialog already closing.
        tvDelete?.setOnClickListener {
            dismiss()
            onClickListenerDelete()
        }
        tvCancel?.setOnClickListener {
            dismiss()
        }
    }
}
