/*
 * Lists the search history and removes every entry whose his_name equals a given text exactly; a
 * name with no entry deletes nothing.
 */
package com.calnevio.base.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.MomSearchHisTable

@Dao
interface MomHisDao : BaseDao<MomSearchHisTable> {

    /** All search history, newest first. */
    @Query("SELECT * FROM mom_search_his_table_name ORDER BY ctm DESC")
    suspend fun queryAll(): List<MomSearchHisTable>

    @Query("DELETE FROM mom_search_his_table_name WHERE his_name = :name")
    suspend fun deleteByName(name: String)
}
