/*
 * Shows a full-screen dialog built from dialog_message_subscription, whose tvOk view dismisses it.
 * onCreate inflates the layout and wires the button, then resizes the window and sets its
 * background, and finally turns off cancelling so the back key and outside taps do not close it.
 */
package com.alnonia.android.views

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import com.alnonia.android.R

class MessageSubscriptionDialog(
        context: Context
) : Dialog(context, R.style.Theme_AppCompat_Dialog) {

    /**
     * Held only to attach the click listener; it stays null if the layout has no tvOk view.
     */
    private var tvOk: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_message_subscription)

        tvOk = findViewById(R.id.tvOk)
        tvOk?.setOnClickListener {
            dismiss()
        }

        val window = this.window
        var lp = window?.attributes
        lp?.gravity = Gravity.CENTER
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.let { it.flags = it.flags and WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN }
        // Assigning the attributes back to the window is what makes it apply the new gravity and
        // size.
        window?.attributes = lp

        // The background comes from a colour resource rather than the theme's default dialog
        // background.
        this.window?.setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.colorBgDialog)))
        this.window?.attributes = lp

        setCancelable(false)
    }
}
