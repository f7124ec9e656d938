/*
 * Single callback that receives the non-null ExpiringTask being reported.
 */
package com.calnevio.conversation.conversation.period;

import org.jetbrains.annotations.NotNull;

public interface ExpireListener {
    void onExpire(@NotNull ExpiringTask task);
}
