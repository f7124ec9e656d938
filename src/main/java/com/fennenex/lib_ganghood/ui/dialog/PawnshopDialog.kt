/*
 * Bottom-sheet dialog whose initView wires three controls: a close view and a cancel view that
 * both dismiss the sheet, and an option wheel filled with ten numbered entries whose label shows a
 * toast when tapped. Every listener is attached inside binding?.apply, so nothing is wired when
 * the binding is null.
 */
package com.fennenex.lib_ganghood.ui.dialog

import android.content.Context
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.databinding.DialogPawnshopBinding
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.singleClick
import com.fennenex.lib_ganghood.showToast

internal class PawnshopDialog(context: Context) : BaseBindingBottomDialog<DialogPawnshopBinding>(context) {
    override fun getLayoutId(): Any = R.layout.dialog_pawnshop

    override fun initView() {
        binding?.apply {
            viewCloseThis.also {
                it.forbidAccessibility()
                it.singleClick {
                    this@PawnshopDialog.dismiss()
                }
            }
            layoutOptionWheel.also { optionWheelLayout ->
                optionWheelLayout.wheelView.setData(mutableListOf<String>().apply {
                    // The range is inclusive, so the wheel gets exactly ten entries, each ending
                    // in X followed by its count from 1 to 10.
                    for (i in 1..10) {
                        add("金疮药X$i")
                    }
                })
                optionWheelLayout.labelView.also {
                    it.forbidAccessibility()
                    it.singleClick {
                        showToast("立即典当")
                    }
                }
            }
            viewCommitCancel.also {
                it.forbidAccessibility()
                it.singleClick {
                    this@PawnshopDialog.dismiss()
                    showToast("取消操作")
                }
            }
        }
    }
}
