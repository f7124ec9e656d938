/*
 * A donation bottom sheet built from its layout through the binding dialog base. initUI adds no
 * views or listeners, so everything shown comes from the layout.
 */
package com.fennenex.lib_ganghood.ui.dialog

import android.content.Context

import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.databinding.DialogDonataLayoutBinding
import com.blankj.utilcode.util.ActivityUtils

/**
 * 捐赠钱
 */
class DonateDialog @JvmOverloads constructor(context: Context = ActivityUtils.getTopActivity()) :
    BaseBindingBottomDialog<DialogDonataLayoutBinding>(context) {

    override fun getLayoutId(): Any = R.layout.dialog_donata_layout

    override fun initUI() {

    }
}
