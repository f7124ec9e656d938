/*
 * Accepts an NPC click reply and ignores both success and failure, for requests whose result needs
 * no handling.
 */
package com.fennenex.lib_ganghood.ui

import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.net.game.MsgResCallBack

/**
 * 无数据的回调
 */
internal class NpcClickEmptyCallback : MsgResCallBack {
    override fun requestSuccess(res: Hall.msgRes) {

    }

    override fun requestFailed(message: String) {

    }
}
