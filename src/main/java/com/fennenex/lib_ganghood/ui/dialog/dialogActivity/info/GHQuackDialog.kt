/*
 * Shows a bottom dialog explaining the 江湖券 currency by writing coloured text into contentText
 * during initUI. The remaining-balance line is fixed text in this code, not a fetched value.
 */
package com.fennenex.lib_ganghood.ui.dialog.dialogActivity.info

import android.content.Context
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.databinding.DialogGhQuackLayoutBinding
import com.fennenex.lib_ganghood.resolveColor
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils

class GHQuackDialog(context: Context = ActivityUtils.getTopActivity()) :
    BaseBindingBottomDialog<DialogGhQuackLayoutBinding>(context) {
    override fun getLayoutId(): Any {
        return R.layout.dialog_gh_quack_layout
    }

    override fun initUI() {
        binding?.contentText?.apply {
            // Each setForegroundColor colours the segment appended just before it, so the
            // explanation uses app_font_color_1 and the shop path and balance line use
            // complete_info_txt_color. The three newlines carry no colour, and create() puts the
            // result on the view.
            SpanUtils.with(this).append("江湖券是一种在江湖游戏中使用的珍贵货币，可在 ")
                .setForegroundColor(resolveColor(context, R.color.app_font_color_1))
                .append("星河APP - 我的 - 星河商城 - 积分抽奖 ")
                .setForegroundColor(resolveColor(context, R.color.complete_info_txt_color))
                .append("中可以获得江湖券。")
                .setForegroundColor(resolveColor(context, R.color.app_font_color_1))
                .append("\n")
                .append("\n")
                .append("\n")
                .append("[ 江湖券剩余: 3,577个 ]")
                .setForegroundColor(resolveColor(context, R.color.complete_info_txt_color))
                .create()
        }
    }
}
