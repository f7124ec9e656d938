/*
 * Counts how long the app stays in the foreground by updating the log row created at this launch.
 * While the app is in front, a task runs every 5 seconds and adds 5000 ms. Going to the background
 * adds 2500 ms once on an executor and cancels the task. After more than 30 seconds away, the log
 * table is restarted first.
 */
package com.calnevio.data.hawkeye.sealup

import androidx.annotation.WorkerThread
import com.calnevio.data.hawkeye.HawkEye
import com.calnevio.data.hawkeye.db.LogDb
import com.calnevio.data.hawkeye.db.table.LogTable
import java.util.Timer
import java.util.TimerTask

/**
 * 前后台切换，更新活跃时长计时。
 */
internal class UpdateTimer private constructor() : Timer() {

  /**
   * Non-null exactly while the periodic task is scheduled, so it doubles as the running flag.
   */
  private var uploadTask: TimerTask? = null

  /**
   * Zero until the first background switch, so the first foreground event never counts as a new
   * launch.
   */
  private var lastActiveTime: Long = 0

  inner class UploadLifeTask : TimerTask() {
    override fun run() {
      updateActiveTime(isForeground = true)
    }
  }

  /**
   * 同步方法停止定时。
   */
  @Synchronized
  private fun cancelTask() {
    if (uploadTask != null) {
      uploadTask?.cancel()
    }
    uploadTask = null
  }

  private fun stopAfterBackground() {
    updateActiveTime(false)
    cancelTask()
  }

  @WorkerThread
  @Synchronized
  private fun updateActiveTime(isForeground: Boolean) {
    // The timer thread and the executor both reach here, so @Synchronized keeps their
    // read-modify-write of the row from overlapping.
    val currentTime = System.currentTimeMillis()
    // 需要更新的数据，本次启动的时间开始记录的数据。
    val dao = LogDb.getDatabase()?.logDao ?: return
    val logTable = dao.findByStartTime(HawkEye.startTimeMillis) ?: return
    if (currentTime <= logTable.endTime) {
      // 数据表当前记录的时间都晚于当前时间，直接返回不执行任何操作。
      return
    }

    logTable.endTime = currentTime
    // 更新活跃时长，当前后台切换时，比正常5秒启动时更新少了一半，这个精度应该足够，可以忽略不计。
    logTable.activeTime += if (isForeground) 5000L else 2500L
    LogDb.getDatabase()?.logDao?.update(logTable)
  }

  internal fun onForegroundChanged(isForeground: Boolean) {
    if (isForeground && uploadTask == null) {
      // Example: backgrounded at 10 000 ms and foregrounded at 45 000 ms gives 35 000 > 30 000, so
      // this is treated as a new launch.
      if (lastActiveTime > 0 && System.currentTimeMillis() - lastActiveTime > 30 * 1000) {
        // 超过30秒，理论上属于另外的启动了，创建一个新的，然后数据更新到新建的数据表中。
        Printer.log("==> 前台运行，当做一次新的启动。")
        HawkEye.executors.execute { restartLogTable() }
      } else {
        Printer.log("==> 前台运行，启动活跃计时。")
      }
      startTimer()
    } else if (!isForeground && uploadTask != null) {
      lastActiveTime = System.currentTimeMillis()
      Printer.log("==> 后台运行，更新活跃计时时间为当前时间并停止计时。")
      HawkEye.executors.execute { stopAfterBackground() }
    }
  }

  /**
   * 启动计时。
   */
  @Synchronized
  internal fun startTimer() {
    if (uploadTask != null) {
      return
    }

    val task = UploadLifeTask()
    uploadTask = task
    // The first run comes after 5 s and then every 5 s, matching the 5000 ms added per run.
    schedule(task, 5000, 5000)
  }

  companion object {

    @Volatile
    private var instance: UpdateTimer? = null

    private fun restartLogTable() {
      LogTable.restart()
    }

    /**
     * 创建单例对象，该对象用于刷新活跃时长。
     * 另外，这里需要进行线程同步，因为刷新活跃时长存在两条线程，第一是前后切换时进行计算，第二是在 App 保持前台的情况下，定时进行刷新。
     */
    internal fun obtainInstance(): UpdateTimer {
      if (instance == null) {
        synchronized(UpdateTimer::class) {
          if (instance == null) {
            instance = UpdateTimer()
          }
        }
      }
      return checkNotNull(instance)
    }
  }
}
