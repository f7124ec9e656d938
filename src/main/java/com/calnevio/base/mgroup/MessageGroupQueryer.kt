/*
 * Fetches the chat-group list from the server on an IO coroutine and mirrors it into the local
 * message-group table. load checks the response, optionally clears the table, then passes the list
 * to syncGroupsToDatabase. That method deletes stored rows whose ids are absent from the list and
 * inserts one row per group, with the group's ctd entries stored as a JSON array string. Failures
 * and null bodies are only logged.
 */
package com.calnevio.base.mgroup

import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.MessageGroupDatabase
import com.calnevio.base.http.repository.MessageGroupRepository
import com.calnevio.logger.LogUtil
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.dorlarix.im.PbChatGroup
import org.json.JSONArray
import org.json.JSONObject

object MessageGroupQueryer {

    private val repository = MessageGroupRepository()

    private suspend fun syncGroupsToDatabase(groups: List<PbChatGroup.ChatGroup>) {
        // An empty list returns before any deletion, so an auto-load with zero groups leaves
        // stored rows untouched, while a manual load has already cleared them.
        if (groups.isEmpty()) {
            return
        }
        val existing = Dao.getMessageGroupDao()?.getAllOrderedSuspend() ?: arrayListOf()
        val existingIds = existing.map { it.id }.toCollection(ArrayList())

        for (idx in groups.indices) {
            val group = groups[idx]
            // Orphans are removed once, before the first insert; existing was read beforehand, so
            // freshly inserted rows are never deleted.
            if (idx == 0) {
                existing.filter { stored -> groups.none { it.id == stored.id } }.forEach { orphan ->
                    Dao.getMessageGroupDao()?.deleteSuspend(orphan)
                }
            }

            val ctdArray = JSONArray()
            for (ctdIdx in group.ctdList.indices) {
                val ctd = group.ctdList[ctdIdx]
                val obj = JSONObject()
                obj.put("cid", ctd.cid)
                obj.put("chatType", ctd.typeValue)
                // Each entry becomes {"cid": ..., "chatType": ...} at its index in the list.
                ctdArray.put(ctdIdx, obj)
            }

            // Earlier groups in the server list get a higher order value
            val entity = MessageGroupDatabase(
                group.id,
                group.name,
                ctdArray.toString(),
                groups.size - idx
            )
            // With 3 groups, indices 0, 1 and 2 store order values 3, 2 and 1.
            Dao.getMessageGroupDao()?.insertSuspend(entity)
        }
    }

    fun load(isAutoLoad: Boolean = false) {
        CoroutineTaskHelper.instance.runIoThreadTryCatch({
            val resource = repository.obtainMessageGroupList()
            if (!resource.success()) {
                LogUtil.instance.logVerbose("==>MessageGroupQueryer ${resource.error} - ${resource.code}")
                return@runIoThreadTryCatch
            }

            // A null body gives null groups, which ends the load at the check below.
            val response = resource.body as PbChatGroup.ChatGroupQueryResponse?
            val groups = response?.cgList

            if (groups == null) {
                LogUtil.instance.logVerbose("==>MessageGroupQueryer empty body")
                return@runIoThreadTryCatch
            }

            // A manual load clears every stored group before inserting, so groups dropped on the
            // server disappear; an auto-load keeps existing rows and removes only those dropped on the server.
            if (!isAutoLoad) {
                Dao.getMessageGroupDao()?.deleteAll()
            }

            syncGroupsToDatabase(groups)

        }, { _, ex ->
            LogUtil.instance.logVerbose("==>MessageGroupQueryer exception: $ex")
        })
    }
}
