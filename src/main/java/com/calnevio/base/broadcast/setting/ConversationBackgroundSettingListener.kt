/*
 * Callbacks for a conversation's background, keyed by conversation type and id, and for received
 * score packets.
 */
package com.calnevio.base.broadcast.setting

import com.dorlarix.im.PbMeta

/**
 * 会话背景设置监听接口
 *
 */
interface ConversationBackgroundSettingListener {

  fun onBackgroundChanged(conversationType: Int, conversationId: Long, localPath: String)

  fun onScorePacketReceived(packet: PbMeta.MsgMetaContentScorePacket)

}
