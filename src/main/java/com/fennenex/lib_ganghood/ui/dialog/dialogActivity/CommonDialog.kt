/*
 * Holds one shared, non-cancellable bottom dialog that hosts DialogActivity pages in its root
 * FrameLayout. getInstance creates it once under a lock, and onDestroy drops the instance so the
 * next call builds a new one. Dismissing it also empties the DialogTask queue.
 */
package com.fennenex.lib_ganghood.ui.dialog.dialogActivity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.baseDialog.BaseBottomDialog

/**
 * <p>任务弹窗：负责展示弹窗、以及弹窗队列</p>
 */
class CommonDialog private constructor(context: Context) : BaseBottomDialog(context) {

    companion object {
        private var instance: CommonDialog? = null
        /**
         * The context is only used on first creation; later calls return the existing dialog
         * whatever context they pass.
         */
        fun getInstance(context: Context): CommonDialog {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null)
                        instance = CommonDialog(context)
                }
            }
            return instance!!
        }
    }


    override fun initView() {
    }


    fun getRootView(): FrameLayout? {
        return findViewById(R.id.common_root_view)
    }

    override fun getLayoutId(): Any {
        return R.layout.dialog_common_layout
    }


    override fun dismiss() {
        super.dismiss()
        // Clearing here means every close path that reaches this dismiss, dismiss2 included,
        // discards all queued pages.
        if (DialogTask.size2() != 0)
            DialogTask.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        getRootView()?.setOnClickListener(::onRootClick)
    }

    /**
     * 空实现：仅使根布局可点击
     */
    private fun onRootClick(v: View) {

    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
    }


}
