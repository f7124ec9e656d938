/*
 * Lets the user choose how often chat records are cleared. Tapping the item opens a bottom dialog
 * that lists the options from the chat_record_clear_frequency_list string array. Choosing an
 * option dismisses the dialog and shows that option's text as the item's content. The option array
 * and the dialog are each created on the first tap and reused on later taps.
 */
package com.calnevio.user.activity.set

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityClearChatRecordBinding
import com.dorlarix.basic.bean.BottomPushDialogBean
import com.dorlarix.basic.view.dialog.BottomPushDialog

@Route(path = "/user/ClearChatRecordActivity")
class ClearChatRecordActivity : BaseMvvmActivity<ActivityClearChatRecordBinding>() {
    private var frequencyOptions: Array<String>? = null
    private var dialog: BottomPushDialog? = null

    override fun initListeners() {
        super.initListeners()
        initTitleBar(binding.titleBar)
        binding.itemClearChatRecord.setOnClickListener {
            showFrequencyDialog(it)
        }
    }

    private fun showFrequencyDialog(view: View) {
        // The string array is loaded only on the first tap.
        if (frequencyOptions == null) {
            frequencyOptions = resources.getStringArray(R.array.chat_record_clear_frequency_list)
        }
        // The dialog is built once, and later taps show the same instance, so it keeps its item
        // list.
        if (dialog == null) {
            dialog =
                BottomPushDialog(this, ArrayList(frequencyOptions!!.map {
                    BottomPushDialogBean(it)
                }), object : BottomPushDialog.OnDialogItemClickListener {
                    // The dialog rows are built from frequencyOptions in the same order, so pos
                    // indexes that array directly. Here the dialog parameter shadows the field.
                    override fun onItemClick(itemView: View, pos: Int, dialog: BottomPushDialog) {
                        dialog.dismiss()
                        binding.itemClearChatRecord.setContent(frequencyOptions!![pos])
                    }
                }, null)
        }
        dialog?.show()
    }

    override fun initData() {

    }

    override fun createBinding(): ActivityClearChatRecordBinding = ActivityClearChatRecordBinding.inflate(layoutInflater)
}
