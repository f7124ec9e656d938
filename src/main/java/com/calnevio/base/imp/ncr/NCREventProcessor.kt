/*
 * Decodes a group notification by reading an event type from the message meta bytes and parsing
 * the content bytes into the matching group event. Side effects such as room-state changes,
 * persisted group info and observer notifications mostly run only for online messages. The result
 * pairs the type with a display meta and the event, uses -1 as the type when there is no meta, or
 * is null when nothing should be shown. Each parseFrom may throw InvalidProtocolBufferException,
 * and that exception propagates to the caller.
 */
package com.calnevio.base.imp.ncr

import com.calnevio.base.bean.serialize.NCRCloseMeta
import com.calnevio.base.bean.serialize.NCRJoinMeta
import com.calnevio.base.bean.serialize.NCRManagerChangeMeta
import com.calnevio.base.bean.serialize.NCROwnerChangeMeta
import com.calnevio.base.bean.serialize.NotificationConvert
import com.calnevio.base.bean.serialize.NotificationUser
import com.calnevio.base.message.IdUtils
import com.calnevio.base.proxy.NcObservable
import com.calnevio.base.utils.SpHoldHelper
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.logger.LogUtil
import com.blankj.utilcode.util.LogUtils
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.MessageLite
import com.dorlarix.im.PbGroupNB
import com.dorlarix.im.PbMsg

