/*
 * Opens chat, profile and record-search screens by building ARouter routes with string paths and
 * typed extras. Profile navigation picks one of three screens from the user's blocked and friend
 * flags. The flags come either from a UserTable row the caller already has or from a database
 * lookup by uid. The lookup runs inside launchOnIoTryCatchPrintTrack, and the navigation then runs
 * inside switchMainThread. The screens that show strangers all go through one private builder, so
 * its extra keys are shared.
 */
package com.calnevio.base.utils

import android.os.Parcelable
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.bean.Conversation
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.proxy.BaseProxy
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpUserHelper

object ArouterUser : BaseProxy() {


    /** 好友信息*/
    fun jumpFriendInfo(conversationId: Long) {
        // The uid is sent under the "conversation_id" key, the same key the other profile screens
        // read.
        ARouter.getInstance().build("/conversation/PersonalFriendActivity")
            .withLong("conversation_id", conversationId)
            .navigation()
    }

    /** 当前用户信息 */
    fun jumpCurrentUser() {
        // The current user always opens on the stranger screen with the add button hidden, using
        // the stored user id.
        jumpPersonalStranger(SpUserHelper.userId, showAdd = false)
    }

    /** 单聊设置好友信息等 */
    fun jumpFriendInfoSetting(conversationId: Long) {
        ARouter.getInstance().build("/conversation/FriendInfoSettingActivity")
            .withLong("conversation_id", conversationId)
            .navigation()
    }

    /** 获取单聊详情 */
    fun jumpSingleChat(uid: Long, finishOthers: Boolean) {
        // When requested, other activities are finished before the chat screen opens.
        if (finishOthers) AppManager.finishAllExceptRootAndExempt()
        // Both steps run inside tryLogOnly, so if navigation throws, the record-state update after
        // it is skipped.
        tryLogOnly {
            val conversation = Conversation(1, uid)
            ARouter.getInstance().build("/conversation/SingleConversationActivity")
                .withParcelable("conversation", conversation)
                .navigation()
            // Once the chat is opened, the record state for this user's Qid is set to false.
            ConversationMessageProcessor.getInstance()
                .recordObservable.onRecordStateChanged(
                    Qid.ofId(uid),
                    false
                )
        }
    }

    /**
     * Uses the flags already on the given row, so there is no database read and navigation happens
     * on the caller's thread.
     */
    fun jumpUserInfoByTable(
        uDb: UserTable,
        searchType: Int = 257,
        forceHideCircle: Boolean=false,
        noticePosition: Parcelable?=null
    ) {
        val isFriend = uDb.isFriend
        val isBlock = uDb.isBlack
        // Blocked is checked first, so a row marked both blocked and friend opens the blocked
        // screen.
        when {
            isBlock -> {
                ARouter.getInstance().build("/conversation/BlackFriendsInfoActivity")
                    .withLong("conversation_id", uDb.uid)
                    .navigation()
            }
            isFriend -> {
                ARouter.getInstance().build("/conversation/PersonalFriendActivity")
                    .withLong("conversation_id", uDb.uid)
                    .withBoolean("FRIEND_FORCE_HIND_SEND", false)
                    .navigation()
            }
            else -> {
                // showAdd is left at its default of true, so strangers reached this way see the
                // add button.
                jumpPersonalStranger(uDb.uid, searchType,forceHideCircle=forceHideCircle,noticePosition=noticePosition)
            }
        }
    }

    /**
     * If the DAO or the row is null, both flags default to false and the stranger screen opens.
     * For example, an unknown uid gives isBlack false and isFriend false, so the else branch runs.
     */
    fun jumpUserInfo(uid: Long, searchType: Int = 257, showAdd: Boolean=true, forceHideCircle: Boolean=false) {
        launchOnIoTryCatchPrintTrack {
            val user = Dao.getUserDao()?.getUserById(uid)
            val isFriend = user?.isFriend ?: false
            val isBlack = user?.isBlack ?: false
            // The database read finishes first, and only the branch that is chosen runs on the
            // main thread.
            switchMainThread {
                when {
                    isBlack -> {
                        ARouter.getInstance().build("/conversation/BlackFriendsInfoActivity")
                            .withLong("conversation_id", uid)
                            .navigation()
                    }
                    isFriend -> {
                        jumpFriendInfo(uid)
                    }
                    else -> {
                        jumpPersonalStranger(uid, searchType,showAdd,forceHideCircle)
                    }
                }
            }
        }
    }

    /** 获取陌生人信息 */
    private fun jumpPersonalStranger(
        conversationId: Long,
        searchType: Int = 257,
        showAdd: Boolean = true,
        forceHideCircle: Boolean = false,
        noticePosition: Parcelable?=null
    ) {
        // All five extras are always put, and NOTICE_POSITION may be null.
        ARouter.getInstance().build("/conversation/PersonalStrangerActivity")
            .withLong("conversation_id", conversationId)
            .withInt("STRANGE_SEARCH_TYPE", searchType)
            .withBoolean("STRANGE_SHOW_ADD_BUTTON", showAdd)
            .withBoolean("CIRCLE_FORCE_HIND", forceHideCircle)
            .withParcelable("NOTICE_POSITION",noticePosition)
            .navigation()
    }

    /**
     * Unlike the other lookups, friend is checked before blocked, so a user flagged as both opens
     * the friend screen. CIRCLE_FORCE_HIND is also passed to the friend screen.
     */
    fun jumpUserInfoByCheckForceHindSendMsg(uid: Long, searchType: Int = 257, forceHideCircle: Boolean=false) {
        launchOnIoTryCatchPrintTrack {
            val user = Dao.getUserDao()?.getUserById(uid)
            val isFriend = user?.isFriend ?: false
            val isBlack = user?.isBlack ?: false
            switchMainThread {
                when {
                    isFriend -> {
                        ARouter.getInstance().build("/conversation/PersonalFriendActivity")
                            .withLong("conversation_id", uid)
                            .withBoolean("FRIEND_FORCE_HIND_SEND", false)
                            .withBoolean("CIRCLE_FORCE_HIND", forceHideCircle)
                            .navigation()
                    }
                    isBlack -> {
                        ARouter.getInstance().build("/conversation/BlackFriendsInfoActivity")
                            .withLong("conversation_id", uid)
                            .navigation()
                    }
                    else -> {
                        jumpPersonalStranger(uid, searchType,forceHideCircle=forceHideCircle)
                    }
                }
            }
        }
    }


    /** 到记录查找*/
    fun jumpRecordSearch(conversationQid: Long) {
        // The record screens read the key "conversation_qid" rather than "conversation_id".
        ARouter.getInstance().build("/conversation/RecordSearchActivity")
            .withLong("conversation_qid", conversationQid)
            .navigation()
    }

    /** 到按时间查找*/
    fun jumpRecordTimeSearch(conversationQid: Long, startTime: Long, endTime: Long) {
        // The start and end times are passed through unchanged, with no check on their order.
        ARouter.getInstance().build("/conversation/RecordTimeSearchActivity")
            .withLong("conversation_qid", conversationQid)
            .withLong("conversation_record_date_start", startTime)
            .withLong("conversation_record_date_end", endTime)
            .navigation()
    }

    /** 举报记录查找*/
    fun jumpReportRecordSearch(conversationQid: Long) {
        // This opens the same screen as jumpRecordSearch, and only the RECOED_SEARCH_IS_REPORT
        // flag set to true tells them apart.
        ARouter.getInstance().build("/conversation/RecordSearchActivity")
            .withLong("conversation_qid", conversationQid)
            .withBoolean("RECOED_SEARCH_IS_REPORT", true)
            .navigation()
    }

}
