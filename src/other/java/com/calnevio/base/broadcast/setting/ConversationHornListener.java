/*
 * Single callback delivering a non-null location string when a horn arrives.
 */
package com.calnevio.base.broadcast.setting;

import org.jetbrains.annotations.NotNull;

public interface ConversationHornListener {
    void onHornReceived(@NotNull String location);
}
