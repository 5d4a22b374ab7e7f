/*
 * Shows a confirmation before the account is deleted. Cancel only closes the dialog, while Delete
 * first runs the listener supplied by the host and then closes it. The binding is created in
 * onCreateView and the click handlers are attached in onViewCreated, so the handlers exist only
 * once the view does.
 */
package com.alnonia.android.ui.activity.profile

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.alnonia.android.R
import com.alnonia.android.databinding.DialogAccountDeleteBinding

class AccountDeleteDialog(
    var listener: () -> Unit = {}
) : DialogFragment() {
    private lateinit var binding: DialogAccountDeleteBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAccountDeleteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpClickListeners()
    }

    override fun onStart() {
        super.onStart()
        activity?.let {
            dialog?.window?.setBackgroundDrawable(
                ColorDrawable(
                    it.resources.getColor(
                        R.color.colorBgDialog
                    )
                )
            )
        }
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Tapping outside the dialog does not close it.
        dialog?.setCanceledOnTouchOutside(false)
    }

    private fun setUpClickListeners() {
        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.tvDelete.setOnClickListener {
            listener.invoke()
            dismiss()
        }
    }
}
