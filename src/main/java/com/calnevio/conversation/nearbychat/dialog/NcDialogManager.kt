/*
 * Shows and tears down the pop-up dialogs of a nearby chat room screen, all hosted on one
 * activity, and forwards the user's choices to a single OnNcDialogListener. The public show
 * methods are the entry points. The menu dialog routes each chosen item into private show methods,
 * and some of those chain further: the user list leads to user info, then to admin, removal or
 * transfer confirmations. Each dialog is held in a field. Some are built once and reused, others
 * are rebuilt on every call. dismissAll releases or dismisses every field, nulls it and drops the
 * listener, so it belongs at the end of the screen's life.
 */
package com.calnevio.conversation.nearbychat.dialog

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.calnevio.base.R
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.message.Qid
import com.calnevio.base.proxy.NcObservable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.utils.ScoreGradeUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.dialog.TipsDialog
import com.calnevio.utils.thread.ThreadUtils
import com.blankj.utilcode.util.SpanUtils
import com.dorlarix.im.PbGroupNB

/**
 * 附近聊天弹窗管理
 */
class NcDialogManager(
    private val activity: AppCompatActivity,
    private var listener: OnNcDialogListener? = null
) {

    /**
     * Every TipsDialog below is rebuilt by its show method on each call; the field keeps only the
     * latest instance, which is the one dismissAll releases.
     */
    private var closedDialog: TipsDialog? = null
    private var notFoundDialog: TipsDialog? = null
    private var closeSureDialog: TipsDialog? = null
    private var managerSetDialog: TipsDialog? = null
    private var delSureDialog: TipsDialog? = null
    private var turnDialog: TipsDialog? = null
    private var takeOwnerDialog: TipsDialog? = null
    private var rooterLeaveDialog: TipsDialog? = null
    private var leaveDialog: TipsDialog? = null
    private var distanceExceedDialog: TipsDialog? = null

    /**
     * menuDialog, userSelectedDialog and userInfoDialog are rebuilt on every call; the other
     * custom dialogs here are created on first use and then reused, so their constructor arguments
     * are fixed by that first call.
     */
    private var menuDialog: NcMenuDialog? = null
    private var onlineDialog : NcOnlineDialog? = null
    private var backgroundDialog: NcBackgroundDialog? = null
    private var knowInChatDialog: NcRootKnowInChatDialog? = null
    private var userInfoDialog: NcUserInfoDialog? = null
    private var noticeSetDialog: NcNoticeSetDialog? = null
    private var userSelectedDialog: NcUserSelectedDialog? = null
    private var editRoomDialog: NcEditRoomDialog? = null
    private var infoDialog: NcInfoDialog? = null
    /**
     * Built by DialogUtils and of a different TipsDialog type from the other fields, though
     * dismissAll still releases it the same way.
     */
    private var peopleApproveDialog: com.dorlarix.basic.view.dialog.TipsDialog? = null
    private var noticeMenu: NcNoticeMenu? = null

    // 显示创建限制提示
    private fun showPeopleApproveDialog() {
        // Created once and reused; confirming opens the people-approve page through ArouterUtils
        // instead of going through the listener.
        if (peopleApproveDialog == null) {
            peopleApproveDialog = DialogUtils.createPeopleApproveDialog(activity, UiUtil.getString2(R.string.ncr_create_limit_notice)) {
                ArouterUtils.openPeopleApprove()
            }
        }
        peopleApproveDialog?.show()
    }

    // 显示用户列表
    private fun showUserList(info: PbGroupNB.GroupNBInfo, type: Int, memUids: List<Long>? = null) {
        // type decides what tapping a single user leads to: 1 opens that user's info dialog (admin
        // setup) and 2 opens the transfer confirmation. Any other value, such as the 0 the menu
        // passes for removal, does nothing on a single tap. A multi-select through onUsersSelected
        // always goes to the removal confirmation, whatever the type.
        userSelectedDialog = NcUserSelectedDialog(activity, info, type, object: NcUserSelectedDialog.OnUserSelectedListener {
            override fun onUsersSelected(uids: List<Long>) {
                showDelSureDialog(uids)
            }

            override fun onUserDeleted(tdb: UserTable) {
                if (type == 1) {
                    showUserInfoDialog(info, tdb.uid, memUids)
                }else if (type == 2) {
                    showTurnDialog(tdb)
                }

            }
        })
        userSelectedDialog?.show()
    }

    // 显示聊天室背景设置
    private fun showBackgroundDialog(oldBackground: String) {
        if (backgroundDialog == null) {
            // Created once; the lambda reads the listener field only when a background is picked,
            // so after dismissAll a pick reaches no one.
            backgroundDialog = NcBackgroundDialog(activity, {
                listener?.onBackgroundChanged(it)
            })
        }

        backgroundDialog?.showDialog(oldBackground)
    }

    // 显示关闭聊天室提示
    private fun showCloseSureDialog() {
        // Only the left button carries an action, calling onClosed; the right button is styled but
        // gets no callback here.
        closeSureDialog = TipsDialog.factory.createBuilder(activity)
            .setTitleText(UiUtil.getString2(R.string.string_tips))
            .setMessageWithColor(UiUtil.getString2(R.string.nc_closed_sure_the_chat_room))
            .setLeftButtonText(UiUtil.getString2(R.string.close_chat_room)) {
                listener?.onClosed()
            }
            .setRightButtonText(UiUtil.getString2(R.string.let_s_talk_again), UiUtil.getColor(R.color.color_007EFA))
            .build()
        closeSureDialog?.show()
    }

    // 删除用户提示
    private fun showDelSureDialog(uids: List<Long>) {
        // Reached from the multi-select list and from the user info dialog, which wraps one uid in
        // a list; only the right button reports onUsersRemoved with the same list.
        delSureDialog = TipsDialog.factory.createBuilder(activity)
            .setTitleText(UiUtil.getString2(R.string.nc_remove_member))
            .setMessageWithColor(UiUtil.getString2(R.string.nc_del_mem_tips))
            .setLeftButtonText(UiUtil.getString2(R.string.cancel))
            .setRightButtonText(UiUtil.getString2(R.string.secret_remove), UiUtil.getColor(R.color.color_007EFA)) {
                //移除用户
                listener?.onUsersRemoved(uids)
            }
            .build()
        delSureDialog?.show()
    }

    // 显示群主须知弹窗
    private fun showKnowInChatDialog() {
        if (knowInChatDialog == null) {
            knowInChatDialog = NcRootKnowInChatDialog(activity)
        }
        knowInChatDialog?.show()
    }

    // 显示退出聊天室提示
    private fun showLeaveDialog() {
        // As with closing, only the left button acts, here calling onLeave.
        leaveDialog = TipsDialog.factory.createBuilder(activity)
            .setTitleText(UiUtil.getString2(R.string.nc_exit_the_chat_room))
            .setMessageWithColor(UiUtil.getString2(R.string.nc_leave_room_sure))
            .setLeftButtonText(UiUtil.getString2(R.string.sys_out)) {
                // 退出聊天室
                listener?.onLeave()
            }
            .setRightButtonText(UiUtil.getString2(R.string.let_s_talk_again), UiUtil.getColor(R.color.color_007EFA))
            .build()
        leaveDialog?.show()
    }

    /**
     * Role codes are compared as raw ints: only 8 counts as owner, and a common member is any
     * value other than 8 or 15, so 0 gives true and 15 gives false.
     */
    private fun isOwnerRole(admin: Int): Boolean {
        return admin == 8
    }
    // 是否是普通成员
    private fun isCommonMember(admin: Int): Boolean {
        return admin != 8 && admin != 15
    }

    // 显示邀请管理员提示
    private fun showManagerSetDialog(udb: UserTable) {
        // Inviting needs this confirmation and reports opt 1, while revoking from the user info
        // dialog sends opt 2 straight to the listener without asking.
        managerSetDialog = TipsDialog.factory.createBuilder(activity)
            .setTitleText(UiUtil.getString2(R.string.nc_invite_he_admin))
            .setMessageWithColor(UiUtil.getString2(R.string.nc_invite_he_admin_content))
            .setLeftButtonText(UiUtil.getString2(R.string.cancel))
            .setRightButtonText(UiUtil.getString2(R.string.invite), UiUtil.getColor(R.color.color_007EFA)) {
                listener?.onAdminOption(udb, 1)
            }
            .build()
        managerSetDialog?.show()
    }

    // 显示转让群主弹窗
    private fun showTurnDialog(tdb: UserTable?) {
        // A null target is ignored. A target whose grade is below 3 gets a toast instead of the
        // dialog, so grade 2 stops here while grade 3 continues.
        if (tdb == null) return
        val grade = tdb.grade
        if (grade < 3) {
            UiUtil.showToast(R.string.nc_turn_root_must)
            return
        }
        // SpanUtils applies setForegroundColor to the segment appended just before it, so only the
        // target's name is coloured between the two fixed text parts.
        val message = SpanUtils()
            .append(UiUtil.getString2(R.string.nc_turn1))
            .append(tdb.showName).setForegroundColor(UiUtil.getColor(R.color.color_007FFA))
            .append(UiUtil.getString2(R.string.nc_turn2))
            .create()
        turnDialog = TipsDialog.factory.createBuilder(activity)
            .setTitleText(UiUtil.getString2(R.string.director_of_transfer_office))
            .setMessageWithColor(message)
            .setLeftButtonText(UiUtil.getString2(R.string.cancel))
            .setRightButtonText(UiUtil.getString2(R.string.nc_turn), UiUtil.getColor(R.color.color_007EFA)) {
                listener?.onTurnRoot(tdb.uid)
            }
            .build()
        turnDialog?.show()
    }

    fun showNoticeMenu(anchor: View, announcement: String) {
        // Created once and then re-anchored on each call with the current announcement text.
        if (noticeMenu == null) {
            noticeMenu = NcNoticeMenu(activity)
        }
        noticeMenu?.showAt(anchor, announcement)
    }

    // 显示聊天室公告设置
    fun showNoticeSetDialog(announcement: String) {
        // Created once; showWithAnnouncement refills it with the latest text each time, and a
        // saved text goes to onAnnouncementChanged.
        if (noticeSetDialog == null) {
            noticeSetDialog = NcNoticeSetDialog(activity, {
                listener?.onAnnouncementChanged(it)
            })
        }
        noticeSetDialog?.showWithAnnouncement(announcement)
    }

    /**
     * 显示用户聊天室中在线用户
     */
    fun showOnlineDialog(ncInfo: ByteArray?) {
        // Null bytes are ignored. The dialog is built with the bytes of the first non-null call,
        // and later calls only show it again without passing new bytes.
        if (ncInfo == null) {
            return
        }
        if (onlineDialog == null) {
            onlineDialog = NcOnlineDialog(activity, ncInfo)
        }
        onlineDialog?.show()
    }

    // 显示 群主离开提示
    fun showRooterLeaveDialog() {
        // Purely informational: the single acknowledge button carries no callback.
        rooterLeaveDialog = TipsDialog.factory.createBuilder(activity)
            .setTitleRes(R.string.notice)
            .setMessageRes(R.string.ncr_rooter_leave_rooter_be_others)
            .setKnowButtonRes(R.string.i_konw)
            .build()
        rooterLeaveDialog?.show()
    }

    fun showTakeOwnerDialog() {
        // The current user's grade comes from the locally stored experience score, mapped by
        // scoreToMinGrade. The threshold is the same 3 that showTurnDialog applies to the target,
        // so a user below grade 3 gets a toast and no dialog.
        val score = SpUserHelper.getExp2()
        val grade = ScoreGradeUtils.scoreToMinGrade(score.toDouble())
        if (grade < 3) {
            UiUtil.showToast(R.string.nc_turn_root_must3)
            return
        }
        takeOwnerDialog = TipsDialog.factory.createBuilder(activity)
            .setTitleText(UiUtil.getString2(R.string.string_tips))
            .setMessageWithColor(UiUtil.getString2(R.string.nc_report_claim))
            .setLeftButtonText(UiUtil.getString2(R.string.cancel))
            .setRightButtonText(UiUtil.getString2(R.string.nc_claim), UiUtil.getColor(R.color.color_007EFA)) {
                listener?.onTakeOwner()
            }
            .build()
        takeOwnerDialog?.show()
    }

    fun showUserInfoDialog(ncInfo: PbGroupNB.GroupNBInfo, tid: Long, memUids: List<Long>? = null) {
        // Rebuilt on every call for the given user id. Reports bypass the listener: they publish
        // Qid 1003 with the user's uid, together with the room gid, through NcObservable. Removal
        // reuses showDelSureDialog with a one-element list, and transfer reuses showTurnDialog,
        // including its grade check.
        userInfoDialog = NcUserInfoDialog(activity, ncInfo, tid, memUids, object: NcUserInfoDialog.OnNcUserInfoListener {
            override fun onReport(tdb: UserTable) {
                // 举报用户
                NcObservable.notifyQid(Qid.create(1003, tdb.uid), ncInfo.gid)
            }

            override fun onRemove(tdb: UserTable) {
                showDelSureDialog(listOf(tdb.uid))
            }

            override fun onTurn(tdb: UserTable) {
                showTurnDialog(tdb)
            }

            override fun onSetAdmin(udb: UserTable, opt: Int) {
                // opt 2 is forwarded at once as a revoke; any other value opens the invitation
                // confirmation, which then reports opt 1.
                if (opt == 2) {
                    // 取消管理员
                    listener?.onAdminOption(udb, 2)
                }else {
                    showManagerSetDialog(udb)
                }
            }

        })
        userInfoDialog?.show()
    }

    fun dismissOnlineDialog() {
        // Only hides the online dialog, keeping the instance so the next showOnlineDialog shows it
        // again.
        onlineDialog?.dismiss()
    }

    fun dismissAll() {
        // The TipsDialog fields and onlineDialog get release(), the other dialogs get dismiss(),
        // and every field is nulled so the next show call builds a new dialog.
        closedDialog?.release()
        closedDialog = null
        notFoundDialog?.release()
        notFoundDialog = null
        closeSureDialog?.release()
        closeSureDialog = null
        managerSetDialog?.release()
        managerSetDialog = null
        delSureDialog?.release()
        delSureDialog = null
        turnDialog?.release()
        turnDialog = null
        takeOwnerDialog?.release()
        takeOwnerDialog = null
        leaveDialog?.release()
        leaveDialog = null
        menuDialog?.dismiss()
        menuDialog = null
        onlineDialog?.release()
        onlineDialog = null
        backgroundDialog?.dismiss()
        backgroundDialog = null
        knowInChatDialog?.dismiss()
        knowInChatDialog = null
        userInfoDialog?.dismiss()
        userInfoDialog = null
        noticeMenu?.dismiss()
        noticeMenu = null
        noticeSetDialog?.dismiss()
        noticeSetDialog = null
        editRoomDialog?.dismiss()
        editRoomDialog = null
        rooterLeaveDialog?.release()
        rooterLeaveDialog = null
        distanceExceedDialog?.release()
        distanceExceedDialog = null
        infoDialog?.dismiss()
        infoDialog = null
        peopleApproveDialog?.release()
        peopleApproveDialog = null
        userSelectedDialog?.dismiss()
        userSelectedDialog = null
        // Cleared last; any callback that fires after this, including a menu choice still waiting
        // out its 200 ms delay, finds no listener.
        listener = null
    }

    fun showClosedDialog(ncInfo: PbGroupNB.GroupNBInfo) {
        // The message depends on SimpleUtils.isTypeThree for the room's tpValue. The dialog cannot
        // be cancelled, so the acknowledge button is the only way out, and it publishes ncInfo
        // through NcObservable rather than the listener.
        closedDialog = TipsDialog.factory.createBuilder(activity)
            .setTitleText(UiUtil.getString2(R.string.string_tips))
            .setMessageWithColor(if (SimpleUtils.isTypeThree(ncInfo.tpValue)) UiUtil.getString2(R.string.nc_topic_closed_the_chat_room) else UiUtil.getString2(R.string.nc_closed_the_chat_room))
            .setKnowButtonRes(R.string.i_konw, UiUtil.getColor(R.color.color_007EFA)) {
                // 直接更新 ncInfo
                NcObservable.notifyNcInfo(ncInfo)
            }
            .setCancelable4(false)
            .build()
        closedDialog?.show()
    }

    //  距离过远
    fun showDistanceExceedDialog() {
        // Not cancellable, so the user must acknowledge, which is the only path to
        // onDistanceExceed.
        distanceExceedDialog = TipsDialog.factory.createBuilder(activity)
            .setTitleRes(R.string.notice)
            .setMessageRes(R.string.ncr_distance_exceed_notice)
            .setKnowButtonRes(R.string.i_konw) {
                listener?.onDistanceExceed()
            }
            .setCancelable4(false)
            .build()
        distanceExceedDialog?.show()
    }

    // 显示编辑聊天室信息
    fun showEditRoomDialog(name: CharSequence, intro: CharSequence) {
        if (editRoomDialog == null) {
            // Created once. The lambda's name and intro shadow the method parameters and carry the
            // edited values back to onRoomEdited.
            editRoomDialog = NcEditRoomDialog(activity, { name, intro ->
                listener?.onRoomEdited(name, intro)
            })
        }

        editRoomDialog?.showEditor(name, intro)
    }

    // 显示菜单弹窗
    fun showMenuDialog(info: PbGroupNB.GroupNBInfo, users: List<Long>?, meAdmin: Int) {
        // Rebuilt on every call. The chosen item arrives as an Int compared against
        // NcMenuDialog.Menu ordinals and is handled 200 ms later on the UI thread. Each match
        // opens its follow-up and returns, and an Int matching no entry does nothing.
        menuDialog = NcMenuDialog(activity, {
            ThreadUtils.postToUiThreadDelayed(200L) {
                if (it == NcMenuDialog.Menu.NC_ETROOM.ordinal) {
                    // 编辑聊天室信息
                    showEditRoomDialog(info.name, info.description)
                    return@postToUiThreadDelayed
                }
                if (it == NcMenuDialog.Menu.NC_BG.ordinal) {
                    // 聊天室背景
                    showBackgroundDialog(info.background)
                    return@postToUiThreadDelayed
                }
                if (it == NcMenuDialog.Menu.NC_ANNOUNCEMENT.ordinal) {
                    // 公告 设置
                    showNoticeSetDialog(info.announcement)
                    return@postToUiThreadDelayed
                }
                // Admin setup, member removal and transfer share showUserList and differ only by
                // type 1, 0 and 2.
                if (it == NcMenuDialog.Menu.NC_ADMIN.ordinal) {
                    // 管理员设置
                    showUserList(info, 1, users)
                    return@postToUiThreadDelayed
                }
                if (it == NcMenuDialog.Menu.NC_MOVE.ordinal) {
                    // 移除成员
                    showUserList(info, 0, users)
                    return@postToUiThreadDelayed
                }
                if (it == NcMenuDialog.Menu.NC_TURN.ordinal) {
                    // 转让群主
                    showUserList(info, 2, users)
                    return@postToUiThreadDelayed
                }
                if (it == NcMenuDialog.Menu.NC_KNOW.ordinal) {
                    // 群主须知
                    showKnowInChatDialog()
                    return@postToUiThreadDelayed
                }
                if (it == NcMenuDialog.Menu.NC_CLOSE.ordinal) {
                    // 关闭
                    showCloseSureDialog()
                    return@postToUiThreadDelayed
                }
                // The room report publishes Qid 1003 with the room gid alone, unlike the user
                // report, which passes the uid in the Qid and the gid separately.
                if (it == NcMenuDialog.Menu.NC_REPORT.ordinal) {
                    // 举报
                    NcObservable.notifyQid(Qid.create(1003, info.gid))
                    return@postToUiThreadDelayed
                }
                if (it == NcMenuDialog.Menu.NC_LEAVE.ordinal) {
                    // 离开
                    showLeaveDialog()
                    return@postToUiThreadDelayed
                }
            }
        })
        // The room type and the caller's admin value are passed to the menu when it is shown.
        menuDialog?.showMenu(info.tpValue, meAdmin)
    }

    // 显示聊天室信息
    fun showInfoDialog(name: CharSequence, intro: CharSequence) {
        // Created once and refilled with the given name and intro on each call.
        if (infoDialog == null) {
            infoDialog = NcInfoDialog(activity)
        }
        infoDialog?.showInfo(name, intro)
    }

    // 聊天室不存在 弹窗提醒
    fun showNcr404Dialog() {
        // Not cancellable; acknowledging is the only way out and reports onNotFound.
        notFoundDialog = TipsDialog.factory.createBuilder(activity)
            .setTitleText(UiUtil.getString2(R.string.string_tips))
            .setMessageWithColor(UiUtil.getString2(R.string.ncr_not_find))
            .setKnowButtonRes(R.string.i_konw, UiUtil.getColor(R.color.color_007EFA)) {
                listener?.onNotFound()
            }
            .setCancelable4(false)
            .build()
        notFoundDialog?.show()
    }

    /**
     * 弹窗回调监听
     */
    interface OnNcDialogListener {
        /**
         * The receiving side of every confirmation above. For onAdminOption, opt 1 means an
         * invitation confirmed in a dialog and opt 2 an immediate revoke.
         */
        fun onUsersRemoved(users: List<Long>)
        fun onAdminOption(user: UserTable, opt: Int)
        fun onClosed()
        fun onBackgroundChanged(background: String)
        fun onLeave()

        fun onRoomEdited(name: String, intro: String)

        fun onNotFound()

        //　转让群主
        fun onTurnRoot(uid: Long)
        fun onAnnouncementChanged(announcement: String)

        //  距离过远
        fun onDistanceExceed()

        fun onTakeOwner()
    }
}
