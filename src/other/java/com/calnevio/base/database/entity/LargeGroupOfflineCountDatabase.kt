/*
 * Keeps, per gid, the time of the last offline count in the database, through a blocking path and
 * a suspending path that share the same logic. Each call returns without writing when the config
 * reports updates paused, unless force is true. It then looks up the row by gid and either inserts
 * a new row or updates the existing one. The value stored is lastCountTime plus one in both cases.
 */
package com.calnevio.base.database.entity

import com.calnevio.base.database.AppDatabase
import com.calnevio.base.config.ConfigHolder
import com.calnevio.logger.AppLogger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class LargeGroupOfflineCountDatabase(
        var gid: Long = 0,
        var lastCountTime: Long = 0
) {
        companion object{


                /**
                 * Blocking form for callers already off the main thread: it logs the time
                 * formatted as yyyy_MM_dd HH:mm:ss in the device locale, then uses the Sync DAO
                 * methods. The lock on the companion keeps two blocking calls from both finding no
                 * row and both inserting.
                 */
                @Synchronized
                fun ioUpdateLastTime(gid: Long, lastCountTime: Long, force:Boolean = false){
                        if (!force && ConfigHolder.Companion.get().isUpdatePaused()) {
                                return
                        }
                        AppLogger.d("==> updateLastTime:${SimpleDateFormat("yyyy_MM_dd HH:mm:ss", Locale.getDefault())
                                .format(Date(lastCountTime))}, gid:${gid}")

                        val largeGroupOfflineCountDao = AppDatabase.DatabaseHolder.largeGroupOfflineCountDao()
                        val largeGroupOfflineCountDatabase = largeGroupOfflineCountDao.findByGidSync(gid)
                        // 不管有没有记录都更新，时间加1
                        if (largeGroupOfflineCountDatabase == null) {
                                // Example: with lastCountTime 1000 and no stored row, the row
                                // (gid, 1001) is inserted; with an existing row, its time becomes
                                // 1001.
                                val insertCount = LargeGroupOfflineCountDatabase(gid, lastCountTime + 1)
                                AppDatabase.DatabaseHolder.largeGroupOfflineCountDao().insertSync(insertCount)
                        } else {
                                AppDatabase.DatabaseHolder.largeGroupOfflineCountDao().updateLastCountTimeSync(gid, lastCountTime + 1)
                        }
                }

                /**
                 * Suspending form of the same steps, calling the DAO's suspend find, insert and
                 * update; unlike the blocking form, it logs nothing.
                 */
                @Synchronized
                suspend fun updateLastTime(gid: Long, lastCountTime: Long, force:Boolean = false){
                        if (!force && ConfigHolder.Companion.get().isUpdatePaused()) {
                                return
                        }
                        val largeGroupOfflineCountDao = AppDatabase.DatabaseHolder.largeGroupOfflineCountDao()
                        val largeGroupOfflineCountDatabase = largeGroupOfflineCountDao.findByGid(gid)
                        // 不管有没有记录都更新，时间加1
                        if (largeGroupOfflineCountDatabase == null) {
                                val insertCount = LargeGroupOfflineCountDatabase(gid, lastCountTime + 1)
                                AppDatabase.DatabaseHolder.largeGroupOfflineCountDao().insert(insertCount)
                        } else {
                                AppDatabase.DatabaseHolder.largeGroupOfflineCountDao().updateLastCountTime(gid, lastCountTime + 1)
                        }
                }
        }


}
