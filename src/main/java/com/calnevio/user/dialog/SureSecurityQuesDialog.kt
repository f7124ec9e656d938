/*
 * Shows three security questions with their answers for the user to confirm. On confirm, the
 * dialog dismisses itself and then passes the same list to the callback. Cancel closes it without
 * calling back.
 */
package com.calnevio.user.dialog

import android.content.Context
import android.os.Bundle
import android.widget.Checkable

import androidx.core.util.Consumer

import com.calnevio.user.databinding.DialogSureSecurityBinding
import com.dorlarix.basic.bean.ItemSelectBean
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.lastClickTime
import com.dorlarix.basic.view.dialog.BaseDialog

class SureSecurityQuesDialog(context: Context, val items: List<ItemSelectBean>, private val sureCallback: Consumer<List<ItemSelectBean>>) : BaseDialog<DialogSureSecurityBinding>(context) {
    override fun initView(savedInstanceState: Bundle?) {
        // The layout has exactly three question and answer slots, so any other list size closes
        // the dialog at once and no click listeners are attached.
        if (items.size != 3) {
            dismiss()
            return
        }
        val item1 = items[0]
        binding.tvQ1.text = item1.content
        binding.tvA1.text = item1.answer

        val item2 = items[1]
        binding.tvQ2.text = item2.content
        binding.tvA2.text = item2.answer

        val item3 = items[2]
        binding.tvQ3.text = item3.content
        binding.tvA3.text = item3.answer
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvSure.forbidAccessibility()
        binding.tvSure.setOnClickListener {
            val tView = it
            val time = System.currentTimeMillis()
            // A tap within 800 ms of the last accepted tap is ignored, so a double tap confirms
            // only once; Checkable views skip this check.
            if (time - tView.lastClickTime > 800 || tView is Checkable) {
                tView.lastClickTime = time
                dismiss()
                sureCallback.accept(items)
            }
        }
    }

    //设置对话框宽度
    override fun getHorizontalPaddingDp(): Int = 0

    override fun createBinding(): DialogSureSecurityBinding = DialogSureSecurityBinding.inflate(layoutInflater)
}
