/*
 * Main-thread callback taking any number of sent messages as varargs, so a call with zero messages
 * is legal.
 */
package com.calnevio.conversation.conversation.impl;

import androidx.annotation.MainThread;

import com.calnevio.base.bean.MessagePayload;

import org.jetbrains.annotations.NotNull;

/**
 * 消息发送成功广播发送
 */
public interface MessageSentBroadcast {

    @MainThread
    void onMessagesSent(@NotNull MessagePayload... messages);
}
