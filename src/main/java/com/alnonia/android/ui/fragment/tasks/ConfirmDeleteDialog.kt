/*
 * Asks the user to confirm deleting one task: the title, list position and callback come through
 * the constructor, and the Delete button hands that position to the callback before closing, while
 * Cancel only closes.
 */
package com.alnonia.android.ui.fragment.tasks

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.alnonia.android.R

class ConfirmDeleteDialog(
    var position: Int = -1, var title: String = "", var listener: (position: Int) -> Unit = {}
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the fragment manager (rotation, restored process) without the task and the
        // listener it asked about, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_confirm_delete, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpClickListeners(view)
    }

    override fun onStart() {
        super.onStart()

        activity?.let {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(it.resources.getColor(R.color.colorBgDialog)))
        }
        // The title is written each time the dialog starts, so setting title before the dialog is
        // shown is enough to display it.
        view?.findViewById<TextView>(R.id.tvTitle)?.text = title

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A tap outside is ignored, so only the two buttons close the dialog by touch.
        dialog?.setCanceledOnTouchOutside(false)
    }

    private fun setUpClickListeners(view: View) {
        val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
        val tvDelete = view.findViewById<TextView>(R.id.tvDelete)

        tvCancel?.setOnClickListener {
            dismiss()
        }
        tvDelete?.setOnClickListener {
            // The callback runs before dismissal with the position given at construction; with the
            // defaults it receives -1 and does nothing.
            listener.invoke(position)
            dismiss()
        }
    }
}
