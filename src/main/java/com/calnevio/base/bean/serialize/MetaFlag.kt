/*
 * Defines the integer codes for each notification meta kind and keeps a lookup from each code to
 * the NotificationConvert class registered for it. Callers pass a code to obtainJsonClass, which
 * reads a SparseArray that is built lazily on first use. Only codes put into that array resolve to
 * a class; any other code, such as NONE or NCR_CLOSE, yields null. The lookup depends on the
 * constants' values, not on the order they are declared in, so each value must stay unique.
 */
package com.calnevio.base.bean.serialize

import android.util.SparseArray

object MetaFlag {
    /**
     * NONE is never registered in jsonClass, so obtainJsonClass(NONE) returns null.
     */
    const val NONE = -1

    /**
     * 退出群聊
     */
    const val EXIT_GROUP: Int = 1

    /**
     * 群主解散群聊
     */
    const val DISMISS_GROUP: Int = 2

    /**
     * 踢出群聊
     */
    const val REMOVE_MEMBER: Int = 3

    /**
     * 不在群组中
     */
    const val NOT_IN_GROUP: Int = 5

    /**
     * 群已解散
     */
    const val GROUP_DISMISSED: Int = 6

    /**
     * 群名称变更
     */
    const val CHANGED_GROUP_NAME: Int = 7

    /**
     * 群头像变更
     */
    const val CHANGED_GROUP_AVATAR: Int = 8

    /**
     * 群备注变更
     */
    const val MEMBER_CHANGED_ALIAS: Int = 9

    /**
     * 任命管理员
     */
    const val ADD_MANAGER: Int = 10

    /**
     * 取消管理员
     */
    const val REMOVE_MANAGER: Int = 11

    /**
     * 自己撤回
     */
    const val RECALL_MESSAGE: Int = 12

    /**
     * 全员撤回
     */
    const val RECALL_ALL_MESSAGE: Int = 13

    /**
     * 群设置
     */
    const val GROUP_SETTING: Int = 14

    /**
     * 群设置变更
     */
    const val CHANGED_GROUP_INFO: Int = 15

    /**
     * 新建群
     */
    const val CREATE_GROUP: Int = 18

    /**
     * 邀请好友入群
     */
    const val ADD_MEMBER: Int = 17

    /**
     * 邀请好友入群失败提示
     */
    const val INVITE_FRIEND_INTO_GROUP_FAIL = 24

    /**
     * 群容量更新
     */
    const val GROUP_CAP_UPDATE: Int = 19

    /**
     * 群主转让
     */
    const val GROUP_ROOT_TRANSFER: Int = 20

    /**
     * 群禁言
     */
    const val GROUP_USER_SILENT: Int = 21

    /**
     * 添加好友，发送打招呼信息
     */
    const val FRIEND_SAY_HI: Int = 22

    /**
     * 被 别人 添加成 朋友通知
     */
    const val FRIEND_ADDED: Int = 23

    /**
     * 截屏通知
     */
    const val SCREEN_SHOT: Int = 25

    /**
     * 好友未通过验证添加请求
     */
    const val FRIEND_VERIFICATION: Int = 26

    /**
     * 群开关
     */
    const val GROUP_DISABLE: Int = 27

    /**
     * tips 群开关开关信息
     */
    const val GROUP_DISABLE_TIPS: Int = 28

    /**
     * 旧版本好友通知
     */
    const val FRIEND_VERSION: Int = 29

    /**
     * 风控阻止发送消息
     */
    const val SENSITIVE_WORDS: Int = 30

    /**
     * 红包转让成功提示
     */
    const val COUPON_EVENT: Int = 31

    /**
     * 被拉黑提示
     */
    const val BLACK_IN: Int = 32
    /**
     * 已被管理员禁言
     */
    const val GROUP_IN_SILENCE: Int = 33
    /**
     * 客服进入会话
     */
    const val CS_ENTER_NOTIFY:Int = 34
    /**
     * 群内谁发送了聊天记录
     */
    const val  SOME_ONE_MERGE_FORWARD_MSG = 35
    /**
     * 双向撤回开关
     */
    const val BILATERAL_RECALL_SWITCH = 36
    /**
     * 赠送积分
     */
    const val SCORE_REWARD  = 37
    /**
     * 积分红包
     */
    const val SCORE_PACKET = 38
    /**
     * 联系人风控
     */
    const val CONTACT_RISK_WORDS = 39

