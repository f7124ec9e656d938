/*
 * Room entity recording an ignore flag for each uid, with a companion helper that writes the flag
 * through the shared Dao.ignoreUserDao.
 */
package com.calnevio.base.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.calnevio.base.database.Dao

@Entity(tableName = "ignore_table")
data class IgnoreUserTable(

    @PrimaryKey(autoGenerate = false)
    val uid: Long,

    @ColumnInfo(name = "ig")
    var isIgnore: Boolean
) {

    @Ignore
    constructor() : this(0L, false)

    companion object {
        // Updates the stored row if present, otherwise inserts a new one.
        fun update(uid: Long, ignore: Boolean) {
            // Every DAO access uses a safe call, so when ignoreUserDao is null the method reads,
            // updates and inserts nothing.
            val ignoreTable = Dao.ignoreUserDao?.findByUid(uid)
            if (ignoreTable != null) {
                ignoreTable.isIgnore = ignore
                val ignoreUserDao = Dao.ignoreUserDao
                if (ignoreUserDao != null) {
                    ignoreUserDao.update(ignoreTable)
                    return
                }
            }
            // Reached when no row exists for uid, or when the DAO turned null after the lookup
            // found one.
            Dao.ignoreUserDao?.insert2(IgnoreUserTable(uid, ignore))
        }
    }
}
