/*
 * Loads collected messages page by page and adds sender user info to each entry, plus group info
 * for group-sourced entries. It publishes a Triple of scaled total size, scaled used size and the
 * built beans. A first-page call stores the type filter and resets the cursor. Later calls reuse
 * that filter and continue from the last received mid.
 */
package com.calnevio.user.activity.collection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.serialize.CollectionMsgBean
import com.calnevio.base.database.entity.UserDatabase
import com.calnevio.base.repository.UserInfoRepository
import com.calnevio.base.http.api.ApiService
import com.calnevio.base.utils.RandomNameUtils
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.base.viewmodel.ErrorEvent
import com.dorlarix.im.PbCollect
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbTypes

class CollectionViewModel : BaseViewModel() {


    private val repository:CollectionRepository by lazy {
        CollectionRepository()
    }

    private val apiService: ApiService by lazy {
        ApiService()
    }


    private val collectionResult = MutableLiveData<Triple<Long,Long,List<CollectionMsgBean>>>()
    val collectionLiveData: LiveData<Triple<Long,Long,List<CollectionMsgBean>>> = collectionResult


    var isFirstPage = true
        private set

    private var lastMid = 0L


    private var msgType = PbTypes.MsgTypes.MT_None

    /**
     * Divisor of 1,048,576 for totalSize and used; integer division truncates, so 1,572,864
     * becomes 1.
     */
    private var unitSize = 1024 * 1024


    fun obtainCollectionList(
        firstPage: Boolean = true,
        msgTypes: PbTypes.MsgTypes = PbTypes.MsgTypes.MT_None
    ) {
        isFirstPage = firstPage
        // The msgTypes argument is ignored unless firstPage is true; later pages keep the earlier
        // filter.
        if (firstPage) {
            msgType = msgTypes
            lastMid = 0L
        }
        launch({
            val response = repository.getCollectionList(lastMid, msgType)
            if (response.code != 200) {
                errorLiveData.value = ErrorEvent(response.code, response.error)
                return@launch
            }
            val list =
                (response.body as PbCollect.CollectListQueryResponse?)?.dataList
            // A null body or null list is reported as -10001 and nothing is published.
            if (list == null) {
                errorLiveData.value = ErrorEvent(-10001)
                return@launch
            }
            val userMap = HashMap<Long, UserDatabase>()
            val groupMap = HashMap<Long, PbGroup.GroupInfo>()


            val uids = list.map { it.suid }
            //批量获取用户信息
            userMap.putAll(UserInfoRepository.getUserInfoMap(uids,true))

            //获取群组信息
            list.filter { it.stype == PbCollect.MsgSrcTypes.MST_Group }.forEach {
                // One request per group entry, run in sequence; a failed or empty reply leaves
                // that entry without group info.
                val response = apiService.getGroupInfo(it.sgid)
                if (response.success()) {
                    val body = response.body as PbGroup.GroupInfoQueryResponse?
                    if (body?.group != null) {
                        groupMap[it.sgid] = body.group
                    }
                }
            }
            val result:MutableList<CollectionMsgBean> = mutableListOf()
            list.forEach {
                val userDatabase = userMap[it.suid]
                // Users absent from userMap give a null user and a switch value of 0.
                val groupInfo = if(it.stype == PbCollect.MsgSrcTypes.MST_Group) groupMap[it.sgid] else null
                val isShow = RandomNameUtils.isSwitchOn(userDatabase?.switches?:0L)
                result.add(CollectionMsgBean(userDatabase,it,groupInfo,isShow))
            }


            // The cast is safe to repeat because the list check above proved the body non-null.
            val total = (response.body as PbCollect.CollectListQueryResponse).totalSize / unitSize
            val used = (response.body as PbCollect.CollectListQueryResponse).used / unitSize

            collectionResult.value = Triple(total,used,result)
            // An empty page keeps the old cursor, so the next call repeats the same request.
            if (list.isNotEmpty()) {
                lastMid = list.last().mid
            }
        },{
            // Any exception above, including a failed cast, is reported as -10000.
            errorLiveData.value = ErrorEvent(-10000, it.message)
        })
    }
}
