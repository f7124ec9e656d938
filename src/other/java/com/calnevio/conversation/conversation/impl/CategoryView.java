/*
 * Main-thread contract for a list of conversations keyed by Qid: callers add or remove single
 * entries or batches, each with a move flag, and can count, clear or refresh the list or look up
 * an entry's RecordPayload. DefaultImpls holds static helpers that call the matching interface
 * method after filling the move flag from a bitmask, defaulting it to true.
 */
package com.calnevio.conversation.conversation.impl;

import androidx.annotation.MainThread;

import com.calnevio.base.bean.RecordPayload;
import com.dorlarix.basic.utils.Qid;

import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CategoryView {

    @MainThread
    void addConversation(@NotNull Qid qid, @NotNull RecordPayload record, boolean move);

    @MainThread
    void addConversationList(@NotNull List<Pair<Qid, RecordPayload>> list, boolean move);

    @MainThread
    void removeConversation(@NotNull Qid qid, boolean move);

    @MainThread
    void removeConversationList(@NotNull List<Qid> list, boolean move);

    @MainThread
    int getConversationCount();

    @MainThread
    void clearConversations();

    @MainThread
    void refreshList();

    /**
     * May return null, so callers must handle a qid with no record.
     */
    @MainThread
    @Nullable
    RecordPayload getRecordPayload(@NotNull Qid qid);

    final class DefaultImpls {
        /**
         * The 4 bit of i marks move as defaulted, which makes it true; for example, i = 4 with z
         * false passes true, while i = 0 passes z unchanged. A non-null obj throws before any call
         * is made.
         */
        public static void a(CategoryView categoryView, Qid qid, RecordPayload recordPayload, boolean z, int i, Object obj) {
            boolean z2;
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addConversation");
            }
            if ((i & 4) != 0) {
                z2 = true;
            } else {
                z2 = z;
            }
            categoryView.addConversation(qid, recordPayload, z2);
        }

        /**
         * Same scheme as a, but move is the second argument, so the 2 bit selects the default of
         * true.
         */
        public static void b(CategoryView categoryView, List list, boolean z, int i, Object obj) {
            boolean z2;
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addConversationList");
            }
            if ((i & 2) != 0) {
                z2 = true;
            } else {
                z2 = z;
            }
            categoryView.addConversationList(list, z2);
        }

        /**
         * The 2 bit defaults move to true for removeConversation; other bits of i are ignored.
         */
        public static void c(CategoryView categoryView, Qid qid, boolean z, int i, Object obj) {
            boolean z2;
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: removeConversation");
            }
            if ((i & 2) != 0) {
                z2 = true;
            } else {
                z2 = z;
            }
            categoryView.removeConversation(qid, z2);
        }

        /**
         * The 2 bit defaults move to true before the whole list goes to removeConversationList.
         */
        public static void d(CategoryView categoryView, List list, boolean z, int i, Object obj) {
            boolean z2;
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: removeConversationList");
            }
            if ((i & 2) != 0) {
                z2 = true;
            } else {
                z2 = z;
            }
            categoryView.removeConversationList(list, z2);
        }
    }
}
