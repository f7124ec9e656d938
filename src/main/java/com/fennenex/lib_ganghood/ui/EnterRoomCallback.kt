/*
 * Handles the enter-room reply by doing nothing on success or failure, so the result is not used
 * here.
 */
package com.fennenex.lib_ganghood.ui

import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.net.game.MsgResCallBack

/**
 * 进入房间的请求回调
 */
internal class EnterRoomCallback : MsgResCallBack {
    override fun requestSuccess(res: Hall.msgRes) {

    }

    override fun requestFailed(message: String) {

    }
}
