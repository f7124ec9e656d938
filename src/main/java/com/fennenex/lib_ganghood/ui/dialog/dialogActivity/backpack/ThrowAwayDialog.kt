/*
 * Bottom dialog whose setup only inflates its layout through the binding base class. initUI sets
 * nothing, so the layout appears exactly as it is declared.
 */
package com.fennenex.lib_ganghood.ui.dialog.dialogActivity.backpack

import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.databinding.DialogThrowAwatLayoutBinding

class ThrowAwayDialog : BaseBindingBottomDialog<DialogThrowAwatLayoutBinding>() {

    override fun getLayoutId(): Any {
        return R.layout.dialog_throw_awat_layout
    }

    override fun initUI() {
    }

}
