/*
 * Decides whether an incoming message counts as received from another user and, if it does,
 * records the latest message time per sender. The time is kept both in an in-memory map and in the
 * database table. saveNewestReceiveMsg is the entry point: it uses shouldRecord as a gate, then
 * raises but never lowers the stored time.
 */
package com.calnevio.base.message

import androidx.annotation.WorkerThread
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.NewestReceiveMsgTable
import com.calnevio.base.utils.ConversationHelper
import com.dorlarix.basic.utils.Mid
import java.util.concurrent.ConcurrentHashMap

object NewestReceiveMsgHelper {

    /**
     * Only type-1 ids qualify, and types 0 and 48 are excluded. Messages are also excluded when
     * both sides are self, the sender is 0 or self, the time is not positive, or the flag passes
     * hasEncryptFlag or isRidMassFlag.
     */
    fun shouldRecord(type: Int, mid: Mid, flag: Int): Boolean {
        if (mid.isIdType1) {
            if (type == 0 || type == 48) {
                return false
            } else {
                if (ConversationHelper.isBothSelf(mid.fid, mid.tid)
                    || mid.fid == 0L
                    || mid.fid == ConversationHelper.getSelfUid()
                    || mid.time <= 0L
                    || ConversationHelper.hasEncryptFlag(flag)
                    || ConversationHelper.isRidMassFlag(flag)
                ) {
                    return false
                }
                return true
            }
        } else {
            return false
        }
    }

    @WorkerThread
    fun saveNewestReceiveMsg(type: Int, mid: Mid, flag: Int) {
        if (!shouldRecord(type, mid, flag)) {
            return
        }
        // Keeps the maximum: with a cached time of 100, a message at 90 leaves 100, while one at
        // 120 stores 120.
        if ((getMap()[mid.fid] ?: 0L) < mid.time) getMap()[mid.fid] = mid.time
        // The database row follows the same rule, and if no row exists for the sender a new one is
        // inserted with this time.
        Dao.newestReceiveMsgDao?.getByUidBlocking(mid.fid)?.let {
            if (it.tm < mid.time) {
                it.tm = mid.time
                Dao.newestReceiveMsgDao?.update(it)
            }
        } ?: Dao.newestReceiveMsgDao?.insert2(NewestReceiveMsgTable(mid.fid, mid.time))
    }

    private val map = lazy { ConcurrentHashMap<Long, Long>() }

    fun getMap(): ConcurrentHashMap<Long, Long> {
        return map.value
    }
}
