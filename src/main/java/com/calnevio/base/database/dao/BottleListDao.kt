package com.calnevio.base.database.dao

import androidx.room.Dao
import androidx.room.Query

import com.calnevio.base.database.entity.BottleListTable

@Dao
interface BottleListDao : BaseDao<BottleListTable> {

    /**
     * Null when no row has this bid, so a missing bottle can be told apart from a stored time.
     */
    @Query("SELECT createdAt FROM $TABLE_NAME WHERE bid = :bid")
    suspend fun getCreatedAt(bid: Long): Long?

    // Query to find a bottle by its bid
    @Query("SELECT * FROM $TABLE_NAME WHERE bid = :bid")
    suspend fun findByBid(bid: Long): BottleListTable?

    // Query to get all bottles
    @Query("SELECT * FROM $TABLE_NAME")
    suspend fun getAllBottles(): List<BottleListTable>

    // Query to delete a bottle by its bid
    @Query("DELETE FROM $TABLE_NAME WHERE bid = :bid ")
    suspend fun deleteByBid(bid: Long)

    // Query to clear all records from the table
    @Query("DELETE FROM $TABLE_NAME")
    suspend fun clearBottles()


    companion object{
        private const val TABLE_NAME = "bottle_histories"
    }
}
