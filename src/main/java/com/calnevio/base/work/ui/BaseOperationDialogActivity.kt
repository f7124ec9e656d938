/*
 * Gives activities a bottom menu of bulk actions, built in initData and backed by two hooks that
 * subclasses implement. The menu callback's index chooses between navigating, clearing through
 * onClearAll, or showing a confirm dialog that calls onTipsConfirmed. Both dialogs are dismissed
 * and dropped in onDestroy.
 */
package com.calnevio.base.work.ui

import androidx.viewbinding.ViewBinding
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.dorlarix.basic.R
import com.dorlarix.basic.view.dialog.BottomPushDialog
import com.dorlarix.basic.view.dialog.TipsDialog

/**
 * 底部操作 弹框
 */
abstract  class BaseOperationDialogActivity<T : ViewBinding> : BaseMvvmActivity<T>() {

    /**
     * Only this class assigns it; subclasses can read it to show the menu once initData has run.
     */
    protected var bottomDialog: BottomPushDialog? = null
        private set
    /**
     * Created on the first index-2 choice and reused after that.
     */
    private var tipsDialog3: TipsDialog? = null

    /** 是否需要 弹框体现 加我的方式选项 */
    open fun hasAddWayOption(): Boolean = false
    /** 弹框 确定回调 */
    abstract fun onTipsConfirmed()
    /** 全部清除 回调 */
    abstract fun onClearAll()

    override fun initData() {
        initDialog()
    }

    private fun initDialog() {
        // The third entry is added only when a subclass returns true from hasAddWayOption.
        val options = if (hasAddWayOption()) {
            listOf(
                R.string.all_reject,
                R.string.all_clear,
                R.string.add_my_way
            )
        } else {
            listOf(
                R.string.all_reject,
                R.string.all_clear
            )
        }
        bottomDialog = DialogUtils.createGroupNotificationDialog(this, options) {
            bottomDialog?.dismiss()
            // Index 0 navigates, index 1 calls onClearAll, and index 2 asks for confirmation
            // first.
            when (it) {
                0 -> {
                    navigateTo("/user/AddMyWayActivity")
                }

                1 -> {
                    onClearAll()
                }

                2 -> {
                    if (tipsDialog3 == null) tipsDialog3 = DialogUtils.createClearTipDialog(this){
                        onTipsConfirmed()
                    }
                    tipsDialog3?.show()
                }
            }
        }
    }

    /**
     * Both dialogs are dismissed before super.onDestroy, so neither stays attached to the finished
     * activity.
     */
    override fun onDestroy() {
        bottomDialog?.dismiss()
        bottomDialog = null
        tipsDialog3?.dismiss()
        tipsDialog3 = null
        super.onDestroy()
    }
}
