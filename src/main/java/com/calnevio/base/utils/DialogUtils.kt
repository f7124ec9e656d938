package com.calnevio.base.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import com.blankj.utilcode.util.TimeUtils
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.model.bean.serialize.BottleOperation
import com.calnevio.base.view.dialog.AddGroupBlackDialog
import com.calnevio.base.view.dialog.FriendVerificationDialog
import com.calnevio.base.work.bean.Rebate
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.BottomPushDialogBean
import com.dorlarix.basic.view.dialog.BottomPushDialog
import com.dorlarix.basic.view.dialog.MenuDialog
import com.dorlarix.basic.view.dialog.SignInDialog
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.basic.view.sign.SignState
import com.dorlarix.basic.utils.SpUserHelper
import com.lorrinex.isis.intent.LiveIntentDialog

/**
 * The app's ready-made dialogs. Each returns the dialog unshown unless its name starts with show;
 * the callbacks run when the user confirms.
 */
object DialogUtils {

    /** This object, for callers that write `DialogUtils.instance`. */
    @JvmField
    val instance = this

    /** A notice with a cancel button and a sure button that runs listener. */
    fun createConfirmDialog(context: Context, title: String, message: CharSequence, listener: (() -> Unit)?): TipsDialog =
        TipsDialog.create(context).title(title).message(message)
            .leftButtonRes(R.string.cancel).rightButtonRes(R.string.sure, listener = listener).build()

    private fun confirm(context: Context, @StringRes message: Int, @StringRes sure: Int, listener: () -> Unit): TipsDialog =
        TipsDialog.create(context).titleRes(R.string.notice).messageRes(message)
            .leftButtonRes(R.string.cancel).rightButtonRes(sure, listener = listener).build()

    /** Asks to confirm the merge or split of [rebate]; sure runs onSure. */
    fun createMergeSplitDialog(rebate: Rebate, context: Context, onSure: () -> Unit): TipsDialog =
        TipsDialog.create(context).titleRes(R.string.notice).message(rebate.dialogMsg())
            .leftButtonRes(R.string.cancel).rightButtonRes(R.string.sure, listener = onSure).build()

    /** Shows the result of a done merge of [rebate]. */
    fun createMergeSuccessDialog(activity: Activity, rebate: Rebate): SignInDialog =
        SignInDialog.BUILD.Builder(activity).withTitle(rebate.getDialogSuccessTitle())
            .withContent(rebate.getDialogSuccessMsg()).withImage(rebate.getIconRes())
            .withOkButton(activity.getString(rebate.getButtonTextRes())).build()

    /** Bottom list of the option labels; listener gets add-way 0, reject 1, clear 2. */
    fun createGroupNotificationDialog(context: Context, options: List<Int>, listener: ((Int) -> Unit)?): BottomPushDialog {
        val items = ArrayList(options.map { BottomPushDialogBean(it) })
        val action = GroupNotificationItemAction(listener)
        return BottomPushDialog(context, items, PairItemClickListener({ action(it) }, items))
    }

    fun createClearTipDialog(context: Context, listener: () -> Unit): TipsDialog =
        confirm(context, R.string.clear_all_notice_hint, R.string.sure, listener)

    /** res is the message; the cancel button runs cancelListener. */
    fun createBlackFriendDialog(
        context: Context,
        @StringRes res: Int,
        listener: () -> Unit,
        cancelListener: () -> Unit
    ): TipsDialog = TipsDialog.create(context).titleRes(R.string.notice).messageRes(res)
        .leftButtonRes(R.string.cancel, listener = cancelListener).rightButtonRes(R.string.sure, listener = listener).build()

    fun createDelGroupNoteDialog(context: Context, listener: () -> Unit): TipsDialog =
        confirm(context, R.string.del_group_chat_history_hint, R.string.sure, listener)

    /** Shows the nearby notice; listener gets true for "don't remind again", false for sure. */
    fun showNearbyPersonDialog(context: Context, listener: ((Boolean) -> Unit)?): TipsDialog {
        val action = NearbyPeopleAction(listener)
        return TipsDialog.create(context).titleRes(R.string.notice).messageRes(R.string.nearby_person_notice)
            .leftButtonRes(R.string.no_more_remind) { action(true) }
            .rightButtonRes(R.string.sure) { action(false) }.build().also { it.show() }
    }

