package com.calnevio.base.message

import com.calnevio.base.bean.serialize.ChangedGroupInfoMeta
import com.calnevio.base.bean.serialize.GroupSettingMeta
import com.calnevio.base.bean.serialize.NotificationConvert
import com.calnevio.base.bean.serialize.NotificationUser
import com.calnevio.base.bean.serialize.toContainer
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.database.Dao
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.calnevio.base.utils.GroupSilentHelper
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbMsg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Applies group-info change events to the local database and cache, then saves a notification for
 * the conversation.
 */
class EventProcessor {

    companion object {
        const val PRIME_MODULUS = 65521 // 65521 是 16 位内最大的质数
    }

    // ── 事件处理 ──

    /**
     * 处理群信息修改事件：
     * - 群名称改变
     * - 匿名设置改变
     * - 入群方案改变
     * - 禁言状态改变
     */
    private suspend fun processGroupModifyInfoEvent(
        message: PbMsg.MsgMessageContent,
        content: ByteArray,
        mode: Int,
        iProxy: IConversationProxy<ConversationUiListener>,
        isLargeGroup: Boolean,
    ) {
        LogUtils.F("群信息被修改")
        val bean = PbGroup.GroupModifyInfoQueryEvent.parseFrom(content)
        bean ?: return
        LogUtils.F("群信息被修改->" + bean.silentList + "-->" + bean.anonymousList)
        val subjectId = bean.executor.id
        val subjectName = bean.executor.name
        val objectId = bean.gid
        val userName: String = getAliasFromCache(objectId, bean.executor.id)
        val userInfo = NotificationUser(subjectId, subjectName, userName)
        val isOwn = isAdminRole(bean.executor.roleValue)

        // The branches are exclusive: only the first non-empty list is handled, in the order name,
        // anonymous, join type, silent.
        val userConvert: NotificationConvert? = if (bean.nameCount > 0) {
            val groupName = bean.getName(0)
            // 非大群（或 mode 为 PRIME_MODULUS）时，将群名称更新到数据库和缓存
            if (mode == PRIME_MODULUS || !isLargeGroup) {
                // If the group is not in the database, nothing is written, but the UI refresh and
                // notification below still run.
                Dao.groupDao()?.getGroupById(objectId)?.let {
                    it.groupName = groupName
                    Dao.groupDao()?.updateSuspend(it)
                    GroupCache.putGroupInfo(objectId, it)
                }
            }
            if (shouldRefreshListItem(mode, iProxy)) {
                // The list item is refreshed on the main dispatcher.
                withContext(Dispatchers.Main) {
                    processGroupModifyInfoMetaImp2(iProxy, bean, groupName)
                }
            }
            ChangedGroupInfoMeta(userInfo, isOwn, 1, bean.getName(0))
        } else if (bean.anonymousCount > 0) {
            val enableName = bean.anonymousList.m2()
            // Anonymity counts as enabled only for values above zero.
            val enableInGroup = enableName > 0
            // This shadows the outer userInfo, which is wrapped inside it.
            val userInfo = GroupSettingMeta(2, enableInGroup, userInfo, isOwn)
            // 更新当前群匿名配置到缓存
            GroupCache.setAnonymous(objectId, enableName)
            if (shouldRefreshListItem(mode, iProxy)) {
                withContext(Dispatchers.Main) {
                    processGroupModifyInfoMetaImp3(iProxy, bean, enableName)
                }
            }
            userInfo
        } else if (bean.jtCount > 0) {
            // 更新当前群入群方案
            Dao.groupDao()?.getGroupById(objectId)?.let {
                it.joinType = bean.getJtValue(0)
                Dao.groupDao()?.updateSuspend(it)
                GroupCache.putGroupInfo(objectId, it)
            }
            // A join-type change returns here, so no notification is saved and no UI refresh runs.
            return
        } else if (bean.silentCount > 0) {
            val silentId = bean.silentList.m2()
            val enableInGroup = GroupSilentHelper.isSilentEnabled(silentId)
            val userInfo = GroupSettingMeta(8, enableInGroup, userInfo, isOwn)
            // 更新当前群禁言状态到缓存
            Dao.groupDao()?.getGroupById(objectId)?.let {
                it.silent = silentId
                GroupCache.putGroupInfo(objectId, it)
            }
            // Read back from the cache after the update; falls back to false when the group is not
            // cached.
            val banSpeak = GroupCache.getGroupInfo(objectId)?.isBanSpeak() ?: false
            if (shouldRefreshListItem(mode, iProxy)) {
                withContext(Dispatchers.Main) {
                    processGroupModifyInfoMetaImp6(iProxy, bean, banSpeak)
                }
            }
            userInfo
        } else {
            null
        }
        // Null only when all four lists are empty, and then nothing is saved.
        userConvert ?: return
        saveMetaNotifyUiIgnorePostEvent(
            objectId, bean.executor.id, message.mid.toByteArray(),
            userConvert.toContainer(), mode, iProxy
        )
    }
}
