/*
 * On success, passes the response's selectnpcinfo to NLiveMessageParser.handleMapMsg with false as
 * the first argument. Failures are ignored.
 */
package com.fennenex.lib_ganghood.ui

import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.conversation.message.NLiveMessageParser
import com.fennenex.lib_ganghood.net.game.MsgResCallBack

/**
 * npc点击
 */
internal class NpcClickCallback : MsgResCallBack {
    override fun requestSuccess(res: Hall.msgRes) {
        NLiveMessageParser.handleMapMsg(false, res.selectnpcinfo)
    }

    override fun requestFailed(message: String) {

    }
}
