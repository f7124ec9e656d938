/*
 * Shows a reward notice: a title line, then one content line where the reward name is tinted with
 * colorRes and the amount follows in the text view's own colour. The confirm button closes the
 * dialog.
 */
package com.fennenex.lib_ganghood.ui.dialog

import android.content.Context
import android.widget.TextView

import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.baseDialog.BaseDialog
import com.fennenex.lib_ganghood.ext.singleClick
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils

/**
 * 普通奖励对话框
 */
class CommonRewardDialog(
    context: Context,
    private val colorRes: Int = R.color.color_007EFF,
    // 标题
    private val titleText: String = StringUtils.getString(R.string.congratulations_obtain_message),
    // 内容名称
    private val contentNameText: String = "",
    // 内容数量
    private val contentText: String = "",
) : BaseDialog(context) {
    override fun getLayoutId(): Any = R.layout.dialog_common_reward_layout

    override fun initUI() {
        findViewById<TextView?>(R.id.tv_title)?.text = titleText
        // SpanUtils applies setForegroundColor only to the span appended just before it, so only
        // contentNameText is coloured; create() writes the built text into tv_content.
        SpanUtils
            .with(findViewById<TextView?>(R.id.tv_content))
            .append(contentNameText)
            .setForegroundColor(ColorUtils.getColor(colorRes))
            .append(contentText)
            .create()
        findViewById<TextView?>(R.id.tv_confirm)?.singleClick {
            dismiss()
        }
    }
}
