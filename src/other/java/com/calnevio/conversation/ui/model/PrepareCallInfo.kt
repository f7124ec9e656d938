package com.calnevio.conversation.ui.model

import com.calnevio.base.bean.serialize.CallIcePath
import com.calnevio.base.bean.serialize.VoipConfigBean
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.entity.UserTable
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbMsg
import org.webrtc.PeerConnection

/**
 * 根据 VoipConfigBean 全局配置来决定使用 正常 stun/turn Call 通道
 * 还是使用 Vip stun/turn Call 通道
 * @param config 服务端返回的 config 配置信息
 * @param info  实际请求对方的 MsgVoipInfo.Builder
 * @param toUid  请求对方的 uid
 */
internal suspend fun SingleCallModule.prepareCallInfo(
    config: VoipConfigBean,
    info: PbMsg.MsgVoipInfo.Builder,
    toUid: Long,
) {
    if (config.normalPath.isEmpty() || config.normalPath.isEmpty()) {
        //没有可用的 stun/turn 配置
        sendWithUserData(info)
        return
    }

    val userTable: UserTable? = UserCache[toUid]
    //获取本地数据, 是否是 VIP
    val vipFree = SpUserHelper.isVipCallFree() || (null != userTable && userTable.isVip)

    val callIcePath: CallIcePath = if (vipFree && config.vipPath.isNotEmpty()) {
        setIceTransportsType(PeerConnection.IceTransportsType.RELAY)
        val index = config.vipPath.indices.random()
        config.vipPath[index]
    } else {
        val index = config.normalPath.indices.random()
        config.normalPath[index]
    }
    info.ud = buildUserData(
        callIcePath.stun.host,
        callIcePath.turn.host,
        callIcePath.turn.name,
        callIcePath.turn.pwd
    ).toByteString()

    dispatchCallRequest(toUid, info.build())
}