    /** listener gets true when the user goes to grant all-files access, false otherwise. */
    fun createStoragePermissionDialog(context: Context, listener: (Boolean) -> Unit): TipsDialog =
        TipsDialog.create(context).titleRes(R.string.notice).messageRes(R.string.storage_permission_all_files_hint)
            .leftButtonRes(R.string.cancel) { listener(false) }
            .rightButtonRes(R.string.go_setting) { listener(true) }.build()

    /** A one-button notice of the ban end date and reason; listener runs on the button. */
    fun createAccountBannedDurationDialog(activity: Context, date: Long, reason: String, listener: () -> Unit): TipsDialog =
        TipsDialog.create(activity).titleRes(R.string.notice)
            .message(UiUtil.getString2(R.string.account_banned_duration).format(TimeUtils.millis2String(date), reason))
            .setCancelable3(false).knowButtonRes(R.string.got_it, listener = listener).build()

    fun obtainNoticeSetPwdDialog(context: Context, listener: (() -> Unit)?): TipsDialog =
        confirm(context, R.string.set_login_pwd_before_logout, R.string.go_set_pwd, NoticeSetPwdAction(listener))

    fun obtainLoginOutDialog(context: Context, listener: (() -> Unit)?): TipsDialog =
        confirm(context, R.string.login_out_hint, R.string.login_out, LoginOutAction(listener))

    /** The account ban notice of a login attempt; disableTm carries the end time in its low 48 bits. */
    fun createAccountBanDialog(activity: Context, disableTm: Long, reason: String): TipsDialog =
        createAccountBannedDurationDialog(activity, disableTm and 0xFFFFFFFFFFFFL, reason) {}

    /** Call, text, copy, search and (with a user) remark menu for a phone number in a message. */
    fun createTelLinkDialog(context: Context, number: String?, user: UserTable? = null): MenuDialog {
        val items = arrayListOf(R.string.menu_call, R.string.menu_text, R.string.copy, R.string.search_user, R.string.search_group)
        if (user != null) items.add(R.string.notes_added_to_friend)
        return MenuDialog.createBuilder(context).setTitle(number.orEmpty())
            .setItems(items.map { MenuDialog.Companion.Menu(UiUtil.getString2(it), it) }.toTypedArray(),
                TelLinkMenuAction(number.orEmpty(), user ?: UserTable(), context))
            .build()
    }

    /** Send-mail (id 0) and copy (id 1) menu for an e-mail address in a message. */
    fun createEmailLinkDialog(context: Context, mailAddress: String?): MenuDialog =
        MenuDialog.createBuilder(context).setTitle(mailAddress.orEmpty())
            .setItems(
                arrayOf(
                    MenuDialog.Companion.Menu(UiUtil.getString2(R.string.send_mail), 0),
                    MenuDialog.Companion.Menu(UiUtil.getString2(R.string.copy), 1)
                ), EmailLinkMenuAction(mailAddress.orEmpty(), context)
            ).build()

    /** Open (id 0) and copy (id 1) menu for a web link in a message. */
    fun createUrlLinkDialog(context: Context, url: String): MenuDialog =
        MenuDialog.createBuilder(context).setTitle(url)
            .setItems(
                arrayOf(
                    MenuDialog.Companion.Menu(UiUtil.getString2(R.string.open), 0),
                    MenuDialog.Companion.Menu(UiUtil.getString2(R.string.copy), 1)
                )
            ) {
                when (it.id) {
                    0 -> ArouterUtils.openWebLink(url)
                    1 -> EmailCopyAction(context, url)()
                }
            }.build()

    fun createBuyVipDialog(context: Context): TipsDialog = confirm(context, R.string.buy_vip_hint, R.string.open_vip, BuyVipAction)

    /** Asks to reward score points to name; an anonymous author is told he stays unknown. */
    fun createRewardScoreDialog(context: Context, score: Int, name: String, isAnonymous: Boolean, sureClick: (() -> Unit)?): TipsDialog =
        TipsDialog.create(context).titleRes(R.string.notice)
            .message(UiUtil.getString2(if (isAnonymous) R.string.reward_score_anonymous_hint else R.string.reward_score_hint).format(score, name))
            .leftButtonRes(R.string.cancel).rightButtonRes(R.string.sure, listener = RewardScoreSureAction(sureClick)).build()

