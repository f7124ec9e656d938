/*
 * Keeps in-app reminders for messages. addRemind stores a RemindScheduleTable row and, once its id
 * is known, registers a RemindSchedule with a lazily created scheduler and with the in-memory
 * tasks list. When the scheduler reports expiry, onExpire hands remindType-1 reminders to
 * schedulesExpired. That method moves each one into the news records, updates the matching
 * conversation, notifies observers and, unless muted, the user. reloadAllRemindFromCache rebuilds
 * this state from the database after resetScheduler: it schedules pending rows and records already
 * expired ones without a notification. The scheduler reference and the tasks list are shared
 * across threads, guarded by this object's monitor and a synchronized list.
 */
package com.calnevio.base.message.remind

import androidx.annotation.WorkerThread
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.ConversationListTable
import com.calnevio.base.database.entity.NewsRecordsTable
import com.calnevio.base.database.entity.RemindScheduleTable
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.message.MuteConfigGetter
import com.calnevio.base.notification.INotification
import com.calnevio.base.proxy.ContactQuerier
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.FriendsHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.logger.LogUtil
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.basic.R
import com.calnevio.base.schedule.ISchedule
import com.calnevio.base.schedule.IScheduler
import com.calnevio.base.schedule.OnScheduleExpireListener
import com.calnevio.base.schedule.Scheduler
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Qid
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object RemindScheduler : OnScheduleExpireListener {

    /**
     * Volatile so a thread reading it outside the lock in the scheduler getter sees a fully
     * published instance, and sees null after resetScheduler.
     */
    @Volatile
    private var schedulerInstance: IScheduler? = null

    /**
     * Creates the scheduler at most once per reset, with double-checked locking. This listener is
     * registered only on the instance it creates. A fresh Scheduler is built each time, because
     * reset() stops the old one's Timer for good.
     */
    private val scheduler: IScheduler
        get() {
            var current = schedulerInstance
            if (current == null) {
                synchronized(this) {
                    current = schedulerInstance
                    if (current == null) {
                        val created = Scheduler.create()
                        created.setOnTaskExpireListener(this)
                        schedulerInstance = created
                        current = created
                    }
                }
            }
            return current!!
        }

    /**
     * Mirrors the reminders registered with the scheduler, and canAddMore counts it. Each add to
     * the scheduler is paired with an add here. Entries are removed in onExpire, removeRemind and
     * resetScheduler.
     */
    private val tasks: MutableList<RemindSchedule> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Collections.synchronizedList(mutableListOf<RemindSchedule>())
    }

    // 最多支持10个
    fun canAddMore(): Boolean = tasks.size < 10

    /**
     * Other remindType values are ignored here. The mute flag is read on the calling thread before
     * the database work moves to an IO coroutine. The task leaves the in-memory list so it stops
     * counting toward the limit.
     */
    override fun onExpire(task: ISchedule) {
        if (task is RemindSchedule && task.remindType == 1) {
            tasks.remove(task)
            val notification = !MuteConfigGetter.isMutedById(Qid.createTypeSix().checksum)
            CoroutineTaskHelper.runIoThread {
                schedulesExpired(task, notification = notification)
            }
            LogUtil.logInfo("==> Remind task expired. task:$task")
        }
    }

    /**
     * Handles each schedule in turn: it deletes its remind row and inserts a news record built
     * from it. It then updates the conversation for the record's qid with preview, timestamp and
     * an incremented count (e.g. 3 becomes 4), or creates one with count 1. Observer and optional
     * system notification run on the main dispatcher once per schedule.
     */
    @WorkerThread
    private suspend fun schedulesExpired(vararg schedules: RemindSchedule, notification: Boolean) {
        for (task in schedules) {
            Dao.getRemindScheduleDao()
                ?.deleteById(task.uniqueId)

            val record = NewsRecordsTable.of(task)
            Dao.getNewsRecordsDao()?.insert(record)
            // Query the system contact when its news info is missing
            if (Dao.getNewsInfoDao()?.findByNoticeIdSuspend(2L) == null) {
                ContactQuerier.querySystemNewsInfo(listOf(2L))
            }

            val conversation = Dao.getConversationListDao()?.getConversationBlocking(record.qid)
            if (conversation != null) {
                conversation.lastTimestamp = record.createTime
                conversation.lastMsgDisplay = record.title
                conversation.decryptResult = true
                conversation.count = conversation.count + 1
                Dao.getConversationListDao()
                    ?.update(conversation)
            } else {
                val conversationList = ConversationListTable(
                    record.id,
                    record.qid,
                    record.idt,
                    lastMsgDisplay = record.title,
                    lastTimestamp = record.createTime,
                    decryptResult = true,
                    count = 1
                )
                Dao.getConversationListDao()
                    ?.insert(conversationList)
            }

            LogUtil.logError("==> Notify remind expired.")
            withContext(Dispatchers.Main) {
                FriendsHelper.notifyRecordObservers(Qid(6, 2L), true)

                if (notification) {
                    INotification.showRouteNotificationSafely(
                        "/app/MainActivity",
                        UiUtil.getString(R.string.bat_remind)
                    )
                }
            }
        }
    }

    /**
     * Builds the row on the calling thread, then inserts it in the background. A schedule is
     * created only when a positive row id comes back, so a missing DAO, where the id falls back to
     * 0, leaves nothing scheduled.
     */
    fun addRemind(
        record: MessageContent,
        expire: Long,
        remindType: Int,
        extraContent: String = ""
    ) {
        var qid = ConversationHelper.getMessageQid(record.mid)
        // Type-2 qids are stored with id 200 whatever their own id, e.g. Qid(2, 57) becomes Qid(2,
        // 200); other types keep their id.
        if (qid.type == 2) {
            qid = Qid(qid.type, 200L)
        }
        val textDisplay = ConversationHelper.getColoredMessageDisplay(
            record.key,
            record.type,
            false,
            false,
            0,
            record.textMsgContent,
            false
        )

        // dbId starts at 0 and is set from lastInsertId after the insert; the creation time is
        // taken now, not when the insert runs.
        val table = RemindScheduleTable(
            0L,
            record.key,
            qid.type.toInt(),
            qid.id,
            remindType,
            record.type,
            record.mid,
            System.currentTimeMillis(),
            expire,
            textDisplay.toString(),
            extraContent
        )
        SimpleAsyncTask.run({
            Dao.getRemindScheduleDao()?.insert(table)
            Dao.getRemindScheduleDao()?.lastInsertId() ?: 0L
        }, { id ->
            if (id > 0) {
                table.dbId = id
                val task = RemindSchedule(
                    type = qid.type,
                    id = qid.id,
                    mid = Mid.parse(record.mid),
                    remindType = remindType,
                    expireTime = expire,
                    record = table
                )
                // A reminder whose startTime is not positive is neither scheduled nor tracked. Its
                // row stays stored, and the next reload treats it as expired.
                if (task.startTime > 0) {
                    scheduler.add(task)
                    tasks.add(task)
                }
            }
        })
    }

    /**
     * The in-memory schedule is dropped only when the scheduler knows the id and its record is not
     * expired. The database row is deleted on the unbounded executor in every case, so an id the
     * scheduler does not know still clears a stored row.
     */
    fun removeRemind(id: Long) {
        val task = scheduler.findByUniqueId(id) as? RemindSchedule
        val record = task?.record
        if (task != null && record != null && !record.isExpired()) {
            scheduler.remove(task)
            tasks.remove(task)
        }
        AsyncTaskExecutors.unboundedExecutor.execute {
            Dao.getRemindScheduleDao()
                ?.deleteById(id)
        }
    }

    /**
     * Blocks on the Future with get(), hence the worker-thread requirement. Any exception is
     * logged and swallowed after resetScheduler has already cleared the old schedules.
     */
    @WorkerThread
    fun reloadAllRemindFromCache() {
        try {
            LogUtils.d("提醒缓存取")
            resetScheduler()
            // This local list shadows the tasks field, which is why the loop below writes through
            // this.tasks.
            val tasks = AsyncTaskExecutors.unboundedExecutor.submit(ReloadRemindTask()).get()
            // With no stored rows the method returns leaving no scheduler and an empty task list.
            if (tasks.isEmpty()) {
                return
            }
            val unExpireTasks = ArrayList<RemindSchedule>()
            val expiredSchedule = ArrayList<RemindSchedule>()
            for (task in tasks) {
                if (task.startTime > 0) {
                    unExpireTasks.add(task)
                } else {
                    expiredSchedule.add(task)
                }
            }
            for (task in unExpireTasks) {
                scheduler.add(task)
                this.tasks.add(task)
            }
            // Expired rows skip the system notification but still become news records and update
            // conversations.
            CoroutineTaskHelper.runIoThread {
                schedulesExpired(*expiredSchedule.toTypedArray(), notification = false)
            }
        } catch (e: Exception) {
            LogUtil.logException(e)
        }
    }

    private class ReloadRemindTask : Callable<List<RemindSchedule>> {
        override fun call(): List<RemindSchedule> {
            val tasks = mutableListOf<RemindSchedule>()
            // A null DAO or null result yields an empty list rather than an error.
            Dao.getRemindScheduleDao()
                ?.all
                ?.let { table ->
                    for (t in table) {
                        val task = RemindSchedule(
                            type = t.type,
                            id = t.id,
                            mid = Mid.parse(t.mid),
                            remindType = t.remindType,
                            expireTime = t.expireTime,
                            record = t
                        )
                        tasks.add(task)
                    }
                }
            return tasks
        }
    }

    /**
     * Resets and drops the current scheduler under the lock, so the next access to scheduler
     * builds a new one with this listener attached. tasks is cleared even when no scheduler
     * existed.
     */
    fun resetScheduler() {
        if (schedulerInstance != null) {
            synchronized(this) {
                if (schedulerInstance != null) {
                    schedulerInstance?.reset()
                    schedulerInstance = null
                }
            }
        }
        tasks.clear()
    }

}
