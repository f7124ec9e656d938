/*
 * A bottom dialog that lets the user pick one value from a wheel and broadcasts the choice over
 * EventBus. The map's "type" entry decides the list: 1 gives four equipment categories, 2 gives
 * level steps up to the user's level, and any other value leaves the wheel without data.
 * Confirming dismisses the dialog, then posts a TranslateInfoSucceedEvent with type, wheel
 * position and selected item. Cancelling only dismisses.
 */
package com.fennenex.lib_ganghood.ui.dialog.dialogActivity.equip

import android.content.Context

import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.databinding.DialogEquipmentMakeSelectLayoutBinding
import com.fennenex.lib_ganghood.event.TranslateInfoSucceedEvent
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.singleClick
import com.blankj.utilcode.util.ActivityUtils

import org.greenrobot.eventbus.EventBus

/**
 * 物品打造选择
 * */
class EquipMakeSelectDialog(context: Context = ActivityUtils.getTopActivity(), mutableMap: MutableMap<String, Any>) :
    BaseBindingBottomDialog<DialogEquipmentMakeSelectLayoutBinding>(context) {
    /**
     * Read once at construction and compared with the Int values 1 and 2, so a missing or non-Int
     * entry matches neither branch.
     */
    private val type = mutableMap["type"]

    override fun getLayoutId(): Any {
        return R.layout.dialog_equipment_make_select_layout
    }


    override fun initUI() {
        binding?.tvSubmit?.apply {
            forbidAccessibility(this)
            singleClick {
                dismiss()
                val tempMap = mutableMapOf<String, Any>()
                // Each key is added only when its value is non-null, so subscribers must allow
                // "type" or "data" to be absent.
                type?.let { tempMap["type"] = it }
                binding?.viewPickerOptionWheel?.let { tempMap["index"] = it.getCurrentPosition() }
                binding?.viewPickerOptionWheel?.getCurrentItem()?.let { tempMap["data"] = it }
                EventBus.getDefault().post(
                    TranslateInfoSucceedEvent(tempMap)
                )
            }
        }
        binding?.tvCancel?.apply {
            forbidAccessibility(this)
            singleClick {
                dismiss()
            }
        }


        if (type == 1) {
            //装备类型
            binding?.tvNameTitle?.also {
                it.text = context.getResources().getString(R.string.equip_type)
            }
            val data = mutableListOf<String>().apply {
                add(context.getString(R.string.weapon))
                add(context.getString(R.string.clothing))
                add(context.getString(R.string.pants))
                add(context.getString(R.string.ornaments))
            }
            binding?.viewPickerOptionWheel?.let {
                it.setData(data)
            }
        } else if (type == 2) {
            //装备品阶
            binding?.tvNameTitle?.also {
                it.text = context.getResources().getString(R.string.equip_level)
            }
            val data = mutableListOf<String>().apply {
                val level = UserConfig.getUser()?.level ?: 0
                // Example: level 35 gives i = 0, 10, 20, 30, and skipping 0 leaves 10级, 20级, 30级.
                // A level below 10, or no user (0), gives an empty list.
                for (i in 0..level step (10)) {
                    if (i != 0) {
                        add("${i}级")
                    }
                }
            }
            binding?.viewPickerOptionWheel?.let {
                it.setData(data)
            }
        }

        // Empty hook that runs after the wheel data is set.
        onInitDone()
    }

    private fun onInitDone() {
    }


}