class NCREventProcessor {
    @Throws(InvalidProtocolBufferException::class)
    fun parseNotification(
        message: PbMsg.MsgMessageContent, isOnlineMsg: Boolean
    ): Triple<Int, NotificationConvert?, MessageLite>? {
        return message.mc.toByteArray()?.let { content ->
            // notification type is read from the message meta bytes
            val mis = IdUtils.readInt(message.mm.toByteArray(), 0)
            when (mis) {
                // Join: when the joiner is the owner, the room state changes with false, whether
                // the message is online or not. For example, if current uid 7 joins a group owned
                // by 7, the result is Triple(-1, null, e). A current user who is not the owner
                // yields null. Any other joiner gets join meta, and observers are notified only
                // when the message is online.
                1 -> {
                    PbGroupNB.GroupNBJoinQueryMsgEvent.parseFrom(content).let { e ->
                        val user = e.user
                        if (e.user.uid == e.group?.owner?.uid) {
                            NCRMessageProcessor.getConversationProxy().onRoomStateChanged(e.group, false)
                        }
                        if (user?.uid == SpUserHelper.getUid2()) {
                            if (user.uid == e.group!!.owner.uid) {
                                Triple(-1, null, e)
                            } else return null
                        } else {
                            NCRJoinMeta(
                                NotificationUser(
                                    user!!.uid,
                                    user.name, user.name
                                )
                            ).let { n ->
                                if (isOnlineMsg) {
                                    NcObservable.notifyUserGroup(e.user, e.group!!)
                                }
                                Triple(mis, n, e)
                            }
                        }
                    }

                }
                // Leave: online leaves by non-owners notify a member change, and an owner leaving,
                // when that owner is not the current user, flips the room state with true. The
                // current user's own leave returns null.
                2 -> {
                    PbGroupNB.GroupNBLeaveQueryMsgEvent.parseFrom(content).let { e ->
                        if (isOnlineMsg) {
                            if (e.user.uid != e.group.owner.uid) {
                                NcObservable.notifyUserGroupChange(e.user, e.group)
                            }
                        }
                        if (isOnlineMsg && e.user.uid != SpUserHelper.getUid2() && e.user.uid == e.group.owner!!.uid) {
                            NCRMessageProcessor.getConversationProxy().onRoomStateChanged(e.group, true)
                        }
                        if (e.user.uid == SpUserHelper.getUid2()) {
                            null
                        } else {
                            Triple(-1, null, e)
                        }
                    }
                }
                // Take-owner: online messages persist the group bytes and notify observers. The
                // meta has no previous owner, only the new one taken from the group.
                4 -> {
                    PbGroupNB.GroupNBTakeOwnerQueryEvent.parseFrom(content).let { e ->
                        if (isOnlineMsg) {
                            SpHoldHelper.setNcrGrIn(
                                e.group.toByteArray()
                            )
                            NcObservable.notifyGroupInfo(e.group)
                        }
                        val owner = e.group.owner
                        NCROwnerChangeMeta(
                            null, NotificationUser(
                                owner!!.uid, owner.name, owner.name
                            )
                        ).let { n ->
                            Triple(mis, n, e)
                        }
                    }
                }
                // Handover: the meta holds the old and new owner. Only online messages persist the
                // group and notify the owner change.
                5 -> {
                    PbGroupNB.GroupNBHandoverOwnerQueryEvent.parseFrom(content).let { e ->
                        val oldOwner = e.oldOwner
                        val newOwner = e.group!!.owner
                        NCROwnerChangeMeta(
                            NotificationUser(
                                oldOwner!!.uid,
                                oldOwner.name, oldOwner.name
                            ), NotificationUser(
                                newOwner!!.uid,
                                newOwner.name, newOwner.name
                            )
                        ).let { n ->
                            if (isOnlineMsg) {
                                SpHoldHelper.setNcrGrIn(
                                    e.group.toByteArray()
                                )
                                NcObservable.notifyOwnerChange(
                                    e.oldOwner, e.group
                                )
                            }
                            Triple(mis, n, e)
                        }
                    }
                }
                // Kick-out: online messages pass the kicked uids to observers. The result is
                // always null.
                6 -> {
                    PbGroupNB.GroupNBKickoutQueryEvent.parseFrom(content).let { e ->
                        if (isOnlineMsg) {
                            val uids = e.membersList.map {
                                it.uid
                            }.toList()
                            NcObservable.notifyUids(uids)
                        }
                        null
                    }
                }
                // Set-info: offline content is never parsed, so it cannot throw. The result is
                // null in both cases.
                7 -> {
                    if (isOnlineMsg) {
                        PbGroupNB.GroupNBSetInfoQueryEvent.parseFrom(content).let { e ->
                            SpHoldHelper.setNcrGrIn(
                                e.group.toByteArray()
                            )
                            NcObservable.notifyInfo(e.group)
                        }
                    }
                    null
                }
                // Admin change: observers get the opt value when the message is online, but only
                // an Add yields manager meta; other opts return null.
                8 -> {
                    LogUtils.d("管理员变化")
                    PbGroupNB.GroupNBSetAdminQueryEvent.parseFrom(content).let { e ->
                        if (isOnlineMsg) {
                            NcObservable.notifyUserOpt(e.user, e.optValue)
                        }
                        if (e.opt == PbGroupNB.GroupNBSetAdminOpts.GNBSAO_Add) {
                            NCRManagerChangeMeta(NotificationUser(e.user.uid, e.user.name, e.user.name)).let { m ->
                                Triple(mis, m, e)
                            }
                        } else null
                    }
                }
                // Close: shutDown is set even for offline messages, and the close meta is
                // returned.
                9 -> {
                    PbGroupNB.GroupNBCloseGroupQueryEvent.parseFrom(content).let { e ->
                        val meta = NCRCloseMeta()

                        NcObservable.shutDown = true

                        Triple(mis, meta, e)

                    }
                }
                // Bilateral recall: an online event goes to the conversation proxy, and nothing is
                // shown.
                10 -> {
                    PbGroupNB.GroupNBMsgBilateralRecallQueryEvent.parseFrom(content)?.let { e ->
                        if (isOnlineMsg) {
                            NCRMessageProcessor.getConversationProxy().onBilateralRecallQuery(e)
                        }
                        null
                    }
                }
                // Gateway notice: only online notices reach observers.
                11 -> {
                    PbGroupNB.GroupNBGatewayNotice.parseFrom(content)?.let { e ->
                        if (isOnlineMsg) {
                            NcObservable.notifyGatewayNotice(e)
                        }
                        null
                    }
                }
                else -> {
                    LogUtil.logWarning("==>  有聊天室未处理通知. mis:" + IdUtils.readInt(message.mm.toByteArray(), 0))
                    null
                }
            }

        }
    }
}
