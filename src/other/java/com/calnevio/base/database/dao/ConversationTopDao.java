/*
 * Room DAO for list_top_table that reads every row or sets isTop on rows matching a qid; both
 * methods are marked for worker threads.
 */
package com.calnevio.base.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Query;

import com.calnevio.base.database.entity.ConversationTopTable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public interface ConversationTopDao extends BaseDao<ConversationTopTable> {
    @WorkerThread
    @Query("SELECT * FROM list_top_table")
    @NotNull
    List<ConversationTopTable> getAllTops();

    /**
     * If no row has the given qid, nothing changes and no error occurs.
     */
    @WorkerThread
    @Query("UPDATE list_top_table SET isTop = :isTop WHERE qid = :qid")
    void updateTop(long qid, boolean isTop);
}
