/*
 * Callback contract for record events: received records arrive as pairs of Qid and RecordPayload,
 * deletions arrive as Qid lists, and separate signals mark a record beginning and all records
 * being cleared.
 */
package com.calnevio.base.ifeatures;

import com.calnevio.base.bean.RecordPayload;
import com.dorlarix.basic.utils.Qid;

import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public interface SecretRecordChannel {
    /**
     * new record received callback
     */
    void onRecordsReceived(@NotNull final List<Pair<Qid, RecordPayload>> targetIds);
    /**
     * record deleted callback
     */
    void onRecordsDeleted(@NotNull final List<Qid> targetId);
    
    void onRecordBegin();
    void onRecordsCleared();
}
