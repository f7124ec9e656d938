/*
 * Shows a bottom dialog describing the 金钟罩 protection skill by building coloured text into
 * thirdText during initUI. The remaining-time line is fixed text here.
 */
package com.fennenex.lib_ganghood.ui.dialog.dialogActivity.info

import android.content.Context
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.databinding.DialogGoldenBallLayoutBinding
import com.fennenex.lib_ganghood.resolveColor
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils

class GoldenBellDialog(context: Context = ActivityUtils.getTopActivity()) :
    BaseBindingBottomDialog<DialogGoldenBallLayoutBinding>(context) {
    override fun getLayoutId(): Any {
        return R.layout.dialog_golden_ball_layout
    }

    override fun initUI() {
        binding?.thirdText?.apply {
            // Each setForegroundColor applies to the segment appended just before it, so the cost
            // 1000江湖券 and the 4小时内 duration stand out in complete_info_txt_color, while the rest
            // uses app_font_color_1. The embedded \n splits the sentence over two lines, and
            // nothing is set if binding is null.
            SpanUtils.with(this).append("每次开启金钟罩将消耗 ")
                .setForegroundColor(resolveColor(context, R.color.app_font_color_1))
                .append("1000江湖券 ")
                .setForegroundColor(resolveColor(context, R.color.complete_info_txt_color))
                .append("，该技能开启后")
                .setForegroundColor(resolveColor(context, R.color.app_font_color_1))
                .append(" 4小时内 ")
                .setForegroundColor(resolveColor(context, R.color.complete_info_txt_color))
                .append("没\n有玩家可以攻击你。(最高可累加6次)")
                .setForegroundColor(resolveColor(context, R.color.app_font_color_1))
                .append("\n")
                .append("\n")
                .append("[ 金钟罩剩余时间: 1天2小时33分钟 ]")
                .setForegroundColor(resolveColor(context, R.color.complete_info_txt_color))
                .create()
        }
    }
}
