/*
 * Room entity holding one ignore flag per uid. Its companion helper reads the row through the app
 * database's ignore-user DAO, then either updates that row or inserts a new one.
 */
package com.calnevio.base.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.calnevio.base.database.AppDatabaseHolder

@Entity(tableName = "ignore_user")
data class IgnoreUserDatabase(
    @PrimaryKey
    @ColumnInfo(name = "uid")
    val uid:      Long,
    @ColumnInfo(name = "ignore")
    var isIgnore: Boolean
) {
    companion object {
        // Updates the stored ignore flag for the user, inserting a new row if none exists
        fun update(uid: Long, ignore: Boolean){
            val temp = AppDatabaseHolder.getDatabase().ignoreUserDao().query(uid)
            if (temp != null){
                // The fetched row keeps its uid as the primary key, so the DAO update targets that
                // same row.
                temp.isIgnore = ignore
                AppDatabaseHolder.getDatabase().ignoreUserDao().update(temp)
            }else{
                val ig = IgnoreUserDatabase(uid, ignore)
                AppDatabaseHolder.getDatabase().ignoreUserDao().insert(ig)
            }
        }
    }
}
