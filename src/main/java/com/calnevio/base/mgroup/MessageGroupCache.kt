/*
 * Stores named chat groups in the database and reports each change to the category listener of
 * ConversationMessageProcessor on the main thread. Each row keeps its members as a JSON array of
 * cid/chatType objects. toDatabase writes that array and loadGroups reads it back into protobuf
 * ChatGroup values, in the order getAllOrdered returns them. The suspend mutators write through
 * the message-group DAO and switch to Dispatchers.Main to fire onEvent. changeMember, changeName
 * and memberMove fire that event before writing, while addGroup, changeOrder and delete fire it
 * after.
 */
package com.calnevio.base.mgroup

import androidx.annotation.WorkerThread
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.MessageGroupDatabase
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.logger.LogUtil
import com.dorlarix.basic.utils.Qid
import com.dorlarix.im.PbChatGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * instance lets Java callers reach the singleton, and every member shares the one onEvent and
 * empty state.
 */
object MessageGroupCache {

    /** The object itself, for callers that write MessageGroupCache.instance. */
    @JvmField
    val instance: MessageGroupCache = this

    /**
     * Each callback is a separate kind of change, and each is forwarded to a differently named
     * listener method.
     */
    interface OnEvent {
        fun onAdd(chatGroup: PbChatGroup.ChatGroup)
        fun onMemberMove(qid: Qid, oldName: String, newName: String)
        fun onChangedName(oldName: String, newName: String)
        fun onGroupMemberChanged(name: String, isAdd: Boolean, qidList: List<Qid>)
        fun onOrderChanged(list: List<PbChatGroup.ChatGroup>)
        fun onRemove(name: String)
    }

    /**
     * Private and assigned only in init, so every event goes through the forwarding object built
     * there.
     */
    private var onEvent: OnEvent? = null
    /**
     * Starts true, is refreshed by each getGroups call and cleared by onAdd, so isEmpty reflects
     * the last load or add.
     */
    private var empty = true

    init {
        onEvent = object : OnEvent {
            override fun onAdd(chatGroup: PbChatGroup.ChatGroup) {
                LogUtil.logVerbose("==>MessageGroupCache onAdd addItem:${chatGroup.name} ${Thread.currentThread().name}")
                // Clearing the flag here lets isEmpty turn false after an add without reloading
                // from the database.
                empty = false
                // categoryChangedListener is nullable, so with no listener the event is only
                // logged and then dropped.
                ConversationMessageProcessor.getInstance().categoryChangedListener?.onCategoryItemsChanged(
                    chatGroup.name,
                    toQidList(chatGroup.ctdList)
                )
            }

            override fun onMemberMove(qid: Qid, oldName: String, newName: String) {
                LogUtil.logVerbose("==>MessageGroupCache onMemberMove $oldName $newName")
                ConversationMessageProcessor.getInstance().categoryChangedListener?.onItemMoved(qid, oldName, newName)
            }

            override fun onChangedName(oldName: String, newName: String) {
                LogUtil.logVerbose("==>MessageGroupCache onChangedName")
                ConversationMessageProcessor.getInstance().categoryChangedListener?.onCategoryRenamed(oldName, newName)
            }

            override fun onGroupMemberChanged(name: String, isAdd: Boolean, qidList: List<Qid>) {
                LogUtil.logVerbose("==>MessageGroupCache onGroupMemberChanged")
                // A membership change is forwarded to onCategoryAdded, and isAdd tells the
                // listener whether the qids joined or left.
                ConversationMessageProcessor.getInstance().categoryChangedListener?.onCategoryAdded(name, isAdd, qidList)
            }

            override fun onOrderChanged(list: List<PbChatGroup.ChatGroup>) {
                LogUtil.logVerbose("==>MessageGroupCache onOrderChanged ${list.map { it.name }}")
                ConversationMessageProcessor.getInstance().categoryChangedListener?.onCategoriesReordered(list.map { it.name })
            }

            override fun onRemove(name: String) {
                LogUtil.logVerbose("==>MessageGroupCache onRemove removeItem:$name ")
                ConversationMessageProcessor.getInstance().categoryChangedListener?.onCategoryRemoved(name)
            }
        }
    }

