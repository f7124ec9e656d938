package com.fennenex.lib_ganghood.ui

import com.calnevio.jh.PbjhScene
import com.fennenex.lib_ganghood.event.UpdateEnterSectSucceedEvent
import com.fennenex.lib_ganghood.utils.MediaPlayerUtils
import org.greenrobot.eventbus.EventBus

/**
 * 【进入帮派】 请求进入【进入场景成功】
 */
internal object EnterRoomSucceedAction :
    Function4<Long, PbjhScene.SceneEnterQueryResponse?, Boolean, Any?, Unit> {
    /**
     * All four arguments are ignored, including a null response. Music starts before the event is
     * posted.
     */
    override fun invoke(
        p1: Long,
        p2: PbjhScene.SceneEnterQueryResponse?,
        p3: Boolean,
        p4: Any?
    ) {
        //开始播放音乐
        MediaPlayerUtils.getInstance()
            .playResource(MediaPlayerUtils.getInstance().getSongResId(), true)
        //进入场景成功后返回调用
        EventBus.getDefault().post(UpdateEnterSectSucceedEvent())
    }
}
