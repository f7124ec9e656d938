/*
 * On success, replaces the bag held by UserConfig with the response's itembag. Failures are
 * dropped without any message.
 */
package com.fennenex.lib_ganghood.ui

import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.net.game.MsgResCallBack

/**
 * 删除背包物品成功
 */
internal class DeleteBagItemSucceedCallback : MsgResCallBack {
    override fun requestSuccess(res: Hall.msgRes) {
        UserConfig.setItemBag(res.itembag)
        //删除背包物品成功
    }
    /**
     * After a failure, UserConfig's bag stays as it was.
     */
    override fun requestFailed(message: String) {

    }
}
