/*
 * Backs the group-notification screen: it loads pending notifications from the local group-helper
 * table into dataList, bulk-rejects or clears them, and toggles a quiet-session setting. Each
 * public method runs on an IO coroutine through launchOnIoTryCatchWithDefaults and reports its
 * result only through LiveData. Here, dataList is copied, cleared or refilled only while holding
 * its monitor. rejectAll works from dataList, so queryAllNotifications must fill it first, and the
 * indices rejectAll posts point into the copy it took.
 */
package com.calnevio.conversation.conversation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.serialize.GMInviteApplyMeta
import com.calnevio.base.bean.serialize.GMInviteMeta
import com.calnevio.base.bean.serialize.GMJoinApplyMeta
import com.calnevio.base.bean.serialize.GmAtoBProblemMeta
import com.calnevio.base.bean.serialize.GmMeta
import com.calnevio.base.bean.serialize.GmStatus
import com.calnevio.base.broadcast.setting.ConversationSettingBroadcaster
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.http.repository.GroupRepository
import com.calnevio.base.imp.MsgApi
import com.calnevio.base.message.MuteConfigGetter
import com.calnevio.base.utils.GroupHelpUtils
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.conversation.conversation.adapter.GnData
import com.calnevio.conversation.conversation.impl.MessageSender
import com.calnevio.conversation.conversation.impl.SendInfo
import com.calnevio.logger.LogUtil
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbGroupEx
import com.dorlarix.im.PbTypes

class GroupNotificationViewModel : BaseViewModel() {
    /**
     * Sends the quiet-session flag to the server. Only a reply with code 200 and non-null data
     * stores the local mute config, broadcasts the change and posts isMute to ldSwitchMute. Any
     * other reply goes to sendError, and exceptions go to handleError.
     */
    fun switchGroupNotifyMute(isMute: Boolean) {
        launchOnIoTryCatchWithDefaults({
            val res = MsgApi.getApi().setApnsQuietSession(isMute)
            if (200L == res.code && res.data != null) {
                // Maps the flag to the stored mute type: true gives 2 and false gives 0.
                val muteType = if (isMute) 2 else 0
                MuteConfigGetter.setSelfMuteConfig(muteType)
                // The broadcast is sent on the main thread. ldSwitchMute uses postValue, which can
                // be called from this IO thread.
                switchMainThread {
                    ConversationSettingBroadcaster.notifyConversationSettingChanged(4, 6001L, muteType)
                }
                ldSwitchMute.postValue(isMute)
            } else {
                sendError(res.code.toInt(), res.msg)
            }
        }, {
            handleError(it)
        })
    }

    /**
     * Public and mutable. The methods here touch it only inside synchronized(dataList), so any
     * outside writer should lock the same object.
     */
    val dataList : ArrayList<GnData> = arrayListOf<GnData>()
    private val groupRepository: GroupRepository by lazy {
        GroupRepository()
    }
    val rejectAllLiveData by lazy { MutableLiveData<List<Int>?>() }

