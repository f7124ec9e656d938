package com.calnevio.base.message

import com.calnevio.base.bean.serialize.GroupSettingMeta
import com.calnevio.base.bean.serialize.NotificationContainer
import com.calnevio.base.bean.serialize.NotificationUser
import com.calnevio.base.bean.serialize.toContainer
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.database.Dao
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.calnevio.base.proxy.ContactQuerier
import com.calnevio.base.utils.GroupDbHelper
import com.dorlarix.im.PbGroup.GroupAdminSetIFlagsOnOffQueryEvent
import com.dorlarix.im.PbMsg.MsgMessageContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EventProcessor {

  companion object {
    const val PRIME_MODULUS = 65521
  }

  private suspend fun processGroupAdminSetIFlagsOnOffIsolate(
    message: MsgMessageContent,
    event: GroupAdminSetIFlagsOnOffQueryEvent,
    on: Boolean,
    mode: Int,
    proxyConv: IConversationProxy<ConversationUiListener>,
  ) {
    val user =
      NotificationUser(
        event.executor.id,
        event.executor.name,
        getAliasFromCache(event.gid, event.executor.id)
      )
    val isAdmin: Boolean =
      isAdminRole(event.executor.roleValue)
    // The first argument is the notification's setting code. It is a separate number from the flag
    // index passed to toggleGroupFlag below (4 here, 2 there), so keep each pair in step by hand.
    val meta = GroupSettingMeta(4, on, user, isAdmin)
    val container: NotificationContainer = toContainer(meta)
    saveMetaNotifyUiIgnorePostEvent(
      event.gid,
      event.executor.id,
      message.mid.toByteArray(),
      container,
      mode,
      proxyConv
    )
    // Only this mode changes the stored group. Every other mode just saves and shows the
    // notification.
    if (PRIME_MODULUS == mode) {
      // Store the new flag in the cached group, or query the group when it is not stored yet.
      val g = Dao.groupDao()?.getGroupById(gid = event.gid)
      if (g != null) {
        g.seti = GroupDbHelper.toggleGroupFlag(2, on, g.seti)
        GroupCache.updateGroupInfo(event.gid, g)
      } else {
        // With no stored group there is no seti to toggle, so the group is queried instead.
        ContactQuerier.queryGroupInfo(event.gid)
      }
    }
    if (shouldRefreshListItem(mode, proxyConv)) {
      proxyConv?.let {
        // A null listener list is treated as having no listeners.
        for (l in proxyConv.getGroupEventListeners(event.gid) ?: emptyList()) {
          l.onMuteChanged(on)
        }
      }
    }
  }

  private suspend fun processGroupAdminSetIFlagsOnOffNoJoinLeaveNotify(
    message: MsgMessageContent,
    event: GroupAdminSetIFlagsOnOffQueryEvent,
    on: Boolean,
    mode: Int,
    proxyConv: IConversationProxy<ConversationUiListener>,
  ) {
    val user =
      NotificationUser(
        event.executor.id,
        event.executor.name,
        getAliasFromCache(event.gid, event.executor.id)
      )
    val isAdmin: Boolean =
      isAdminRole(event.executor.roleValue)
    // Setting code 7 pairs with flag index 5 below.
    val meta = GroupSettingMeta(7, on, user, isAdmin)
    val container: NotificationContainer = toContainer(meta)
    saveMetaNotifyUiIgnorePostEvent(
      event.gid,
      event.executor.id,
      message.mid.toByteArray(),
      container,
      mode,
      proxyConv
    )
    // Other modes stop here, after the notification is saved.
    if (PRIME_MODULUS != mode) return
    // Store the new flag in the cached group, or query the group when it is not stored yet.
    val g = Dao.groupDao()?.getGroupById(gid = event.gid)
    if (g != null) {
      g.seti = GroupDbHelper.toggleGroupFlag(5, on, g.seti)
      GroupCache.updateGroupInfo(event.gid, g)
    } else {
      ContactQuerier.queryGroupInfo(event.gid)
    }
  }

  private suspend fun processGroupAdminSetIFlagsOnOffSilent(
    message: MsgMessageContent,
    event: GroupAdminSetIFlagsOnOffQueryEvent,
    on: Boolean,
    mode: Int,
    proxyConv: IConversationProxy<ConversationUiListener>,
  ) {
    val user =
      NotificationUser(
        event.executor.id,
        event.executor.name,
        getAliasFromCache(event.gid, event.executor.id)
      )
    val isAdmin: Boolean =
      isAdminRole(event.executor.roleValue)
    val meta = GroupSettingMeta(3, on, user, isAdmin)
    val container: NotificationContainer = toContainer(meta)
    saveMetaNotifyUiIgnorePostEvent(
      event.gid,
      event.executor.id,
      message.mid.toByteArray(),
      container,
      mode,
      proxyConv
    )
    if (PRIME_MODULUS == mode) {
      // Store the new flag in the cached group, or query the group when it is not stored yet.
      val g = Dao.groupDao()?.getGroupById(gid = event.gid)
      if (g != null) {
        g.seti = GroupDbHelper.toggleGroupFlag(3, on, g.seti)
        GroupCache.updateGroupInfo(event.gid, g)
      } else {
        ContactQuerier.queryGroupInfo(event.gid)
      }
      // Runs after the stored flag is changed. withContext suspends until the main-thread update
      // returns.
      withContext(Dispatchers.Main) { updateSilentUi(proxyConv, event, on) }
    }
    // Listeners are refreshed for any mode that passes shouldRefreshListItem, not only
    // PRIME_MODULUS.
    if (!shouldRefreshListItem(mode, proxyConv)) return
    withContext(Dispatchers.Main) { notifySilentListeners(proxyConv, event, on) }
  }
}