    /** Asks for real-name verification; okListener opens it. */
    fun createPeopleApproveDialog(
        context: Context,
        message: String = UiUtil.getString2(R.string.people_approve_hint),
        okListener: (() -> Unit)?
    ): TipsDialog = TipsDialog.create(context).titleRes(R.string.notice).message(message)
        .leftButtonRes(R.string.cancel).rightButtonRes(R.string.go_real_name, listener = PeopleApproveOkAction(okListener)).build()

    fun createDelSecretDialog(context: Context, delClick: (() -> Unit)?): TipsDialog =
        confirm(context, R.string.del_secret_friends_hint, R.string.delete, DelSecretAction(delClick))

    fun createDelSecretSureDialog(context: Context, delClick: (() -> Unit)?): TipsDialog =
        confirm(context, R.string.del_secret_friends_sure_hint, R.string.delete, DelSecretSureAction(delClick))

    fun createReportHintDialog(context: Context, okListener: (() -> Unit)?): TipsDialog =
        confirm(context, R.string.report_hint_msg, R.string.sure, ReportHintOkAction(okListener))

    /** A one-button notice; listener runs when it is closed. */
    fun createJoinGroupDialog(context: Context, listener: (() -> Unit)?): TipsDialog =
        TipsDialog.create(context).titleRes(R.string.notice).messageRes(R.string.join_group_anonymous_hint)
            .knowButtonRes(R.string.got_it, listener = JoinGroupDialogAction(listener)).build()

    /** Shows a bottom list: another login way (runs onConfirm) or changing the phone or e-mail. */
    fun showLoginMoreOperateDialog(activity: Activity, onConfirm: () -> Unit): BottomPushDialog {
        val items = arrayListOf(BottomPushDialogBean(R.string.login_other_way), BottomPushDialogBean(R.string.modify_phone_email))
        return BottomPushDialog(activity, items, LoginMoreOperateDialogListener(onConfirm, activity)).also { it.show() }
    }

    /** Shows one notice per keep-alive settings page; each button opens its page. */
    fun showLiveIntentDialogs(context: Context, dialogs: List<LiveIntentDialog>) {
        dialogs.forEach {
            TipsDialog.create(context).title(it.dialog.title).message(it.dialog.content)
                .leftButtonRes(R.string.cancel).rightButtonRes(R.string.go_setting, listener = KeepAliveDialogAction(context, it))
                .build().show()
        }
    }

    /**
     * The sign-in result for [state] showing [count] points; [bitmap], [showCouponTag] and
     * [couponTag] go to the dialog as given. A missed day (LEAK) and a sign success that is not a
     * supplement ([isSealSignIn]) offer a video on the button; the button runs listener.
     */
    fun createSignDialogWithDefaults(
        context: Context, state: SignState, isSealSignIn: Boolean, bitmap: Bitmap?,
        showCouponTag: Boolean, couponTag: String?, count: Int, listener: () -> Unit
    ): SignInDialog {
        val offerVideo = state == SignState.LEAK || (state == SignState.NETSIGNSUCCESS && !isSealSignIn)
        val builder = SignInDialog.BUILD.Builder(context)
            .withTitle(context.getString(if (state == SignState.LEAK) R.string.sign_leak else R.string.congratulation_str))
            .withOkButton(context.getString(if (offerVideo) R.string.post_bottle_watch_video else R.string.got_it))
            .withCouponTag(showCouponTag, couponTag ?: "").withCount(count).withListener(listener)
        bitmap?.let { builder.withBitmap(it) }
        return builder.build()
    }

    /** A one-button notice showing message. */
    fun createSingleNoticeDialogWithDefaults(context: Context, message: String): TipsDialog =
        TipsDialog.create(context).titleRes(R.string.notice).message(message).knowButtonRes(R.string.got_it).build()

    fun createDelMsgTopDialog(context: Context, listener: () -> Unit): TipsDialog =
        confirm(context, R.string.del_msg_top_hint, R.string.delete, listener)

    /** Shows the clear-all-bottles question. */
    fun createDelBottleMsgDialog(context: Context, listener: () -> Unit): TipsDialog =
        confirm(context, R.string.del_bottle_msg_hint, R.string.sure, listener).also { it.show() }

    /** Shows the request to set the bottle identity first; listener opens the settings. */
    fun createCheckIdentityBottleDialog(context: Context, listener: () -> Unit): TipsDialog =
        confirm(context, R.string.check_identity_bottle_hint, R.string.go_setting, listener).also { it.show() }

