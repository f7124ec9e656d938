/*
 * Renders a system-message row from a GHCharMessage. It checks the type code, converts the mm
 * bytes with bytesToInt into an event number, and parses the mc bytes into a PbjhScene protobuf.
 * Only type 36 is handled. Within it, event 64 writes a coloured enter or leave line, and event 65
 * logs and parses the attack event without writing text. Every other case leaves the row blank.
 */
package com.fennenex.lib_ganghood.ui.messageItem

import android.graphics.Color
import com.calnevio.jh.PbjhScene
import com.fennenex.lib_ganghood.adapter.BaseBinder
import com.fennenex.lib_ganghood.databinding.ItemSystemMessageLayoutBinding
import com.fennenex.lib_ganghood.ext.bytesToInt
import com.fennenex.lib_ganghood.tools.printInfo
import com.blankj.utilcode.util.SpanUtils

/**
 *
 * 系统消息
 *
 * **/
class SystemMessageItem(ids: Int) :
    BaseBinder<SystemMessageItem.SystemMessageBean, ItemSystemMessageLayoutBinding>(ids) {

    data class SystemMessageBean(
        val content: GHCharMessage
    )

    override fun onItemBound(
        binding: ItemSystemMessageLayoutBinding,
        systemMessageBean: SystemMessageBean,
        position: Int
    ) {
        /**
         * Clear the text first so that a recycled row does not keep the previous message when no
         * branch below writes anything.
         */
        binding.contentText.text = ""
        /**
         * A null mt, or any value other than 36, leaves the row blank.
         */
        if (systemMessageBean.content.mt != null) {
            if (systemMessageBean.content.mt!! == 36) {
                // 65: 战斗消息
                if (systemMessageBean.content.mm?.toByteArray()?.let { bytesToInt(it) } == 65) {
                    printInfo("战斗消息来了")
                    // mc must be non-null here, because the !! throws otherwise. parseFrom also
                    // throws on bytes that are not a valid AttackQueryEvent.
                    val attackQueryEvent =
                        PbjhScene.AttackQueryEvent.parseFrom(systemMessageBean.content.mc!!)

                } else if (systemMessageBean.content.mm?.toByteArray()
                        ?.let { bytesToInt(it) } == 64
                ) {
                    // 64: 进入/离开房间
                    val sceneEnterQueryEvent =
                        PbjhScene.SceneEnterQueryEvent.parseFrom(systemMessageBean.content.mc!!)

                    // The role name is shown in blue and the fixed suffix in grey. An opt other
                    // than enter or leave writes nothing, so the row stays cleared.
                    if (sceneEnterQueryEvent.opt == PbjhScene.SceneEnterOpts.SEO_Enter) {
                        SpanUtils.with(binding.contentText)
                            .append(sceneEnterQueryEvent.role.name)
                            .setForegroundColor(Color.parseColor("#007EFF"))
                            .append("加入了房间")
                            .setForegroundColor(Color.parseColor("#7F7F7F"))
                            .create()
                    } else if (sceneEnterQueryEvent.opt == PbjhScene.SceneEnterOpts.SEO_Leave) {
                        SpanUtils.with(binding.contentText)
                            .append(sceneEnterQueryEvent.role.name)
                            .setForegroundColor(Color.parseColor("#007EFF"))
                            .append("离开了房间")
                            .setForegroundColor(Color.parseColor("#7F7F7F"))
                            .create()
                    }

                }
            }
        }
    }
}
