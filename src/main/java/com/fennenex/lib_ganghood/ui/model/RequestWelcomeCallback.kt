/*
 * Implements MsgResCallBack with empty success and failure handlers, so a request given it has its
 * reply ignored.
 */
package com.fennenex.lib_ganghood.ui.model

import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.net.game.MsgResCallBack

class RequestWelcomeCallback : MsgResCallBack {
    override fun requestFailed(message: String) {

    }

    override fun requestSuccess(res: Hall.msgRes) {

    }

}
