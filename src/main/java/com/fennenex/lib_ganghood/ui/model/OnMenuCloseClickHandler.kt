/*
 * Handles the user's answer to a close prompt: a confirmed answer sends a cancel-attack request
 * whose reply is not acted on.
 */
package com.fennenex.lib_ganghood.ui.model

import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame

internal object OnMenuCloseClickHandler : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        when {
            // A false answer sends nothing.
            confirmed -> {
                NetApiGame.getInstance().cancelAttack(object : MsgResCallBack {
                    override fun requestFailed(message: String) {

                    }

                    override fun requestSuccess(res: Hall.msgRes) {

                    }

                })
            }

        }
    }
}
