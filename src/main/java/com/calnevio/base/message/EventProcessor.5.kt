package com.calnevio.base.message

import com.calnevio.base.bean.serialize.GMInviteApplyMeta
import com.calnevio.base.bean.serialize.GMInviteMeta
import com.calnevio.base.bean.serialize.GMJoinApplyMeta
import com.calnevio.base.bean.serialize.GmGroup
import com.calnevio.base.bean.serialize.GmUser
import com.calnevio.base.database.Dao
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.calnevio.base.notification.INotification
import com.calnevio.base.utils.GroupHelpUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbMsg

class EventProcessor {

    companion object {
        const val MODE_REMIND = 65521
    }

    /**
     * 处理加群事件
     * 1.执行者自己申请加群
     * 2.邀请我进群
     * 3.执行者邀请其他成员进群
     */
    private suspend fun processGroupJoinApplyEvent(
        message: PbMsg.MsgMessageContent,
        content: ByteArray,
        mode: Int,
        iProxy: IConversationProxy<ConversationUiListener>?,
    ) {
        val event = PbGroup.GroupJoinApplyQueryEvent.parseFrom(content)
        //更新或插入本地群信息
        updateOrInsertGroupDatabase(event.group)
        val executor = event.executor
        val gid = event.group.gid
        val group = GmGroup(gid, event.group.name)
        val executorLevel = getAdminLevelForRole(
            executor.roleValue
        )
        val executorAlias = getAliasFromCache(gid, executor.id)
        val executorUser = GmUser(executor.id, executorLevel, executor.name, executorAlias)


        var handle = false
        event.memsList.forEach {
            val mid = message.mid.toByteArray()
            val id = IdUtils.bytesToLong(mid)
            // Records are keyed by the message id hash, group id and member id, so each member of
            // one event gets a separate record.
            val table = Dao.instance.groupHelperDao?.findByHashGidUid(id, gid, it.id)
            //该模式下已存在记录则跳过，避免重复申请
            if (mode == 65522 && table != null) {
                return@forEach
            }
            // The executor check comes before the current-user check, so a member who is both the
            // executor and the current user is saved as a join application, not as an invitation.
            if (executor.id == it.id) {//A自己申请加群
                LogUtils.F("yb->申请加群--gid:${gid}--uid:${it.id}")

                val inviteApply = GMJoinApplyMeta(
                    executorUser, group, event.msg,
                    problem = event.problem, answer = event.answer
                )
                val status = inviteApply.status
                val convertMeta = inviteApply.convertMeta()
                GroupHelpUtils.saveHelperRecord(
                    mid, gid, it.id, status,
                    convertMeta)
                handle = true
                if (mode == MODE_REMIND && !MuteConfigGetter.isMuted()) {
                    //未开启免打扰时发送通知
                    INotification.notifyWithRouter("")
                }

            }
            /**
             * 被邀请进群聊
             */
            else if (isCurrentUser(it.id)) {
                LogUtils.F("yb->邀请我进群")
                val inviteMeta = GMInviteMeta(executorUser, group, event.msg)
                val status = inviteMeta.status
                val convertMeta = inviteMeta.convertMeta()
                GroupHelpUtils.saveHelperRecord(
                    mid, gid, it.id, status,
                    convertMeta)
                handle = true
                if (mode == MODE_REMIND && !MuteConfigGetter.isMuted()) {
                    //未开启免打扰时发送通知
                    INotification.notifyWithRouter("")
                }
            }
            /**
             * A邀请B进群
             */
            else {
                /**
                 * A:邀请方
                 * B:被邀请方
                 */
                val receiverLevel = getAdminLevelForRole(
                    4
                )
                // No cached alias is looked up for the invitee, so its name is also passed as the
                // alias.
                val receiverUser = GmUser(it.id, receiverLevel, it.name, it.name)
                val inviteApply = GMInviteApplyMeta(
                    executorUser, receiverUser, group, event.msg,
                    problem = event.problem, answer = event.answer)

                val status = inviteApply.status
                val convertMeta = inviteApply.convertMeta()
                GroupHelpUtils.saveHelperRecord(
                    mid, gid, it.id, status,
                    convertMeta)
                // This branch never sends a notification, whatever the mode.
                handle = true
                LogUtils.F("yb->A邀请B进群--${gid}--${it.id}")

            }
        }
        //有新的入群申请记录时继续处理
        if (handle) {
            processGroupJoinApplyIsolate(mode, iProxy)
        }
    }

}
