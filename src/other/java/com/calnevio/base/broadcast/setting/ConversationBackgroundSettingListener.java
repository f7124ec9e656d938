/*
 * Callback pairing a conversation's background string change with receipt of a PbMeta
 * MsgMetaContentScorePacket.
 */
package com.calnevio.base.broadcast.setting;

import com.dorlarix.im.PbMeta;

import org.jetbrains.annotations.NotNull;

/**
 * 聊天背景
 */
public interface ConversationBackgroundSettingListener {
    void onBackgroundChanged(int source, long conversationID, @NotNull String background);
    
    void onMetaContentScoreReceived(@NotNull PbMeta.MsgMetaContentScorePacket packet);
}
