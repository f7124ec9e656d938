package com.dorlarix.basic.view.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.dorlarix.basic.R
import org.jaaksi.pickerview.dialog.DefaultPickerDialog
import org.jaaksi.pickerview.dialog.IPickerDialog
import org.jaaksi.pickerview.picker.BasePicker

class BatPickerDialog(
    context: Context,
    @StringRes private val titleRes: Int
) : Dialog(context, R.style.dialog_pickerview), IPickerDialog, View.OnClickListener {

    /**
     * Set only in onCreate(). onClick dereferences it with !!, so onCreate() must run before any button is
     * clicked.
     */
    private var picker: BasePicker? = null
    private var btnCancel: TextView? = null
    private var tvTitle: TextView? = null
    private var btnSure: TextView? = null
    private var pickerRoot: LinearLayout? = null

    override fun onCreate(picker: BasePicker?) {
        this.picker = picker
        // A null picker throws here, before any view is inflated.
        picker!!.run {
            // The dialog layout is inflated with the context of view(), and view() itself is then added
            // into pickerRoot.
            val v = LayoutInflater.from(view().context).inflate(R.layout.dialog_bat_picker_view, null)
            btnCancel = v.findViewById(R.id.btnCancel)
            btnSure = v.findViewById(R.id.btnSure)
            pickerRoot = v.findViewById(R.id.pickerRoot)
            tvTitle = v.findViewById(R.id.tvTitle)
            tvTitle?.setText(titleRes)
            btnCancel?.setOnClickListener(this@BatPickerDialog)
            btnSure?.setOnClickListener(this@BatPickerDialog)
            pickerRoot?.addView(view())
            setCanceledOnTouchOutside(DefaultPickerDialog.sDefaultCanceledOnTouchOutside)
            // Set after the buttons and picker are wired, so the content view is complete when
            // shown.
            setContentView(v)
            window?.run {
                setWindowAnimations(R.style.picker_dialog_anim)
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setGravity(Gravity.BOTTOM)
            }
        }
    }

    override fun onClick(v: View?) {
        // While picker.canSelected() returns false, both buttons are ignored.
        if (!picker!!.canSelected()) return
        // Identity comparison against the stored views. Clicks from any other view do nothing.
        if (v === getSureButton()) {
            dismiss()
            // Sure dismisses first, then calls onConfirm() on the picker. Cancel only dismisses.
            picker!!.onConfirm()
        } else if (v === getCancelButton()) {
            dismiss()
        }
    }

    private fun getCancelButton(): View? {
        return btnCancel
    }

    private fun getSureButton(): View? {
        return btnSure
    }

    override fun showDialog() {
        show()
    }
}
