/*
 * Declares callbacks that report changes to a record list, covering the whole list, a range or a
 * single position, each annotated for calling on the main thread.
 */
package com.calnevio.conversation.conversation.impl

import androidx.annotation.MainThread

interface RecordListInformer {

    @MainThread
    fun notifyAllChanged()

    /**
     * Unlike the single-record insert and change calls, scrollBottom has no default here, so every
     * caller must pass it.
     */
    @MainThread
    fun notifyRangeChanged(positionStart: Int, itemCount: Int, scrollBottom: Boolean)

    @MainThread
    fun notifyRecordInserted(position: Int, scrollBottom: Boolean = false)

    @MainThread
    fun notifyRecordChanged(index: Int, scrollBottom: Boolean = false)

    @MainThread
    fun notifyRecordRemoved(index: Int)

    @MainThread
    fun notifyRecordMoved(fromPosition: Int, toPosition: Int)
}
