/*
 * Defines the Room row for one logged activity span and the launch-time logic that reconciles
 * stored rows with a new launch. Both companion functions purge rows older than a day, read all
 * remaining rows, usually record a fresh row with eventId 5, and pass earlier rows to LogUploader.
 * startup compares HawkEye.startTimeMillis with the last stored row's endTime to start a new span,
 * extend the previous one, or drop a short one. restart resets startTimeMillis itself and does
 * nothing more when no rows remain.
 */
package com.calnevio.data.hawkeye.db.table

import androidx.annotation.WorkerThread
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.calnevio.data.hawkeye.HawkEye
import com.calnevio.data.hawkeye.db.LogDb
import com.calnevio.data.hawkeye.sealup.LogUploader
import com.calnevio.data.hawkeye.sealup.Printer

@Entity(
    tableName = "log_table"
)
/**
 * endTime and activeTime are mutable so that startup can extend a span in place and then write it
 * back with update.
 */
data class LogTable(
    /**
     * 唯一标识
     */
    @PrimaryKey(autoGenerate = true)
    val id: Long,

    /**
     * 日志事件的唯一标识
     */
    val uniqueId: Long,

    /**
     * 事件标识
     */
    val eventId: Long,

    /**
     * 一次启动/播放活跃活动的开始时间，时间戳，单位：ms
     */
    val startTime: Long,

    /**
     * 一次启动/播放活跃活动的结束时间，时间戳，单位：ms
     */
    var endTime: Long,

    /**
     * 一次启动/播放活跃活动的时长，单位：ms
     */
    var activeTime: Long,

    var uid: Long = 0L,
    var gender: Int = 0,
    var flag: Long = 0L,
    var dict: Map<String, String> = emptyMap()

) {
    companion object {
        /**
         * 程序重启的处理逻辑
         */
        @WorkerThread
        @Synchronized
        internal fun restart() {
            // restart overwrites the launch time here, whereas startup relies on the value already
            // held in HawkEye.startTimeMillis.
            HawkEye.startTimeMillis = System.currentTimeMillis()
            val db = LogDb
            // 删除一天以前的数据
            db.getDatabase()?.getLogDao()?.deleteExpired(System.currentTimeMillis() - 86400000L)
            // 查询上次的活跃日志数据列表
            val activeList: MutableList<LogTable> = db.getDatabase()?.getLogDao()?.getAllEvents() ?: mutableListOf()
            // An empty list means nothing survived the one-day purge, so no new row is written and
            // nothing is uploaded.
            if (activeList.isEmpty()) {
                // 上次无任何活跃的活动改动,不上报任何事件
                return
            }
            val startActive = LogTable(
                id = 0, uniqueId = db.nextUniqueId(), eventId = 5L,
                startTime = HawkEye.startTimeMillis, endTime = HawkEye.startTimeMillis, activeTime = 0L,
                uid = HawkEye.readSessionTimeout(),
                gender = HawkEye.readSdkVersion(),
                flag = HawkEye.readReportInterval()
            )
            // activeList was read before this insert, so the uploaded list never contains the new
            // row.
            db.getDatabase()?.getLogDao()?.insert(startActive)
            // 将之前的数据上报远端
            LogUploader.getInstance().upload(ArrayList<LogTable>().apply { addAll(activeList) })
        }

        /**
         * HawkEye.startTimeMillis must already hold this launch's time, and the merge branch may
         * replace it.
         */
        @WorkerThread
        internal fun startup() {
            val db = LogDb
            // 删除一天以前的数据
            db.getDatabase()?.getLogDao()?.deleteExpired(System.currentTimeMillis() - 86400000L)
            // 查询上次的活跃日志数据列表
            val activeList: MutableList<LogTable> = db.getDatabase()?.getLogDao()?.getAllEvents() ?: mutableListOf()
            if (activeList.isEmpty()) {
                // 未找到上次的活跃数据,上报启动事件即可
                val lastActive = LogTable(
                    id = 0, uniqueId = db.nextUniqueId(), eventId = 5L,
                    startTime = HawkEye.startTimeMillis, endTime = HawkEye.startTimeMillis, activeTime = 0L,
                    uid = HawkEye.readSessionTimeout(),
                    gender = HawkEye.readSdkVersion(),
                    flag = HawkEye.readReportInterval()
                )
                db.getDatabase()?.getLogDao()?.insert(lastActive)
                Printer.log("==> 本次启动未查找到上次的活跃日志数据，只上报启动事件。")
                // upload is still called even when there are no earlier rows to send.
                LogUploader.getInstance().upload(emptyList())
                return
            }
            // 获取最后一条活跃事件
            val lastActive = activeList.last()
            // For example, a launch at 100000 with a last endTime of 92000 gives an idle time of
            // 8000, which selects the middle branch.
            val idleTime = HawkEye.startTimeMillis - lastActive.endTime
            // A gap of 15 s or more closes the previous session, so every stored row is uploaded,
            // including the last one.
            if (idleTime >= 15000L) {
                // 不存在连续启动事件,一次启动事件
                val newActive = LogTable(
                    id = 0, uniqueId = db.nextUniqueId(), eventId = 5L,
                    startTime = HawkEye.startTimeMillis, endTime = HawkEye.startTimeMillis, activeTime = 0L,
                    uid = HawkEye.readSessionTimeout(),
                    gender = HawkEye.readSdkVersion(),
                    flag = HawkEye.readReportInterval()
                )
                db.getDatabase()?.getLogDao()?.insert(newActive)
                Printer.log("==> 本次启动时间和上次最后活跃时间>15000ms，上报上次的活跃数据。")
                LogUploader.getInstance().upload(activeList)
            } else if (idleTime <= 5000L) {
                // 启动间隔小于等于5秒,合并为一次启动:
                // 沿用上次的开始时间,更新lastActive的结束时间为当前系统时间戳
                HawkEye.startTimeMillis = lastActive.startTime
                // For example, a last span of 50000–97000 and a launch at 100000 gives an idle
                // time of 3000. startTimeMillis becomes 50000, and endTime takes the current
                // clock.
                lastActive.endTime = System.currentTimeMillis()
                db.getDatabase()?.getLogDao()?.update(lastActive)
                // 从列表中移除 lastActive
                activeList.remove(lastActive)
                // The extended span stays open, so it was removed from the list before the upload.
                Printer.log("==> 本次启动时间和上次最后活跃时间<5000ms，合并为一次启动，上报之前的活跃时间数量为：${activeList.size}。")
                LogUploader.getInstance().upload(ArrayList<LogTable>().apply { addAll(activeList) })
            } else if (idleTime > 5000L && idleTime < 15000L) {
                Printer.log("==> 本次启动时间和上次最后活跃时间>5000ms，<15000ms。")
                // For example, a span of 40000–47000 lasts 7000 ms, which is under 10 s, so its
                // row is deleted from both the database and the list.
                if (lastActive.endTime - lastActive.startTime < 10000L) {
                    // 上一次活跃时间不足10秒,不算一次有效启动，删除 lastActive
                    Printer.log("==> 上次活跃时间太短，不算一次有效启动，丢掉之前的数据。")
                    db.getDatabase()?.getLogDao()?.deleteByUniqueId(lastActive.uniqueId)
                    activeList.remove(lastActive)
                }
                // 新建一个启动事件
                val newActive = LogTable(
                    id = 0, uniqueId = db.nextUniqueId(), eventId = 5L,
                    startTime = HawkEye.startTimeMillis, endTime = HawkEye.startTimeMillis, activeTime = 0L,
                    uid = HawkEye.readSessionTimeout(),
                    gender = HawkEye.readSdkVersion(),
                    flag = HawkEye.readReportInterval()
                )
                db.getDatabase()?.getLogDao()?.insert(newActive)
                Printer.log("==> 上报之前的活跃时间数量为：${activeList.size}。")
                // The remaining rows are uploaded, and this includes the last span if it lasted at
                // least 10 s.
                LogUploader.getInstance().upload(ArrayList<LogTable>().apply { addAll(activeList) })
            }

        }
    }
}
