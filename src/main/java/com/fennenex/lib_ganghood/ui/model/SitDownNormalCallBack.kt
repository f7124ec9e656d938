/*
 * Response callback that posts UpDateUserInfoSucceedEvent to the default EventBus when a request
 * succeeds, so subscribers can react.
 */
package com.fennenex.lib_ganghood.ui.model

import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.event.UpDateUserInfoSucceedEvent
import com.fennenex.lib_ganghood.net.game.MsgResCallBack

import org.greenrobot.eventbus.EventBus

class SitDownNormalCallBack : MsgResCallBack {
    override fun requestSuccess(res: Hall.msgRes) {
        // The response body is not read; only the fact of success is broadcast.
        EventBus.getDefault().post(UpDateUserInfoSucceedEvent())
    }

    /**
     * Failure messages produce no event and no other action.
     */
    override fun requestFailed(message: String) {
    }
}