    /** Shows the drift bottle rules; cancelListener runs on cancel. */
    fun createBottleNoticeDialog(context: Context, listener: () -> Unit, cancelListener: () -> Unit): TipsDialog =
        TipsDialog.create(context).titleRes(R.string.notice).messageRes(R.string.bottle_notice_msg).setCancelable3(false)
            .leftButtonRes(R.string.cancel, listener = cancelListener).rightButtonRes(R.string.sure, listener = listener)
            .build().also { it.show() }

    fun createRewardDialog(context: Context, score: Int, name: String, listener: () -> Unit): TipsDialog =
        createRewardScoreDialog(context, score, name, false, listener)

    fun buildSpeakDisabledDialog(context: Context): TipsDialog =
        TipsDialog.create(context).titleRes(R.string.notice).messageRes(R.string.speak_disabled_hint)
            .knowButtonRes(R.string.got_it).build()

    /** message with an open-VIP button. */
    fun buildVipLimitDialog(context: Context, message: String): TipsDialog =
        TipsDialog.create(context).titleRes(R.string.notice).message(message)
            .leftButtonRes(R.string.cancel).rightButtonRes(R.string.open_vip, listener = UpdateSuperVipAction).build()

    fun createShareCircleDialog(context: Context, circleName: String, listener: () -> Unit): TipsDialog =
        TipsDialog.create(context).titleRes(R.string.notice)
            .message(UiUtil.getString2(R.string.share_circle_hint).format(circleName))
            .leftButtonRes(R.string.cancel).rightButtonRes(R.string.sure, listener = listener).build()

    fun createCircleShareDialog(context: Context, circleName: String, shareAction: () -> Unit): TipsDialog =
        createShareCircleDialog(context, circleName, shareAction)

    fun createDelCircleDialog(context: Context, tag: String, listener: () -> Unit): TipsDialog =
        TipsDialog.create(context).titleRes(R.string.notice)
            .message(UiUtil.getString2(R.string.del_circle_tag_hint).format(tag))
            .leftButtonRes(R.string.cancel).rightButtonRes(R.string.delete, listener = listener).build()

    fun createForwardMaxLengthDialogWithDefaults(context: Context, listener: () -> Unit): TipsDialog =
        confirm(context, R.string.forward_max_length_hint, R.string.sure, listener)

    fun createSureScoreDialog(context: Context, score: Long, listener: () -> Unit): TipsDialog =
        TipsDialog.create(context).titleRes(R.string.notice)
            .message(UiUtil.getString2(R.string.sure_score_hint).format(score))
            .leftButtonRes(R.string.cancel).rightButtonRes(R.string.sure, listener = listener).build()

    fun createClearDialog(context: Context, listener: () -> Unit): TipsDialog =
        confirm(context, R.string.clear_msg_hint, R.string.sure, listener)

    /** Bottom list of the option labels; listener gets (position, label). */
    fun createDialogFromResIds(context: Context, options: List<Int>, listener: ((Pair<Int, String>) -> Unit)?): BottomPushDialog {
        val items = ArrayList(options.map { BottomPushDialogBean(it) })
        return BottomPushDialog(context, items, PairItemClickListener(listener, items))
    }

    /** Bottom list of the strings of arrayRes; listener gets (position, label). */
    fun createBottomListDialogWithDefaults(
        context: Context,
        @ArrayRes arrayRes: Int,
        listener: ((Pair<Int, String>) -> Unit)?
    ): BottomPushDialog {
        val items = ArrayList(UiUtil.getStringArray2(arrayRes).map { BottomPushDialogBean(it) })
        return BottomPushDialog(context, items, HintPairItemClickListener(listener, items))
    }

    /** Shows a bottom list with the other-login entry; listener runs when it is picked. */
    fun showOtherLoginDialog(activity: Activity, listener: () -> Unit): BottomPushDialog =
        createDialogFromResIds(activity, listOf(R.string.login_other_way)) { listener() }.also { it.show() }

    /** Camera (0) or album (1) for a new group avatar; listener gets (position, label). */
    fun createGroupHeadChangeDialogWithDefaults(context: Context, listener: ((Pair<Int, String>) -> Unit)?): BottomPushDialog =
        createDialogFromResIds(context, listOf(R.string.take_photo, R.string.choose_from_album), listener)

