package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query

import com.calnevio.base.database.entity.AnnouncementTable

@Dao
interface AnnouncementDao : BaseDao<AnnouncementTable> {

    // Query to get all announcements
    @Query("SELECT * FROM $TABLE_NAME ORDER BY hash DESC")
    suspend fun getAllAnnouncements(): List<AnnouncementTable>

    /**
     * Latest means highest hash. Room rejects queries on the main thread by default, so this
     * variant must run on a worker thread.
     */
    @WorkerThread
    @Query("SELECT * FROM $TABLE_NAME ORDER BY hash DESC LIMIT 1")
    fun getLatestBlocking(): AnnouncementTable?


    // Query to get the latest announcement
    @Query("SELECT * FROM $TABLE_NAME ORDER BY hash DESC LIMIT 1")
    suspend fun getLatestAnnouncement(): AnnouncementTable?

    // Query to clear all records from the table
    @Query("DELETE FROM $TABLE_NAME")
    suspend fun clearTable()

    @WorkerThread
    @Query("DELETE FROM $TABLE_NAME")
    fun clearTableBlocking()

    /** The same deletes under the names other callers use. */
    suspend fun deleteAllSuspend() = clearTable()

    @WorkerThread
    fun deleteAll() = clearTableBlocking()

    companion object{
        // Must stay equal to the entity's table name; Room checks these query strings against the
        // schema at compile time.
        private const val TABLE_NAME = "announcement_table"
    }
}
