/*
 * Loads pages of a group note's comment history, picked by targetId and bytes, either forward or
 * from the end. load builds a commentId window from the first or last entry of records, queries
 * the repository and drops posts with a cid of zero or less. It then fills in user info from
 * UserCache and posts (refresh, fromEnd, list) to loadLiveData. Failures post a null list, and
 * server errors also go to errorLiveData. Records is never changed here, so the caller must keep
 * it filled and in display order.
 */
package com.calnevio.conversation.conversation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.serialize.NoteInfo
import com.calnevio.base.cache.UserCache
import com.calnevio.base.http.repository.MessageRepository
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.logger.LogUtil
import com.calnevio.utils.expand.emptyBytes
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbRepost
import kotlin.Triple

class NoteDetailViewModel : BaseViewModel() {

    companion object {
        private const val PAGE_SIZE = 15
    }

    /**
     * Reset to 0 on refresh and sent as the page index with each query.
     */
    private var page: Int = 0

    var targetId: Long = 0

    var content: MessageContent? = null

    var canForward: Boolean = false

    private val repository: MessageRepository by lazy { MessageRepository() }

    val records: MutableList<NoteInfo> by lazy { ArrayList<NoteInfo>() }

    val loadLiveData: MutableLiveData<Triple<Boolean, Boolean, List<NoteInfo>?>> by lazy { MutableLiveData() }

    private val ldCanForward by lazy { MutableLiveData<Boolean>() }

    var hasMore = true

    /**
     * 备注内容库id
     */
    var bytes: ByteArray = emptyBytes()

    /**
     * Example: with records running from commentId 120 to 180, load(false, true) asks for sid 0
     * and eid 120, and load(false, false) asks for sid 180 and eid Int.MAX_VALUE. A refresh or an
     * empty records list opens the window fully.
     */
    fun load(refresh: Boolean, fromEnd: Boolean) {
        if (refresh) {
            page = 0
        }
        launchOnIoTryCatch({
            val eid: Int
            val sid: Int
            if (fromEnd) {
                sid = 0
                eid = if (refresh || records.isEmpty()) Int.MAX_VALUE else records.first().commentId
            } else {
                sid = if (refresh || records.isEmpty()) 0 else records.last().commentId
                eid = Int.MAX_VALUE
            }
            val response = repository.queryGroupNoteHistories(targetId, bytes, sid, eid, page, PAGE_SIZE, fromEnd)
            if (!response.success()) {
                errorLiveData.postValue(ViewError(response.code, response.error))
                loadLiveData.postLiveDataValue(Triple(refresh, fromEnd, null))
                // The null list tells the observer which load failed, so it can stop its refresh
                // or load-more indicator.
                return@launchOnIoTryCatch
            }
            val posts = (checkNotNull(response.body) as PbRepost.HCListQueryResponse).postsList
            val list = if (fromEnd) {
                // Only fromEnd results are reversed. Forward results keep the order the server
                // sent.
                posts.filter { it.cid > 0 }.map { NoteInfo.fromProtocol(it) }.reversed()
            } else {
                posts.filter { it.cid > 0 }.map { NoteInfo.fromProtocol(it) }
            }
            // Counts raw posts before the cid filter, so a full page of 15 still reports more even
            // if some posts were dropped.
            hasMore = posts.size >= PAGE_SIZE
            //补充用户信息
            val cached = UserCache.gets(list.map(NoteInfo::uid))
            list.forEach { it.userTable = cached[it.uid] }
            loadLiveData.postLiveDataValue(Triple(refresh, fromEnd, list))
        }, {
            LogUtil.e(it)
            loadLiveData.postLiveDataValue(Triple(refresh, fromEnd, null))
        })
    }
}
