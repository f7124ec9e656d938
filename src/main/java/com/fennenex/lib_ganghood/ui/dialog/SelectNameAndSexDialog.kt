/*
 * Collects a nickname and sex in a non-cancelable bottom dialog and hands them to complete once
 * both are valid. initView seeds the data-bound name and sex from the constructor, then initEvent
 * wires the clicks. The woman and man layouts set sex to 1 and 2, and tipText acts as the confirm
 * button. Confirming requires a trimmed name of 2 to 8 characters and a chosen sex, and shows a
 * tip or a toast otherwise.
 */
package com.fennenex.lib_ganghood.ui.dialog

import android.content.Context
import android.view.WindowManager
import android.widget.Checkable
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.databinding.SelectNameAndSexDialogLayoutBinding
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.fennenex.lib_ganghood.showToast
import com.fennenex.lib_ganghood.widget.tips.RexToast
import com.blankj.utilcode.util.StringUtils

class SelectNameAndSexDialog(
    context: Context,
    private val name: String = "",
    private val sex: Int = -1,
    private val complete: (name: String, sex: Int) -> Unit
) : BaseBindingBottomDialog<SelectNameAndSexDialogLayoutBinding>(context) {
    override fun getLayoutId(): Any = R.layout.select_name_and_sex_dialog_layout

    override fun initView() {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        binding?.name = name
        binding?.sex = sex
        setCancelable(false)
        initEvent()
    }

    private fun initEvent() {
        binding?.womanLayout?.apply {
            forbidAccessibility()
            this.setOnClickListener {
                // ignore repeated clicks within 800 ms
                val now = System.currentTimeMillis()
                // Clicks closer than 800 ms to the last recorded click are ignored, unless the
                // view is Checkable.
                if (now - getLastClickTime() > 800 || this is Checkable) {
                    setLastClickTime(now)
                    binding?.sex = 1
                }
            }
        }
        binding?.manLayout?.apply {
            forbidAccessibility()
            this.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - getLastClickTime() > 800 || this is Checkable) {
                    setLastClickTime(now)
                    binding?.sex = 2
                }
            }
        }

        binding?.tipText?.apply {
            forbidAccessibility()
            this.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - getLastClickTime() > 800 || this is Checkable) {
                    setLastClickTime(now)
                    // The length test uses the trimmed name, so "  ab " passes with length 2. A
                    // null binding makes the check false and shows the length tip.
                    if (binding?.name?.trim()?.length in 2..8) {
                        if (binding?.sex == -1) {
                            showToast(this@SelectNameAndSexDialog.context.getString(R.string.please_select_sex))
                        } else {
                            // complete gets the untrimmed name, and the dialog is not dismissed
                            // here.
                            complete(binding?.name!!, binding?.sex!!)
                        }
                    } else {
                        RexToast.showTip(
                            this@SelectNameAndSexDialog.context,
                            StringUtils.getString(R.string.limiting_nickname_length)
                        )
                    }
                }
            }
        }
    }
}