    /**
     * Members are serialized in ctd order, one object per detail with keys cid and chatType. The
     * orderIndex is stored exactly as it is passed in.
     */
    private fun toDatabase(group: PbChatGroup.ChatGroup, orderIndex: Int): MessageGroupDatabase {
        val p = JSONArray()
        group.ctdList.forEachIndexed { index, chatTypeDetail ->
            JSONObject().apply {
                put("cid", chatTypeDetail.cid)
                put("chatType", chatTypeDetail.typeValue)
            }.let { p.put(index,it) }
        }
        return MessageGroupDatabase(group.id, group.name, p.toString(), orderIndex)
    }

    private fun toQid(detail: PbChatGroup.ChatTypeDetail): Qid {
        // Only CT_Group details become createTypeThree; every other chat type maps through ofId
        // alone.
        return if (detail.type == PbChatGroup.ChatType.CT_Group) {
            Qid.createTypeThree(detail.cid)
        } else Qid.ofId(detail.cid)
    }

    private fun toQidList(list: List<PbChatGroup.ChatTypeDetail>): List<Qid> {
        return list.map { toQid(it) }
    }


    @WorkerThread
    private fun loadGroups(): List<PbChatGroup.ChatGroup> {
        // A null DAO yields no groups, which getGroups then records as empty.
        val list = Dao.getMessageGroupDao()?.getAllOrdered() ?: emptyList()
        return mutableListOf<PbChatGroup.ChatGroup>().apply {
            list.forEach { database ->
                val jsonArray = JSONArray(database.member)
                val ctd = mutableListOf<PbChatGroup.ChatTypeDetail>()
                for (i in 0 until jsonArray.length()) {
                    try {
                        val json = jsonArray.getJSONObject(i)
                        // An entry that is not an object, or that lacks cid or chatType, throws
                        // here and is skipped; the rest of the group still loads.
                        PbChatGroup.ChatTypeDetail.newBuilder()
                            .setCid(json.getLong("cid"))
                            .setTypeValue(json.getInt("chatType"))
                            .build()
                            .also { ctd.add(it) }
                    } catch (e: Exception) {
                        // entries that cannot be parsed are skipped
                    }

                }
                // orderIndex is not carried into the ChatGroup, so position in the returned list
                // is the only ordering kept.
                PbChatGroup.ChatGroup.newBuilder()
                    .setName(database.name)
                    .addAllCtd(ctd)
                    .setId(database.id)
                    .build().also { add(it) }
            }
        }
    }


    /**
     * The row is inserted before the event fires. With a null DAO nothing is stored, but the
     * listener is still told.
     */
    suspend fun addGroup(group: PbChatGroup.ChatGroup, orderIndex: Int) {
        LogUtil.logVerbose("==>MessageGroupCache --> add")
        val database = toDatabase(group, orderIndex)
        Dao.getMessageGroupDao()?.insertSuspend(database)
        withContext(Dispatchers.Main){
            onEvent?.onAdd(group)
        }
    }



    /**
     * ctdList is the group's full new membership and is what gets stored. noticeCtdList holds only
     * the qids reported to the listener.
     */
    suspend fun changeMember(
        ctdList: List<PbChatGroup.ChatTypeDetail>,
        noticeCtdList: List<PbChatGroup.ChatTypeDetail>,
        id: Long,
        name: String,
        isAdd: Boolean
    ) {
        val group = PbChatGroup.ChatGroup.newBuilder()
            .setName(name)
            .addAllCtd(ctdList)
            .setId(id)
            .build()
        val qids = toQidList(noticeCtdList)
        // The listener hears of the change before the row is written.
        withContext(Dispatchers.Main) {
            onEvent?.onGroupMemberChanged(name, isAdd, qids)
        }

        // The row is found by name, and its orderIndex is kept. If no row has that name, only the
        // event happens; the id is built into the group but never written.
        val local = Dao.getMessageGroupDao()?.getByName(name)
        if (local != null) {
            val database = toDatabase(group, local.orderIndex)
            local.name = database.name
            local.member = database.member
            Dao.getMessageGroupDao()?.updateSuspend(local)
        }

    }


    /**
     * Looks up the row by oldName and rewrites both its name and its members from ctdList.
     */
    suspend fun changeName(
        newName: String,
        oldName: String,
        ctdList: List<PbChatGroup.ChatTypeDetail>,
        id: Long
    ) {
        val group = PbChatGroup.ChatGroup.newBuilder()
            .setName(newName)
            .addAllCtd(ctdList)
            .setId(id)
            .build()
        withContext(Dispatchers.Main) {
            onEvent?.onChangedName(oldName, newName)
        }
        val local = Dao.getMessageGroupDao()?.getByName(oldName)
        if (local != null) {
            val database = toDatabase(group, local.orderIndex)
            local.name = database.name
            local.member = database.member
            Dao.getMessageGroupDao()?.updateSuspend(local)
        }
    }


