/*
 * Backs the screens that manage a group circle: paged post search, loading report reasons and
 * filing reports, paging notice messages, editing circle info and tags, and checking the user's
 * role in a group. Each public action posts its outcome to its own LiveData for the UI to observe.
 * Most actions run inside launchOnIoTryCatchWithDefaults, whose first lambda is the work and whose
 * second receives any thrown error. Failed server results go to sendError, and caught exceptions
 * mostly go to postThrowable. The notice-message cursor lastMsgId is the only state shared between
 * calls, so a refresh call must come before any load-more call.
 */
package com.calnevio.conversation.circle.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.calnevio.base.bean.CircleMsgs
import com.calnevio.base.bean.CircleSearch
import com.calnevio.base.bean.serialize.CircleContent
import com.calnevio.base.cache.CircleCache
import com.calnevio.base.cache.GroupMemberCache
import com.calnevio.base.database.entity.GroupCircleInfoTable
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.http.repository.GroupRepository
import com.calnevio.base.paging.getDefaultConfig
import com.calnevio.base.proxy.UserQuerier
import com.calnevio.base.work.model.BaseFileViewModel
import com.calnevio.base.work.repository.GroupCircleInfoRepository
import com.calnevio.conversation.circle.adapter.CircleReportReasons
import com.calnevio.conversation.circle.repository.GroupCircleMainRepository
import com.calnevio.conversation.circle.repository.SearchCircleSource
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbGroupCircle.GroupCircleNoticeType
import com.dorlarix.im.PbGroupCircle.GroupCircleReportQuery
import com.dorlarix.im.PbGroupCircle.GroupCircleTag
import com.dorlarix.im.PbHttp.FileUsages
import com.dorlarix.im.PbTypes.GroupRoles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class GroupCircleManagerViewModel : BaseFileViewModel() {
    /**
     * Repositories are wrapped in lazy and read through the getters below, so none is built until
     * an action first uses it.
     */
    private val repLazy = lazy { GroupCircleInfoRepository() }
    private val groupRepLazy = lazy { GroupRepository() }
    private val repMainLazy = lazy { GroupCircleMainRepository() }
    private val rep: GroupCircleInfoRepository
        get() = repLazy.value
    private val groupRep: GroupRepository
        get() = groupRepLazy.value
    private val groupCircleMainRepo: GroupCircleMainRepository
        get() = repMainLazy.value

    /**
     * The first element is the cached circle info and the second is the tag matched to the
     * requested tid, or null. The whole value is null when loading threw.
     */
    private val circleInfoLiveDataLazy = lazy {
        MutableLiveData<Pair<GroupCircleInfoTable?, GroupCircleTag?>?>()
    }
    val circleInfoLiveData: MutableLiveData<Pair<GroupCircleInfoTable?, GroupCircleTag?>?>
        get() = circleInfoLiveDataLazy.value

    private val circleTagLiveDataLazy = lazy { MutableLiveData<GroupCircleTag>() }
    val circleTagLiveData: MutableLiveData<GroupCircleTag>
        get() = circleTagLiveDataLazy.value

    private val circleReportReasonsLiveDataLazy = lazy { MutableLiveData<List<CircleReportReasons>>() }
    val circleReportReasonsLiveData: MutableLiveData<List<CircleReportReasons>>
        get() = circleReportReasonsLiveDataLazy.value

    private val circleReportLiveDataLazy = lazy { MutableLiveData<Boolean>() }
    val circleReportLiveData: MutableLiveData<Boolean>
        get() = circleReportLiveDataLazy.value

    /**
     * The first element echoes isRefresh so the observer can choose between replacing and
     * appending. The list is null on failure, on an exception or when a page comes back empty.
     */
    private val circleMsgsLiveDataLazy = lazy { MutableLiveData<Pair<Boolean, List<CircleMsgs>?>>() }
    val circleMsgsLiveData: MutableLiveData<Pair<Boolean, List<CircleMsgs>?>>
        get() = circleMsgsLiveDataLazy.value

    private val circleInfoSettingLiveDataLazy = lazy { MutableLiveData<Boolean>() }
    val circleInfoSettingLiveData: MutableLiveData<Boolean>
        get() = circleInfoSettingLiveDataLazy.value

    /**
     * The message is echoed back with the role so the observer knows which item the answer belongs
     * to. The role is null whenever the lookup did not find one.
     */
    private val roleLiveDataLazy = lazy { MutableLiveData<Pair<CircleMsgs, GroupRoles?>>() }
    val roleLiveData: MutableLiveData<Pair<CircleMsgs, GroupRoles?>>
        get() = roleLiveDataLazy.value

    /**
     * Paging cursor for notice messages. It starts at Long.MAX_VALUE and is reset to it on
     * refresh. After each non-empty page it holds the smallest id received.
     */
    private var lastMsgId = Long.MAX_VALUE
    /**
     * Maps the UI filter to notice types. 1 gives ComCircleType and ReplyComType, 2 gives
     * ZanCircleType and ZanComType, and 3 gives SysType and CircleAuditType. Any other value, such
     * as 0, gives all six.
     */
    private fun noticeTypesOf(type: Int): List<GroupCircleNoticeType> {
        return when (type) {
            1 -> listOf(GroupCircleNoticeType.ComCircleType, GroupCircleNoticeType.ReplyComType)
            2 -> listOf(GroupCircleNoticeType.ZanCircleType, GroupCircleNoticeType.ZanComType)
            3 -> listOf(GroupCircleNoticeType.SysType, GroupCircleNoticeType.CircleAuditType)
            else -> listOf(
                GroupCircleNoticeType.ComCircleType, GroupCircleNoticeType.ReplyComType,
                GroupCircleNoticeType.ZanCircleType, GroupCircleNoticeType.ZanComType,
                GroupCircleNoticeType.SysType, GroupCircleNoticeType.CircleAuditType
            )
        }
    }

    private val circleTagListLiveDataLazy = lazy { MutableLiveData<List<GroupCircleTag>?>() }
    val circleTagListLiveData: MutableLiveData<List<GroupCircleTag>?>
        get() = circleTagListLiveDataLazy.value

    /**
     * Every call builds a new Pager, and its factory makes a new SearchCircleSource on each
     * invalidation. cachedIn keeps loaded pages for the life of viewModelScope, so the caller
     * should collect the returned flow once rather than calling this again.
     */
    fun searchCircle(gid: Long, keyword: String): Flow<PagingData<CircleSearch>> {
        return Pager(
            config = getDefaultConfig(), pagingSourceFactory = {
                SearchCircleSource(gid, this, keyword)
            }
        ).flow.cachedIn(viewModelScope)
    }

    /**
     * Page loader used by SearchCircleSource, which receives this view model. A failed response
     * yields an empty list, not null.
     */
    suspend fun searchCircleSource(gid: Long, page: Int, keyword: String): List<CircleSearch>? {
        return withContext(Dispatchers.IO) {
            val r = mutableListOf<CircleSearch>()
            val pageRes = rep.searchCircle(gid, page, keyword)
            if (pageRes.success()) {
                val body = pageRes.body!!
                r.addAll(body.dataList.map {
                    var circleContent = CircleContent()
                    tryLogOnly {
                        // Content starting with "{" is parsed as CircleContent JSON, and anything
                        // else becomes plain text. If parsing throws, tryLogOnly only logs it, and
                        // the default empty CircleContent is kept.
                        if (it.content.startsWith("{")) {
                            circleContent = GsonUtils.fromJson(it.content, CircleContent::class.java)
                        } else {
                            circleContent.text = it.content
                        }
                    }
                    CircleSearch(it, circleContent)
                })
            }
            r
        }
    }


    /**
     * byteArray must be a serialized GroupCircleReportQuery. A parse failure is routed to the
     * error lambda, which posts an empty list.
     */
    fun loadReportReasons(byteArray: ByteArray) {
        launchOnIoTryCatchWithDefaults({
            val query = GroupCircleReportQuery.parseFrom(byteArray)
            // A ccid greater than zero requests reason category 2, and otherwise category 1.
            val circle = query.ccid > 0
            val result = rep.queryReportReasons(if (circle) 2 else 1)
            if (result.success()) {
                val body = result.body!!
                val r =
                    body.dataList.map { CircleReportReasons(it.id.toInt(), it.reason) }
                // The last reason is pre-checked. An empty data list makes last() throw, which
                // also ends in the error lambda and an empty list.
                r.last().checked = true
                postLiveDataValue(circleReportReasonsLiveData, r)
            } else {
                sendError(result.code, result.error)
                postLiveDataValue(circleReportReasonsLiveData, emptyList())
            }
        }, {
            postThrowable(it)
            postLiveDataValue(circleReportReasonsLiveData, emptyList())
        })
    }

    /**
     * The raw query bytes are forwarded unchanged. Only success posts to circleReportLiveData,
     * while failures just report the error.
     */
    fun reportCircle(rid: Int, byteArray: ByteArray) {
        launchOnIoTryCatchWithDefaults({
            val result = rep.reportGroupCircle(rid, byteArray)
            if (result.success()) {
                postLiveDataValue(circleReportLiveData, true)
            } else {
                sendError(result.code, result.error)
            }
        }, {
            postThrowable(it)
        })
    }

    fun loadGroupCircleMsgs(isRefresh: Boolean, type: Int) {
        launchOnIoTryCatchWithDefaults({
            // Refresh discards the cursor so the query starts again from Long.MAX_VALUE.
            if (isRefresh) lastMsgId = Long.MAX_VALUE
            val result = rep.queryGroupCircleMsgs(lastMsgId, noticeTypesOf(type))
            if (!result.success()) {
                postLiveDataValue(circleMsgsLiveData, Pair(isRefresh, null))
                return@launchOnIoTryCatchWithDefaults
            }
            val body = result.body!!
            val list = body.dataList
            // An empty page posts null, which the observer can treat as no more data.
            if (list.isNullOrEmpty()) {
                postLiveDataValue(circleMsgsLiveData, Pair(isRefresh, null))
                return@launchOnIoTryCatchWithDefaults
            }
            // Example: a page with ids 90, 85 and 80 sets lastMsgId to 80 for the next load-more.
            lastMsgId = list.minOf { it.id }
            // All sender uids are looked up in one batch. A uid missing from the map leaves that
            // message's user null.
            val userMap = UserQuerier.getUsers(list.map { it.fid })
            val resultList = ArrayList<CircleMsgs>(list.size)
            list.forEach {
                var pcontent = CircleContent()
                // Only the lowest bit of amous marks anonymity. For example, amous 3 gives true
                // and amous 2 gives false.
                val anonymous = (it.amous and 1L) > 0L

                // These two fields survive only on the plain-text path. A successful JSON parse
                // replaces pcontent with a new object built from the JSON.
                pcontent.anonymous = anonymous
                pcontent.uid = it.cuid
                tryLogOnly {
                    if (it.pcontent.startsWith("{")) {
                        pcontent = GsonUtils.fromJson(
                            it.pcontent,
                            CircleContent::class.java
                        )
                    } else {
                        pcontent.text = it.pcontent
                    }
                }
                // Only notices with typeValue 5 read the sender's adminFlag from GroupMemberCache.
                // Other types, or members missing from the cache, use 0.
                val adminFlag = if (it.typeValue == 5) {
                    GroupMemberCache.getGroupMemberBundle(it.gid, it.fid)?.adminFlag ?: 0
                } else 0
                resultList.add(
                    CircleMsgs(
                        it.id,
                        it.cid,
                        it.ccid,
                        userMap[it.fid],
                        it.gid,
                        it.ctm,
                        it.typeValue,
                        it.content,
                        pcontent,
                        it.pid,
                        0,
                        adminFlag.toLong()
                    )
                )
            }
            postLiveDataValue(circleMsgsLiveData, Pair(isRefresh, resultList))
        }, {
            postLiveDataValue(circleMsgsLiveData, Pair(isRefresh, null))
        })
    }

    /**
     * avatar is a local file path that is uploaded first, and the returned value is stored as the
     * head. An empty avatar sends an empty head. An upload error is posted as a view error and
     * returns before the circle request is made.
     */
    fun setCircleInfo(gid: Long, name: String = "",
                      avatar: String = "", intro: String = "", seti: Int = 0,audit: Boolean? = null) {
        launchOnIoTryCatchWithDefaults({
            val head = if (avatar.isNotEmpty()) {
                val up = uploadFile(avatar, ".jpg", FileUsages.FU_Circle)
                if (up.second != null) {
                    postViewError(up.second!!)
                    return@launchOnIoTryCatchWithDefaults
                }
                up.first
            } else ""
            val result = rep.setGroupCircleInfo(gid, name, head, intro, seti,audit)
            if (result.successExt()) {
                // The local copy is updated with the same values only after the server accepts
                // them.
                DbConverter.notifyCircleInfo(gid, name, head, intro, seti,audit)
                postLiveDataValue(circleInfoSettingLiveData, true)
            } else {
                sendError(result.code, result.error)
            }
        }, {
            postThrowable(it)
        })
    }

    /** Sets the circle's permission level (its seti) through [setCircleInfo]. */
    fun updateCircleSetting(gid: Long, permission: Int) = setCircleInfo(gid, seti = permission)

    /**
     * On success the server-assigned tid and the given text are built into a GroupCircleTag and
     * posted.
     */
    fun createTag(gid: Long, tag: String) {
        launchOnIoTryCatchWithDefaults({
            val result = rep.createGroupCircleTag(gid, tag)
            if (result.success()) {
                val circleTag = GroupCircleTag.newBuilder()
                    .setId(result.body!!.tid).setTag(tag).build()
                postLiveDataValue(circleTagLiveData, circleTag)
            } else {
                sendError(result.code, result.error)
            }
        }, {
            postThrowable(it)
        })
    }

    /**
     * [tid] 获取群圈标签信息，0时不查询
     */
    fun loadCircleInfo(gid: Long, tid: Long = 0L) {
        launchOnIoTryCatchWithDefaults({
            // Circle info is read from CircleCache regardless of tid.
            val info = CircleCache.getCircleInfo(gid,true)
            var cur: GroupCircleTag? = null
            if (tid != 0L) {
                // The result of this call is not read. cur comes only from the tag list below.
                rep.queryCircleViewTag(gid, tid)
                // cur stays null if the list request fails or no tag in it has the requested id.
                val list = groupCircleMainRepo.queryGroupCircleTags(gid)
                if (list.success()) {
                    val dataList = list.body?.tagsList
                    cur = dataList?.find { t -> t.id == tid }
                }
            }
            postLiveDataValue(circleInfoLiveData, Pair(info, cur))

        }, {
            postLiveDataValue(circleInfoLiveData, null)
        })
    }

    /**
     * Posts the full tag list on success, and null on failure or exception.
     */
    fun queryTagList(gid: Long) {
        launchOnIoTryCatchWithDefaults({
            val list = groupCircleMainRepo.queryGroupCircleTags(gid)
            if (list.success()) {
                postLiveDataValue(
                    circleTagListLiveData, list.body!!.tagsList
                )
            } else {
                postLiveDataValue(circleTagListLiveData, null)
            }
        }, {
            postLiveDataValue(circleTagListLiveData, null)
        })
    }

    fun checkRole(msg: CircleMsgs) {
        launchOnIoTryCatchWithDefaults({
            val result = groupRep.obtainGroupMyRoles(listOf(msg.gid))
            // Roles are requested for this single group, and the entry whose gid matches is
            // picked. A missing entry still posts a null role and returns.
            if (result.success() && result.body!!.rolesList.size > 0) {
                val role = result.body?.rolesList?.find { it.gid == msg.gid }?.role
                postLiveDataValue(roleLiveData, Pair(msg, role))
                return@launchOnIoTryCatchWithDefaults
            }
            // This is also reached when the request succeeded but returned no roles, and sendError
            // then gets that result's code and error.
            postLiveDataValue(roleLiveData, Pair(msg, null))
            sendError(result.code, result.error)
        }, {
            postLiveDataValue(roleLiveData, Pair(msg, null))
            postThrowable(it)
        })
    }
}
