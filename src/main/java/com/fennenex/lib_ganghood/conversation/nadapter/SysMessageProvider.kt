/*
 * Renders a system message row for TYPE_SYS by putting the message's sysContent into a single text
 * view, then reapplying the skin.
 */
package com.fennenex.lib_ganghood.conversation.nadapter

import androidx.appcompat.widget.AppCompatTextView
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.conversation.bean.NMessageContent
import com.fennenex.lib_ganghood.widget.skin.SkinManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SysMessageProvider : BaseItemProvider<NMessageContent>() {
    override val itemViewType: Int
        get() = JhChatAdapter.TYPE_SYS

    override val layoutId: Int
        get() = R.layout.item_msg_sys_layout

    override fun convert(helper: BaseViewHolder, item: NMessageContent) {
        val msgTv = helper.getView<AppCompatTextView>(R.id.msgTv)

        // Uses sysContent rather than content, which the other row types display.
        msgTv.text = item.sysContent

        SkinManager.applySkin(helper.itemView)
    }
}
