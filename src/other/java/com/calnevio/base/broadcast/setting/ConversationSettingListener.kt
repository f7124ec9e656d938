/*
 * Callbacks for per-conversation mute and pin state, friend aliases and group names.
 */
package com.calnevio.base.broadcast.setting

/**
 * 会话设置监听接口，可监听的数据有免打扰、置顶、好友别名、群组名称
 *
 */
interface ConversationSettingListener {

  /**
   * Mute state arrives as an Int, while pin state below is a Boolean.
   */
  fun onMuteChanged(conversationType: Int, conversationId: Long, mute: Int)

  fun onTopChanged(conversationType: Int, conversationId: Long, top: Boolean)

  fun onAliasChanged(uid: Long, alias: String)

  fun onGroupNameChanged(gid: Long, groupName: String)
}