    /**
     * NCR 关闭 (the one code left free between the other NCR metas' 1001–1008)
     */
    const val NCR_CLOSE = 1007
    /**
     * The lazy delegate builds the array once, on first access, and its default mode synchronizes
     * that first build across threads. SparseArray keeps its keys sorted for binary search, so the
     * order of the puts does not matter. A repeated key replaces the earlier class, though: if two
     * constants shared 17, the later put would win.
     */
    private val jsonClass: SparseArray<Class<out NotificationConvert>?> by lazy {
        SparseArray<Class<out NotificationConvert>?>().apply {
            put(EXIT_GROUP, ExitGroupMeta::class.java)
            put(DISMISS_GROUP, DismissGroupMeta::class.java)
            put(REMOVE_MEMBER, RemoveMemberMeta::class.java)
            put(NOT_IN_GROUP, NotInGroupMeta::class.java)
            put(GROUP_DISMISSED, GroupDismissedMeta::class.java)
            put(CHANGED_GROUP_NAME, ChangedGroupNameMeta::class.java)
            put(CHANGED_GROUP_AVATAR, ChangedGroupAvatarMeta::class.java)
            put(MEMBER_CHANGED_ALIAS, ChangedMemberAliasMeta::class.java)
            put(ADD_MANAGER, AddManagerMeta::class.java)
            put(REMOVE_MANAGER, RemoveManagerMeta::class.java)
            put(RECALL_MESSAGE, RecallMessageMeta::class.java)
            put(RECALL_ALL_MESSAGE, RecallAllMessageMeta::class.java)
            put(GROUP_SETTING, GroupSettingMeta::class.java)
            put(CHANGED_GROUP_INFO, ChangedGroupInfoMeta::class.java)
            // ADD_MEMBER (17) is put before CREATE_GROUP (18) although it is declared after it;
            // lookups go by key, so this order has no effect.
            put(ADD_MEMBER, AddMemberMeta::class.java)
            put(CREATE_GROUP, CreateGroupMeta::class.java)
            // INVITE_FRIEND_INTO_GROUP_FAIL is 24, out of numeric sequence with its neighbours;
            // the key decides the match, not the position.
            put(INVITE_FRIEND_INTO_GROUP_FAIL,InviteSomebodyIntoGroupFailMeta::class.java)
            put(GROUP_CAP_UPDATE, GroupCapUpdateMeta::class.java)
            put(GROUP_ROOT_TRANSFER, GroupRootTransferMeta::class.java)
            put(GROUP_USER_SILENT, GroupUserSilentMeta::class.java)
            put(FRIEND_SAY_HI, FriendSayHiMeta::class.java)
            put(FRIEND_ADDED, FriendAddedMeta::class.java)
            put(SCREEN_SHOT, ScreenShotMeta::class.java)
            put(FRIEND_VERIFICATION, FriendVerificationMeta::class.java)
            put(GROUP_DISABLE, GroupDisableMeta::class.java)
            put(GROUP_DISABLE_TIPS, GroupDisableTipsMeta::class.java)
            // FRIEND_VERSION (29) resolves to FriendVersionOldMeta, so the stored class name
            // differs from the constant name.
            put(FRIEND_VERSION, FriendVersionOldMeta::class.java)
            put(SENSITIVE_WORDS, RiskWordsMeta::class.java)
            put(COUPON_EVENT, CouponMeta::class.java)
            put(BLACK_IN, BlackInMeta::class.java)
            put(GROUP_IN_SILENCE, GroupInSilence::class.java)
            put(CS_ENTER_NOTIFY, CsEnterNotifyMeta::class.java)
            put(SOME_ONE_MERGE_FORWARD_MSG, SomeOneMergeForwardMsgMeta::class.java)


            // BILATERAL_RECALL_SWITCH through CONTACT_RISK_WORDS (36 to 39) are the highest
            // registered codes; NCR_CLOSE (1007) has no entry.
            put(BILATERAL_RECALL_SWITCH, BilateralRecallSwitchMeta::class.java)
            put(SCORE_REWARD, ScoreGiveMeta::class.java)
            put(SCORE_PACKET, ScorePacketMeta::class.java)
            put(CONTACT_RISK_WORDS, ContactRiskWordsMeta::class.java)


        }


    }

    /**
     * Returns the registered class, or null when the code has no entry, as SparseArray.get does
     * for absent keys. For example, 12 gives RecallMessageMeta's class, while 4, 16, -1 or 1007
     * give null, so callers must handle null. The declared return type widens the stored Class<out
     * NotificationConvert> to a nullable upper bound.
     */
    fun obtainJsonClass(type: Int): Class<out NotificationConvert?>? {
        return jsonClass.get(type)
    }

}
