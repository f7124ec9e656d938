/*
 * A bottom sheet that switches between deposit and withdraw and keeps the confirm button's label
 * matched to the typed amount. The binding's selected flag holds the mode: true is deposit (left
 * tab) and false is withdraw (right tab). Tab clicks and every text edit go through
 * updateConfirmButton, which reads that flag.
 */
package com.fennenex.lib_ganghood.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher

import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.databinding.DialogDepostiAndWithdrawMoneyLayoutBinding
import com.fennenex.lib_ganghood.ext.singleClick
import com.blankj.utilcode.util.ActivityUtils

class DepositAndWithdrawMoneyDialog @JvmOverloads constructor(
    context: Context = ActivityUtils.getTopActivity(),
) : BaseBindingBottomDialog<DialogDepostiAndWithdrawMoneyLayoutBinding>(context) {
    override fun getLayoutId(): Any = R.layout.dialog_deposti_and_withdraw_money_layout

    override fun initUI() {
        // 默认选中左边
        binding?.selected = true
        // Tab clicks rebuild the label from the current input, so switching mode changes the verb
        // without an edit. The label is first set on the first tab click or edit.
        binding?.leftTab?.singleClick {
            binding?.selected = true
            binding?.amountInput?.text.toString().let { updateConfirmButton(it) }
        }
        binding?.rightTab?.singleClick {
            binding?.selected = false
            updateConfirmButton(binding?.amountInput?.text.toString())
        }
        binding?.amountInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 空实现
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 空实现
            }

            override fun afterTextChanged(s: Editable?) {
                updateConfirmButton(s?.toString())
            }
        })
    }

    /**
     * 更新确认按钮文字
     * @param mount 输入的数额
     */
    private fun updateConfirmButton(mount: String?) {
        // Blank input, including spaces only, gets the prompt in either mode. Any other input is
        // shown as typed without parsing, so "100" in deposit mode gives "确定存入: 100".
        if (binding?.selected!!) {
            if (mount.isNullOrBlank()) {
                // 为空则提示用户输入
                binding?.confirmButton?.text = "请输入数量"
            } else {
                binding?.confirmButton?.text = "确定存入: $mount"
            }
        } else {
            if (mount.isNullOrBlank()) {
                // 为空则提示用户输入
                binding?.confirmButton?.text = "请输入数量"
            } else {
                binding?.confirmButton?.text = "确定取出: $mount"
            }
        }
    }

}
