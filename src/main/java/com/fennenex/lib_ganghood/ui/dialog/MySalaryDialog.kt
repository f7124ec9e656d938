/*
 * Shows a bottom dialog that inflates dialog_my_salary_layout and binds nothing to it. With no
 * context argument, it takes ActivityUtils' top activity at construction.
 */
package com.fennenex.lib_ganghood.ui.dialog

import android.content.Context
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.databinding.DialogMySalaryLayoutBinding
import com.blankj.utilcode.util.ActivityUtils

class MySalaryDialog(context: Context = ActivityUtils.getTopActivity()) : BaseBindingBottomDialog<DialogMySalaryLayoutBinding>(context) {

    override fun getLayoutId(): Any {
        return R.layout.dialog_my_salary_layout
    }

    /**
     * The body is empty, so the layout shows exactly as inflated.
     */
    override fun bindViews() {

    }
}
