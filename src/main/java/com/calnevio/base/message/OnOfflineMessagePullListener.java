/*
 * Receives events from an offline message pull: the pulling flag changing, pulled batches given as
 * a long-to-int map with optional start and end Mid, completion with a success flag and optional
 * conversation ids, and emptied conversations by id.
 */
package com.calnevio.base.message;

import com.dorlarix.basic.utils.Mid;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OnOfflineMessagePullListener {

    void onPullStateChanged(boolean pulling);

    void onMessagesPulled(@NotNull HashMap<Long,Integer> convType, @Nullable Mid startMid, @Nullable Mid endMid);

    void onPullCompleted(boolean success, @Nullable List<Long> conversationIds);

    void onMessagesRemoved(@NotNull List<Long> emptyConversationId);

}