    /** The friend note input; listener gets the submitted note. */
    fun createFriendVerificationDialog(context: Context, listener: (String) -> Unit): FriendVerificationDialog =
        FriendVerificationDialog(context, null, listener)

    /** The input for adding a member to the group's restricted list; listener gets the input. */
    fun createAddGroupBlackDialog(context: Context, listener: (String) -> Unit): AddGroupBlackDialog =
        AddGroupBlackDialog(context, listener)

    /**
     * The "more" sheet of a circle post, or of the long-pressed comment when targetUid is not 0;
     * onOperate gets the picked code: 101 pin / 107 unpin (root or admin, on the post), 102 copy,
     * 103 collect (not anonymous), 104 delete (own, or root or admin), 105 report (someone else's),
     * 106 reply (a comment, when comments are on), 108 share, 109 save (pictures or a video).
     */
    fun createCircleOperateDialog(
        context: Context, rooterUid: Long, myAdmin: Int, circle: CircleDynamicBean, targetUid: Long,
        canComment: Boolean, tabTag: String, onOperate: (Int) -> Unit
    ): BottomPushDialog {
        val manager = rooterUid == SpUserHelper.uid || myAdmin > 0
        val ownerUid = if (targetUid != 0L) targetUid else circle.uid
        val items = arrayListOf<BottomPushDialogBean>()
        if (targetUid == 0L && manager) {
            items.add(if (circle.isKeepTop) BottomPushDialogBean(R.string.cancel_top_, 107) else BottomPushDialogBean(R.string.circle_operate_pin, 101))
        }
        items.add(BottomPushDialogBean(R.string.copy, 102))
        if (!circle.isAnonymous) items.add(BottomPushDialogBean(R.string.collection, 103))
        if (ownerUid == SpUserHelper.uid || manager) items.add(BottomPushDialogBean(R.string.delete, 104))
        if (ownerUid != SpUserHelper.uid) items.add(BottomPushDialogBean(R.string.circle_operate_report, 105))
        if (targetUid != 0L && canComment) items.add(BottomPushDialogBean(R.string.reply, 106))
        items.add(BottomPushDialogBean(R.string.share, 108))
        if (circle.pictures.isNotEmpty() || circle.videoPath.isNotEmpty()) items.add(BottomPushDialogBean(R.string.circle_operate_save, 109))
        return BottomPushDialog(context, items, CircleOperateItemClickListener(items, onOperate))
    }

    /** Ban lengths for a group member: 10 minutes (0), 1 hour (1), 1 day (2), 7 days (3). */
    fun createNoSpeakingDialog(activity: Activity, resultBlock: (Pair<Int, String>) -> Unit): BottomPushDialog =
        createDialogFromResIds(
            activity,
            listOf(R.string.ban_speak_10_minutes, R.string.ban_speak_1_hour, R.string.ban_speak_1_day, R.string.ban_speak_7_days),
            resultBlock
        )

    /** The lift-ban sheet of a banned member; content is the current ban text, onLift lifts it. */
    fun createCanSpeakingDialog(activity: Activity, content: String, onLift: () -> Unit): BottomPushDialog {
        val items = arrayListOf(BottomPushDialogBean(activity.getString(R.string.lift_ban_speak), UiUtil.getColor(R.color.color_007EFA), content, null, null))
        return BottomPushDialog(activity, items, PairItemClickListener({ onLift() }, items))
    }

    /** No throws (CREATE) or nets left: offers a video for one more; onWatch gets type back. */
    fun showPostBottleDoneDialog(activity: Activity, type: BottleOperation, onWatch: (BottleOperation) -> Unit): TipsDialog =
        TipsDialog.create(activity).titleRes(R.string.notice)
            .messageRes(if (type == BottleOperation.CREATE) R.string.post_bottle_done_create else R.string.post_bottle_done_net)
            .leftButtonRes(R.string.cancel).rightButtonRes(R.string.post_bottle_watch_video, listener = { onWatch(type) })
            .build().also { it.show() }

    /** Video call (0) or voice call (1); listener gets (position, label). */
    fun createBottomPushDialog(context: Context, listener: ((Pair<Int, String>) -> Unit)?): BottomPushDialog =
        createDialogFromResIds(context, listOf(R.string.msg_video_call, R.string.msg_audio_call), listener)
}