    /**
     * Ignores every entry that is still open and posts the indices of the entries it handled, in
     * snapshot order. It posts null when the list is empty, when no entry qualified, or when an
     * exception occurs. It changes neither dataList nor the stored rows itself.
     */
    fun rejectAll(){
        launchOnIoTryCatchWithDefaults({
            if(dataList.isEmpty()){
                rejectAllLiveData.postLiveDataValue(null)
                return@launchOnIoTryCatchWithDefaults
            }
            val indexs = arrayListOf<Int>()
            // The copy is taken under the lock so the slow network calls below iterate a stable
            // list, even if a reload replaces dataList in the meantime.
            val snapshot = synchronized(dataList) { ArrayList(dataList) }
            for ((index, gnData) in snapshot.withIndex()){
                val gm = gnData.meta
                // Each of the four meta kinds skips entries that are already ignored, blacklisted
                // or agreed. Meta of any other type is never counted.
                if(gm is GMJoinApplyMeta){
                    if(gm.status == GmStatus.asStatus(PbGroup.GroupApplyStatus.GAS_Ignored).value){
                        continue
                    }
                    if(gm.status == GmStatus.HAVEBLACK.value){
                        continue
                    }
                    if(gm.status == GmStatus.asStatus(PbGroup.GroupApplyStatus.GAS_Agreed).value){
                        continue
                    }
                    val executor = UserCache.getUserWithExpiry(gm.executor.id)
                    // A join request is marked ignored on the server for the applicant, who is the
                    // executor. Its index is added only when the reply code is 200.
                    val groupRemoteData = groupRepository.disposeGroupApply(gm.group.id, gm.executor.id, mutableListOf(
                        PbTypes.IdName.newBuilder().setId(gm.executor.id).setName(executor?.nickname?:"").build()), PbGroup.GroupApplyStatus.GAS_Ignored)
                    if(groupRemoteData.code == 200){
                        indexs.add(index)
                    }
                }else if(gm is GMInviteApplyMeta){
                    if(gm.status == GmStatus.asStatus(PbGroup.GroupApplyStatus.GAS_Ignored).value){
                        continue
                    }
                    if(gm.status == GmStatus.HAVEBLACK.value){
                        continue
                    }
                    if(gm.status == GmStatus.asStatus(PbGroup.GroupApplyStatus.GAS_Agreed).value){
                        continue
                    }
                    val executed = UserCache.getUserWithExpiry(gm.executed.id)
                    // For an invitation request, the ignored member is the invitee (executed),
                    // while executor is still passed as the second id.
                    val groupRemoteData = groupRepository.disposeGroupApply(gm.group.id, gm.executor.id, mutableListOf(
                        PbTypes.IdName.newBuilder().setId(gm.executed.id).setName(executed?.nickname?:"").build()), PbGroup.GroupApplyStatus.GAS_Ignored)
                    if(groupRemoteData.code == 200){
                        indexs.add(index)
                    }
                }else if(gm is GmAtoBProblemMeta){
                    if(gm.status == GmStatus.asStatus(PbGroup.GroupApplyStatus.GAS_Ignored).value){
                        continue
                    }
                    if(gm.status == GmStatus.HAVEBLACK.value){
                        continue
                    }
                    if(gm.status == GmStatus.asStatus(PbGroup.GroupApplyStatus.GAS_Agreed).value){
                        continue
                    }
                    val idName = PbGroupEx.IdNameAvatar.newBuilder().setId(gm.group.id).setName(gm.group.name).build()
                    // Problem entries send a rejection message to the executor instead of calling
                    // the repository. Their index is added without checking any result.
                    MessageSender.sendRejectInvitation(
                        SendInfo(
                            1,
                            gm.executor.id,
                            0
                        ),
                        idName
                    )
                    indexs.add(index)
                }else if(gm is GMInviteMeta){
                    if(gm.status == GmStatus.asStatus(PbGroup.GroupApplyStatus.GAS_Ignored).value){
                        continue
                    }
                    if(gm.status == GmStatus.HAVEBLACK.value){
                        continue
                    }
                    if(gm.status == GmStatus.asStatus(PbGroup.GroupApplyStatus.GAS_Agreed).value){
                        continue
                    }
                    // Plain invites need no remote call, so they are simply counted as handled.
                    indexs.add(index)
                }
            }
            // For example, in a snapshot of 5 where only entries 1 and 3 succeed, [1, 3] is
            // posted. If none succeed, null is posted.
            if(indexs.isEmpty()){
                rejectAllLiveData.postLiveDataValue(null)
                return@launchOnIoTryCatchWithDefaults
            }
            rejectAllLiveData.postLiveDataValue(indexs)
        },{
            rejectAllLiveData.postLiveDataValue(null)
        })
    }

    val refreshLiveData by lazy { MutableLiveData<Boolean>() }
    val clearLiveData by lazy { MutableLiveData<Boolean>() }
    val ldSwitchMute by lazy { MutableLiveData<Boolean>() }
    /**
     * Deletes every stored group notification, then empties dataList. It posts true on success, or
     * logs the exception and posts false. Because deletion runs first, the in-memory list is kept
     * if deletion throws.
     */
    fun clearAll() {
        launchOnIoTryCatchWithDefaults({
            GroupHelpUtils.delAllGroupNotification()
            synchronized(dataList) { dataList.clear() }
            clearLiveData.postLiveDataValue(true)
        },{
            LogUtil.logException(it)
            clearLiveData.postLiveDataValue(false)
        })
    }
    fun queryAllNotifications() {
        launchOnIoTryCatchWithDefaults({
            // Reads rows with status 0. A null DAO is treated the same as an empty result and
            // posts false.
            val list = Dao.getGroupHelperDao()?.getByStatus(0)
            if(list.isNullOrEmpty()){
                refreshLiveData.postLiveDataValue(false)
                return@launchOnIoTryCatchWithDefaults
            }
            val loaded = arrayListOf<GnData>()
            for (l in list){
                // Rows whose JSON or converted meta comes back null are skipped, so loaded can be
                // shorter than list.
                val converter = GmMeta.fromJson(l.meta)?:continue
                loaded.add(GnData(l,converter.unSerializeConverter()?:continue))
            }
            // The contents are replaced in one locked block, so a concurrent rejectAll copy never
            // sees a half-filled list.
            synchronized(dataList) {
                dataList.clear()
                dataList.addAll(loaded)
            }
            refreshLiveData.postLiveDataValue(true)
        },{
            LogUtil.logException(it)
            refreshLiveData.postLiveDataValue(false)
        })
    }

}
