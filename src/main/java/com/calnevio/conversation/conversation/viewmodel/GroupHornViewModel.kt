/*
 * Loads a group's shared messages from the local database and publishes them as MessagePayload
 * objects. queryAllGroupHorn reads the rows on an IO coroutine through the conversation-group DAO
 * and converts each with buildPayload. A missing DAO, no rows or an exception each post null, so
 * observers must handle null.
 */
package com.calnevio.conversation.conversation.viewmodel

import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.ConversationGroupTable
import com.calnevio.base.viewmodel.BaseViewModel
import com.dorlarix.basic.utils.postLiveDataValue

class GroupHornViewModel : BaseViewModel() {

    val groupHornLive: MutableLiveData<List<MessagePayload>?> by lazy { MutableLiveData<List<MessagePayload>?>() }

    /**
     * Runs inside the IO block, because the content conversion is marked for a worker thread; each
     * payload is created with 3 and the gid.
     */
    @WorkerThread
    private fun buildPayload(
        gid: Long,
        table: ConversationGroupTable
    ): MessagePayload =
        MessagePayload.create(
            3,
            gid,
            table.toMessageContentWorkerThread()
        )

    fun queryAllGroupHorn(gid: Long) {
        launchOnIoTryCatch({
            val dao = Dao.getConversationGroupDao()
            val data = dao?.getSharedMessages(gid)
            // A null DAO gives null data through the safe call, which lands here as well.
            if (data.isNullOrEmpty()) {
                groupHornLive.postLiveDataValue(null)
            } else {
                groupHornLive.postLiveDataValue(data.map {
                    buildPayload(gid, it)
                })
            }
        }, {
            groupHornLive.postLiveDataValue(null)
        })
    }

}
