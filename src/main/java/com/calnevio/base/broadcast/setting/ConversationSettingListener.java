/*
 * Callback for per-conversation changes keyed by conversationID: a generic settingType change,
 * name, remark and mute; only the generic and mute calls carry a source.
 */
package com.calnevio.base.broadcast.setting;

import org.jetbrains.annotations.NotNull;

/**
 * 会话设置
 * 更改会话设置
 */
public interface ConversationSettingListener {
    void onSettingChanged(int source, long conversationID, int settingType);
    
    void onNameChanged(long conversationID, @NotNull String name);
    
    void onRemarkChanged(long conversationID, @NotNull String remark);
    
    void onMuteChanged(int source, long conversationID, boolean mute);
}