    /**
     * List position becomes orderIndex, so [A, B, C] stores A=0, B=1, C=2. Names with no row are
     * skipped but still appear in the event.
     */
    suspend fun changeOrder(list: List<PbChatGroup.ChatGroup>) {
        list.forEachIndexed { index, chatGroup ->
            val local = Dao.getMessageGroupDao()?.getByName(chatGroup.name)
            if (local != null) {
                local.orderIndex = index
                Dao.getMessageGroupDao()?.updateSuspend(local)
            }
        }
        withContext(Dispatchers.Main) {
            onEvent?.onOrderChanged(list)
        }
    }

    /**
     * Only deletes rows; no event fires and the empty flag is left as it was.
     */
    suspend fun clear() {
        Dao.getMessageGroupDao()?.deleteAll()
    }

    suspend fun delete(name: String) {
        val local = Dao.getMessageGroupDao()?.getByName(name)
        // The remove event fires even when no row with that name existed.
        if (local != null) {
            Dao.getMessageGroupDao()?.deleteSuspend(local)
        }
        withContext(Dispatchers.Main) {
            onEvent?.onRemove(name)
        }

    }

    fun isEmpty() = empty


    /**
     * Blocking database read; it also refreshes empty on every call.
     */
    @WorkerThread
    fun getGroups(): List<PbChatGroup.ChatGroup> {
        val list = mutableListOf<PbChatGroup.ChatGroup>()
        val loadGroups = loadGroups()
        if (!loadGroups.isNullOrEmpty()) {
            list.addAll(loadGroups)
        }
        empty = list.isEmpty()
        return list
    }

    @WorkerThread
    fun getQids(): List<Qid> {
        // Flattens members in group order, so a qid found in two groups appears twice.
        return getGroups().toMutableList().let {
            val qids = mutableListOf<Qid>()
           it.forEach { group->
                group.ctdList.also { ctd->
                    qids.addAll( toQidList(ctd))
                }
            }
            qids
        }
    }

    /**
     * Pairs each group name with its qids, in load order.
     */
    @WorkerThread
    fun getGroupQids() = getGroups().map { group -> group.name to toQidList(group.ctdList) }


    suspend fun memberMove(detail: PbChatGroup.ChatTypeDetail, sourceId: Long, targetId: Long) {
        val qid = toQid(detail)
        val list = getGroups()
        // If either id is not among the loaded groups, the method returns with no event and no
        // write.
        val fromGroup = list.firstOrNull { it.id == sourceId } ?: return
        val toGroup = list.firstOrNull { it.id == targetId } ?: return

        withContext(Dispatchers.Main) {
            onEvent?.onMemberMove(qid, fromGroup.name, toGroup.name)
        }

        fromGroup.ctdList.also {
            // Matches on cid alone and removes only the first hit. If there is none, the source
            // row is not rewritten.
            val index = fromGroup.ctdList.indexOfFirst { it.cid == detail.cid }
            if (index >= 0 && index < fromGroup.ctdList.size) {
                val ctd = fromGroup.ctdList.toMutableList()
                ctd.removeAt(index)
                PbChatGroup.ChatGroup.newBuilder()
                    .addAllCtd(ctd)
                    .setId(sourceId)
                    .setName(fromGroup.name)
                    .build()
                    .also { new ->
                        Dao.getMessageGroupDao()
                            ?.updateSuspend(
                                MessageGroupCache.toDatabase(
                                    new,
                                    list.indexOf(fromGroup)
                                )
                            )
                    }
            }
        }

        toGroup.ctdList.also {
            val ctd = toGroup.ctdList.toMutableList()
            // The detail is appended at the end even if the target already holds that cid, and the
            // target is always rewritten.
            ctd.add(detail)
            PbChatGroup.ChatGroup.newBuilder()
                .addAllCtd(ctd)
                .setId(targetId)
                .setName(toGroup.name)
                .build()
                .also { new ->
                    Dao.getMessageGroupDao()
                        ?.updateSuspend(
                            MessageGroupCache.toDatabase(
                                new,
                                list.indexOf(toGroup)
                            )
                        )
                }
        }


    }


}
