/*
 * Binds a plain system message: the title, if any, in blue, then the content rendered by
 * toColoredSpannable with B9B9B9, then reskins the row.
 */
package com.fennenex.lib_ganghood.conversation.adapter

import com.fennenex.lib_ganghood.adapter.BaseBinder
import com.fennenex.lib_ganghood.databinding.ItemMsgSysLayoutBinding
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.tools.toColoredSpannable
import com.fennenex.lib_ganghood.widget.skin.SkinManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils

class MsgItemSys(ids: Int)
    : BaseBinder<MsgSys, ItemMsgSysLayoutBinding>(ids) {

    override fun onItemBound(bd: ItemMsgSysLayoutBinding, item: MsgSys, position: Int) {
        bd.msgTv.text = ""
        // Unlike the random-event row, no colon is added after the title.
        SpanUtils.with(bd.msgTv)
            .append(if (item.title.isEmpty()) "" else item.title)
            .setForegroundColor(ColorUtils.getColor(R.color.color_007EFF)) // 设置颜色
            .append(item.content.toColoredSpannable("B9B9B9"))
            .create()
        SkinManager.applySkin(bd.root)
    }

}
