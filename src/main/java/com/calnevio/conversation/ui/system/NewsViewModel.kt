/*
 * Backs a screen that lists the records of one news entry, identified by newsId. It reads the
 * entry's info from the local database and asks ContactQuerier when it is missing. It pages
 * records out of NewsRecordsDao and adds display data to them, and it also undoes reports and sets
 * muting. Set newsId before any query, because each record query derives its key from bizType and
 * newsId through Qid.calcChecksum. Results reach the UI only through the LiveData fields, and the
 * paging fields receive null on failure.
 */
package com.calnevio.conversation.ui.system

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.dao.NewsRecordsDao
import com.calnevio.base.database.entity.NewsInfoTable
import com.calnevio.base.database.entity.NewsRecordsTable
import com.calnevio.base.http.repository.ReportRepository
import com.calnevio.base.imp.MsgApi
import com.calnevio.base.message.MuteConfigGetter
import com.calnevio.base.proxy.ContactQuerier
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.SortUtils
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.conversation.bean.NewsRecordData
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.postLiveDataValue

class NewsViewModel: BaseViewModel() {


    private val reportRep by lazy { ReportRepository() }

    /**
     * A getter, so the DAO is fetched again on every access and may be null; a null DAO makes the
     * query yield null, and an empty list is posted.
     */
    private val recordsDao: NewsRecordsDao? get() = Dao.getNewsRecordsDao()

    val newsInfoLiveData by lazy { MutableLiveData<NewsInfoTable?>() }
    val refreshLiveData by lazy { MutableLiveData<List<NewsRecordData>?>() }
    val loadMoreLiveData by lazy { MutableLiveData<List<NewsRecordData>?>() }
    val revokeReportLiveData by lazy { MutableLiveData<Pair<Int, NewsRecordsTable>>() }
    val ldNewMuteReport by lazy { MutableLiveData<Boolean>() }

    val pageSize = 20

    val bizType: Int = 6

    var newsId: Long = 0

    /**
     * Produces one NewsRecordData per input row in input order, so the caller's sort is kept. Rows
     * of type 999999 whose taskMid is null are dropped. Other rows get an empty avatar and name.
     */
    private suspend fun buildRecords(recordsTable: List<NewsRecordsTable>): List<NewsRecordData> {
        if (recordsTable.isEmpty()) return emptyList()
        val recordList: MutableList<NewsRecordData> = mutableListOf()

        recordsTable.forEach { table ->
            if (table.type == 999999) {
                //完善通知的信息源
                val taskMid= table.taskMid?:return@forEach
                val mid = Mid.parse(taskMid)
                val avatar:String
                val showName:String
                // A type-1 id is looked up as a user by its chat id, and a type-3 id as a group
                // read from disk by tid. Any other type shows an empty avatar and name. Avatar
                // paths become URLs only when they are non-empty.
                if (mid.isIdType1) {
                    val userTable= UserCache.getUserSync(ConversationHelper.instance.getChatId(mid))
                    avatar = if (userTable?.avatar.isNullOrEmpty()) "" else FileApiUtil.instance.resolvePathUrl(userTable?.avatar!!)
                    showName=userTable?.showName.orEmpty()
                }else if (mid.isIdType3) {
                    val groupTable= GroupCache.instance.getFromDisk(mid.tid)
                    avatar = if (groupTable?.groupAvatar.isNullOrEmpty()) "" else FileApiUtil.instance.resolvePathUrl(groupTable.groupAvatar.orEmpty())
                    showName=groupTable?.groupName.orEmpty()
                }else{
                    avatar=""
                    showName=""
                }
                recordList.add(NewsRecordData(table, avatar, showName,mid))
            } else {
                recordList.add(NewsRecordData(table, "", ""))
            }
        }
        return recordList
    }


