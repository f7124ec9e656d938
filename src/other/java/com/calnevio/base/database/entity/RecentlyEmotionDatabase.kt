/*
 * Stores when each emotion key was last used, with companion helpers that read recent keys and
 * record a new use on a coroutine.
 */
package com.calnevio.base.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.calnevio.base.database.AppDatabase2
import com.calnevio.socket.client.clock.ServerClock
import com.calnevio.utils.async.coroutine.CoroutineRunner

@Entity(tableName = "recently_emotion")
data class RecentlyEmotionDatabase(
    @PrimaryKey
    val emotionKey: String,
    val useTimestamp: Long,
) {

    companion object {

        /**
         * max goes straight to the DAO, which decides how many rows return.
         */
        fun queryRecently(max:Int) = AppDatabase2.database().emotionDao().queryRecently(max)

        fun update(key:String) {
            CoroutineRunner.launch {
                // Use times come from the server clock, not the device clock.
                val timestamp = ServerClock.timer.now()
                // Insert only when no matching row was updated
                val count = AppDatabase2.database().emotionDao().countByKeyAndTime(key, timestamp)
                // A positive count means a row for this key already covers the use, so nothing is
                // inserted.
                if (count > 0 ) {
                    return@launch
                }
                AppDatabase2.database().emotionDao().insert(RecentlyEmotionDatabase(key,timestamp))
            }
        }

    }

}
