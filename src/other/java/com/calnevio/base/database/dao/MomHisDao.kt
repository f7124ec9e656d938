/*
 * Lists, searches and deletes the search history held in mom_search_his_table_name, all as suspend
 * calls.
 */
package com.calnevio.base.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.MomSearchHisTable

@Dao
interface MomHisDao : BaseDao<MomSearchHisTable> {
    companion object {
        private const val tableName = "mom_search_his_table_name"
    }

    /**
     * There is no ORDER BY, so the row order is whatever SQLite yields.
     */
    @Query("SELECT * FROM $tableName")
    suspend fun getAllSearchHistory(): List<MomSearchHisTable>

    @Query("DELETE FROM $tableName")
    suspend fun deleteAllSearchHistory()

    /**
     * Substring match: an empty hisName gives the pattern %% and returns every entry with a
     * non-null his_name.
     */
    @Query("SELECT * FROM $tableName WHERE his_name LIKE '%' || :hisName || '%'")
    suspend fun searchSearchHistory(hisName: String): List<MomSearchHisTable>

    @Query("DELETE FROM $tableName WHERE his_name = :hisName")
    suspend fun deleteSearchHistory(hisName: String)

}
