package com.calnevio.base.message

import com.calnevio.base.bean.serialize.GroupCapUpdateMeta
import com.calnevio.base.bean.serialize.GroupSettingMeta
import com.calnevio.base.bean.serialize.NotificationUser
import com.calnevio.base.bean.serialize.toContainer
import com.calnevio.base.cache.GroupListCache
import com.calnevio.base.database.Dao
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbMsg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EventProcessor {

    companion object {
        const val PRIME_MODULUS = 65521
    }

    private suspend fun processGroupSilentEvent(
        message: PbMsg.MsgMessageContent,
        content: ByteArray,
        mode: Int,
        iProxy: IConversationProxy<ConversationUiListener>,
        isLargeGroup: Boolean
    ) {
        val event = PbGroup.GroupAdminSilentGroupQueryEvent.parseFrom(content) ?: return

        // Bit 2 of the group status marks the group as silenced
        if (mode == PRIME_MODULUS || !isLargeGroup) {
            val localGroup = Dao.groupDao()?.getGroupById(event.gid)

            if (localGroup != null) {
                if (event.silent) {
                    // Setting or clearing mask 2 leaves the other status bits alone, e.g. status 5
                    // becomes 7 when silenced and 7 goes back to 5.
                    localGroup.status = localGroup.status or 2
                } else {
                    localGroup.status = localGroup.status and (2.inv())
                }
                Dao.groupDao()?.updateSuspend(localGroup)
            }
        }

        val nu = NotificationUser(
            id = event.executor.id,
            name = event.executor.name,
            alias = getAliasFromCache(event.gid, event.executor.id)
        )

        val meta = GroupSettingMeta(3, event.silent, nu, isAdminRole(event.executor.roleValue))
        val container = meta.toContainer()

        saveMetaNotifyUiIgnorePostEvent(
            gid = event.gid,
            exeId = event.executor.id,
            mid = message.mid.toByteArray(),
            container = container,
            mode = mode,
            iProxy = iProxy
        )

        // The group is read again after the update, so isAutoBanSpeak comes from the stored row;
        // with no row or DAO, only event.silent counts.
        val group = Dao.groupDao()?.getGroupById(event.gid)
        val ignoreSilent = (group?.isAutoBanSpeak ?: false) || event.silent

        // The database change and notification are already saved, so skipping here affects only
        // the list view.
        if (!shouldRefreshListItem(mode, iProxy)) {
            return
        }
        // The list view is updated on the main dispatcher.
        withContext(Dispatchers.Main) {
            iProxy.getTabView()?.getListView()?.db_updateListItemByGroupSilent(event, ignoreSilent)
        }
    }

    /**
     * 升级容量
     */
    private suspend fun processGroupUpgradeCapacityEvent(
        message: PbMsg.MsgMessageContent,
        content: ByteArray,
        mode: Int,
        iProxy: IConversationProxy<ConversationUiListener>,
        isLargeGroup: Boolean
    ) {
        val event = PbGroup.GroupUpgradeCapacityQueryEvent.parseFrom(content) ?: return
        GroupListCache.resetTime()

        // 更新或放入数据库---------------
        val pb = event.group
        updateOrInsertGroupDatabase(pb)
        // 更新或放入数据库-完成--------------

        val nu = NotificationUser(
            id = event.executor.id,
            name = event.executor.name,
            alias = getAliasFromCache(event.group.gid, event.executor.id)
        )
        val role = mapGroupRole(event.executor.roleValue)
        val meta = GroupCapUpdateMeta(event.group.gid, nu, role, event.cap)
        val container = meta.toContainer()

        saveMetaNotifyUiIgnorePostEvent(
            gid = event.group.gid,
            exeId = event.executor.id,
            mid = message.mid.toByteArray(),
            container = container,
            mode = mode,
            iProxy = iProxy
        )
    }

}
