/*
 * Persists a notice record through the shared Dao instance.
 */
package com.calnevio.base.database.kit

import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.NoticeTable

object ContactsDbConverter {

    suspend fun saveNotice(noticeDb: NoticeTable) {
        // No-op when noticeDao is null.
        Dao.instance.noticeDao?.updateSuspend(noticeDb)
    }

}
