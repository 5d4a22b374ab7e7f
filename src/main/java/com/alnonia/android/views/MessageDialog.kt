/*
 * Full-window message dialog showing message text with an OK button, which is the only way to
 * close it since the dialog is not cancelable. message can be set before or after the dialog is
 * shown, because the setter updates tvMessage once it exists and onCreate copies in any value
 * stored earlier.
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

class MessageDialog(
    context: Context
) : Dialog(context, R.style.Theme_AppCompat_Dialog) {
    private var tvMessage: TextView? = null
    private var tvOk: TextView? = null

    /**
     * Before onCreate tvMessage is null, so the value is only kept in the field until onCreate
     * applies it.
     */
    var message: String = ""
    set(value) {
        field = value
        tvMessage?.text = value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_message)

        tvMessage = findViewById(R.id.tvMessage)
        tvOk = findViewById(R.id.tvOk)

        tvMessage?.text = message
        tvOk?.setOnClickListener {
            dismiss()
        }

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

        // Back press does nothing; only tvOk dismisses the dialog.
        setCancelable(false)
    }
}
