/*
 * On success, stores the user from the response's getuser field in UserConfig. Failures are
 * ignored.
 */
package com.fennenex.lib_ganghood.ui

import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.net.game.MsgResCallBack

/**
 * 获取用户信息返回
 */
internal class DeadSucceedCallback : MsgResCallBack {
    override fun requestSuccess(res: Hall.msgRes) {
        // If getuser is null, null is passed to setUser.
        UserConfig.setUser(res.getuser?.user)
    }
    override fun requestFailed(message: String) {

    }
}