    fun queryNewsInfo(){
        launch {
            val newsInfoTable = Dao.getNewsInfoDao()?.findByNoticeIdSuspend(newsId)
            // On a local miss, null is posted after the server request is made.
            if (newsInfoTable == null) {//本地没有的去一次服务器
                CoroutineTaskHelper.instance.runIoThread {
                    ContactQuerier.instance.querySystemNewsInfo(listOf(newsId))
                }
                postLiveDataValue(newsInfoLiveData,null)
            } else {
                postLiveDataValue(newsInfoLiveData,newsInfoTable)
            }
        }
    }


    fun queryRecords(last: NewsRecordData) {
        launchOnIoTryCatch({
            // Pages backward from the hash of the oldest shown record, fetching at most pageSize
            // rows.
            val recordsTable = recordsDao?.getRecordsBeforeHash(Qid.calcChecksum(bizType, newsId), last.table.hash, pageSize)

            val recordsList = mutableListOf<NewsRecordData>()
            if (!recordsTable.isNullOrEmpty()) {
                SortUtils.instance.sortNewsRecords(recordsTable)
                recordsList.addAll(buildRecords(recordsTable))
            }
            postLiveDataValue(loadMoreLiveData,recordsList)
        }, {
            postLiveDataValue(loadMoreLiveData,null)
        })
    }

    fun refresh(){
        launchOnIoTryCatch({
            val recordsTable = recordsDao?.getRecordsByQid(Qid.calcChecksum(bizType, newsId),pageSize)

            val recordsList = mutableListOf<NewsRecordData>()
            if (!recordsTable.isNullOrEmpty()) {
                SortUtils.instance.sortNewsRecords(recordsTable)
                recordsList.addAll(buildRecords(recordsTable))
            }
            postLiveDataValue(refreshLiveData,recordsList)
        }, {
            postLiveDataValue(refreshLiveData,null)
        })
    }

    /**
     * 撤销通知
     */
    fun revokeReport(table: NewsRecordsTable, position: Int){

        launchOnIoTryCatch({
            // The !! turns a null response into an exception, which reaches handleException.
            val response = reportRep.obtainReportUndo(table.reportId)!!
            var isRevoke = false

            // On success, the local row's reportId becomes -1; on code 410 it becomes -2 and the
            // API error is shown too. In both cases the updated row and its position are posted so
            // the list item can be redrawn. If no local row has that reportId, error -19004 is
            // sent instead.
            if (response.success()) {
                recordsDao?.findByReportId(table.reportId)?.let {
                    it.reportId = -1
                    recordsDao?.updateSuspend(it)
                    postLiveDataValue(revokeReportLiveData,Pair(position, it))
                    isRevoke = true
                }
                if (!isRevoke) {
                    sendError(-19004)
                }
            } else if (response.code == 410) {
                recordsDao?.findByReportId(table.reportId)?.let {
                    it.reportId = -2
                    recordsDao?.updateSuspend(it)
                    postApiError(response)
                    postLiveDataValue(revokeReportLiveData,Pair(position, it))
                    isRevoke = true
                }
                if (!isRevoke) {
                    sendError(-19004)
                }
            } else {
                postApiError(response)
            }

        }, {
            handleException(it)
        })
    }

    /**
     * 设置系统消息免打扰
     * @param isOn 是否静音
     */
    fun setMuteNewsReport(isOn: Boolean) {
        launchOnIoTryCatch({
            val qid = Qid.fromEncoded(IdUtils.generateId(6L))
            val response = MsgApi.getInstance().setApnsQuietTarget(isOn, qid)
            // Only code 200 with non-null data counts as success. The local mute config is then
            // saved before ldNewMuteReport is posted. Otherwise the server code and message go to
            // errorLiveData.
            if (200L == response.code && response.data != null) {
                MuteConfigGetter.setGroupMuteConfig(6L, isOn)
                ldNewMuteReport.postValue(true)
            } else {
                postLiveDataValue(errorLiveData,ViewError(response.code.toInt(), response.msg))
            }
        }, {
            handleException(it)
        })
    }
}
