/*
 * Main-thread notifications for a record list covering the whole list, a range, an insert, a
 * change, a removal and a move, some with a flag to scroll to the bottom.
 */
package com.calnevio.conversation.conversation.impl;

import androidx.annotation.MainThread;

public interface RecordListInformer {

    @MainThread
    void notifyAllChanged();

    @MainThread
    void notifyRangeChanged(int positionStart, int itemCount, boolean scrollBottom);

    @MainThread
    void notifyRecordInserted(int position);

    @MainThread
    void notifyRecordChanged(int index, boolean scrollBottom);

    @MainThread
    void notifyRecordRemoved(int index);

    @MainThread
    void notifyRecordMoved(int fromPosition, int toPosition);

    final class DefaultImpls {
        /**
         * Sets scrollBottom to false when the 2 bit of i2 is set, then rejects a non-null obj; for
         * example, i2 = 2 turns a z of true into false.
         */
        public static void a(RecordListInformer recordListInformer, int i, boolean z, int i2, Object obj) {
            if ((i2 & 2) != 0) {
                z = false;
            }
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addConversation");
            }
            recordListInformer.notifyRecordChanged(i, z);
        }
    }
}
