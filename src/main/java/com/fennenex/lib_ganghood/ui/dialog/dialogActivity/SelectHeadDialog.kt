/*
 * Bottom sheet that offers two ways to supply a head image, taking a photo or picking one from the
 * album, plus a cancel row. Each of the three rows is debounced by a last-click time stored per
 * view. When a photo or album click passes, the dialog first calls the matching
 * OnHeadDialogListener method and then dismisses, so the caller gets the choice before the sheet
 * closes. The context defaults to the current top activity.
 */
package com.fennenex.lib_ganghood.ui.dialog.dialogActivity

import android.content.Context
import android.widget.Checkable

import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.databinding.DialogSelectHeadLayoutBinding
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.blankj.utilcode.util.ActivityUtils

class SelectHeadDialog(
    context: Context = ActivityUtils.getTopActivity(),
    private val listener: OnHeadDialogListener
) : BaseBindingBottomDialog<DialogSelectHeadLayoutBinding>(context) {

    override fun getLayoutId() = R.layout.dialog_select_head_layout


    override fun initUI() {
        binding?.tvTakePhoto?.apply {
            forbidAccessibility(this)
            // Ignore repeated clicks within 800 ms
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // A click passes when more than 800 ms have gone by since the time stored for this
                // view, and a Checkable view always passes. For example, with clicks at 1000, 1500
                // and 1900 ms, the first runs, the second is dropped and stores nothing, and the
                // third runs because 1900 - 1000 = 900.
                if (currentTimeMillis - getLastClickTime(this) > 800L || this is Checkable) {
                    setLastClickTime(this, currentTimeMillis)
                    listener.onTakePhoto()
                    dismiss()
                }
            }
        }

        binding?.tvSelect?.apply {
            forbidAccessibility(this)
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - getLastClickTime(this) > 800L || this is Checkable) {
                    setLastClickTime(this, currentTimeMillis)
                    listener.onPickFromAlbum()
                    dismiss()
                }
            }
        }

        binding?.tvCancel?.apply {
            forbidAccessibility(this)
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - getLastClickTime(this) > 800L || this is Checkable) {
                    setLastClickTime(this, currentTimeMillis)
                    dismiss()
                }
            }
        }
    }

    /**
     * Implemented by the caller. A passing click on the photo or album row calls one of these
     * methods, and cancel calls neither.
     */
    interface OnHeadDialogListener {
        //从相册选择
        fun onPickFromAlbum()

        //拍照
        fun onTakePhoto()
    }

    companion object{
        const val TAG = "SelectHeadDialog.class"
    }

}
