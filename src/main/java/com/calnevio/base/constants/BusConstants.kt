/*
 * Groups the string tags for event messages in one object, so the code that sends a message and
 * the code that handles it can use the same name. Each tag is a const val, so Kotlin copies its
 * text into every use site at compile time, and a changed value reaches only code that is rebuilt.
 * Tags match on the exact string, so case and prefixes both count. No two constants here share a
 * value, so each string leads back to exactly one name.
 */
package com.calnevio.base.constants

/**
 * 事件消息
 */
object BusConstants {

    /**
     * The value is camel case rather than the lowercase snake case most tags here use, so anything
     * matching on it must use this exact casing.
     */
    const val GROUP_INFO_BY_EDITING_MATERIALS = "GroupInfoByEditingMaterials"//房间设置变更

    /*保存好友备注的事件*/
    const val BUS_FRIEND_LABELS_SAVE = "bus_friend_labels_save"

    /*加入，退出黑名单事件*/
    const val GROUP_BLACK_EVENT = "group_black_event"

    /*加入 移除 委任管理员，在群聊页面需收到消息请求接口重新刷新群聊头像昵称*/
    const val GROUP_MANAGEMENT_CHANGE = "group_management_change"

    /**
     * The three CALL_ tags below share a call_ prefix in their values as well as their names, but
     * each one is still matched as a whole string.
     */
    const val CALL_STATUS_AND_DISPOSE = "call_status_and_dispose"

    const val CALL_SWAPPED_FEEDS = "call_swapped_feeds"

    const val CALL_FINISH_ACTIVITY = "call_finish_activity"

    /**
     * The value repeats the constant name's spelling exactly, so any code that matches on the raw
     * string must spell it the same way.
     */
    const val SECRET_NOTITY_ALL = "secret_notity_all"

    /*群名变化时*/
    const val BUS_GROUP_NAME_CHANGED = "bus_group_name_changed"

    const val BUS_EMOTION_CHANGED = "bus_emotion_changed"

    const val BUS_REFRESH_NEARBY_NOTICE = "bus_refresh_nearby_notice"

    const val BUS_SIGN_INFO_CHANGE = "bus_sign_info_change"

    /** 优惠券改变 */
    const val BUS_COUPON_CHANGE = "bus_coupon_change"

    /** 优惠券购买 */
    const val BUS_COUPON_BUY = "bus_coupon_buy"

    /** 聊天中的漂流瓶修改 */
    const val BUS_BOTTLE_CHAT_ITEM_CHANGE = "bus_bottle_chat_item_change"

    /** 选择优惠券 */
    const val BUS_SELECT_COUPON = "bus_select_coupon"

    /** 我的朋友圈bean修改 */
    const val BUS_MOMENT_DELETE = "bus_moment_delete"

    /** 我的朋友圈删除评论 */
    const val BUS_MOMENT_COMMENT_DELETE_BY_ID = "bus_moment_comment_delete_by_id"

    /** 我的朋友圈bean全部修改 */
    const val BUS_MOMENT_CHANGED = "bus_moment_changed"

    /** 申述 post 提交后的通知 */
    const val BUS_APPEAL_POST_COMMIT = "bus_appeal_post_commit"

    /** U币的通知 */
    const val COUPON_COUNT_REFRESH = "coupon_count_refresh"

    /** 减优惠券，保存过期时间 */
    const val COUPON_EXPIRED_CLEAR = "coupon_expired_clear"

    /** 减优惠券，保存已使用数量 */
    const val COUPON_USED_CLEAR = "coupon_used_clear"

    /** 使用气泡成功通知 */
    const val BUBBLE_USE_SUC = "bubble_use_suc"

    /** 气泡置空 */
    const val BUBBLE_RESET = "bubble_reset"

    /** 刷新经验值和等级信息 */
    const val EXP_REFRESH = "exp_refresh"

    /**
     * 检测版本
     */
    const val VERSION_CHECK = "version_check"

    /**
     *  打开窗口并关闭当前页面
     */
    const val DISPOSE_SUCCESS_FINISH = "dispose_success_finish"

    /**
     *  删除使用过的夺宝券
     */
    const val UPDATE_LIST_COUPON_USE_LOTTERY = "update_list_coupon_use_lottery"

    const val PRETTY_SUC_FINISH = "pretty_suc_finish"
    /**
     * 合并转发数据
     */
    const val MERGE_FORWARD_DATA = "merge_forward_data"
    /**
     * 关闭新人进来弹窗
     */
    const val OPEN_SCREEN_AD_FINISH = "open_screen_ad_finish"
    /**
     * 聊天的记录被举报了
     */
    const val REPORT_CHAT_HISTORY_DATA = "report_chat_history_data"

    /**
     * This value and three others below begin with "busTag:". The prefix is part of the string
     * itself, so a receiver has to include it.
     */
    const val BUS_TAG_CREATE_GROUP_MEMBER = "busTag:create_group_member"


    /**
     * 聊天的记录被搜索：发条消息
     */
    const val REPORT_CHAT_HISTORY_SEARCH = "report_chat_history_search"

    const val BUS_TAG_ADD_CHATSECRET_MEMBER = "busTag:add_chatsecret_member"

    /**
     * The value repeats the constant name in upper case, unlike the lowercase values around it, so
     * a lowercase spelling of the same words would not match.
     */
    const val BUS_GROUP_NOTIFICATION_CHANGE_STATE =
        "BUS_GROUP_NOTIFICATION_CHANGE_STATE"

    const val BUS_TAG_ADD_INVISIBLE_MEMBER = "busTag:add_invisible_member"

    const val ST_GROUP_NOTE_MSG_CO = "st_group_note_msg_co"
    /**
     * Pairs with BUS_TAG_ADD_INVISIBLE_MEMBER above. The two differ only in del versus add, in
     * both the name and the value.
     */
    const val BUS_TAG_DEL_INVISIBLE_MEMBER = "busTag:del_invisible_member"

    /**
     * 跳转朋友圈选择指定好友的界面
     */
    const val MOMENT_APPOINT_SELECT = "moment_appoint_select"

    /**
     * 创建朋友圈成功
     */
    const val CREATE_MOMENT_SUCCESS = "CreateMomentSuccess"

    /**
     * 绑定手机成功
     */
    const val BIND_MODIFY_PHONE_SUCCESS_NOTIFY_VIEW = "bind_modify_phone_success_notify_view"

    /**
     * 绑定邮箱成功
     */
    const val BIND_MODIFY_EMAIL_SUCCESS_NOTIFY_VIEW = "bind_modify_email_success_notify_view"

//加载显示朋友圈
    const val DISCOVER_EVENT_MOM_NEARBY = "discover_event_mom_nearby"


    /**
     * 是否开启了将我推荐至探索中的
     */
    const val IS_OPEN_DISCOVER = "is_open_discover"

    /**
     * Follows the same is_open_ pattern as IS_OPEN_DISCOVER just above, but it is a separate tag
     * with its own value.
     */
    const val IS_OPEN_SEE = "is_open_see"
    //更新等级图标
    const val ME_REFRESH_GRADE = "me_refresh_grade"

    //  vip等级图标刷新
    const val ME_REFRESH_VIP = "me_refresh_vip"

    // 认证标识刷新
    const val ME_REFRESH_VERIFIED = "me_refresh_verified"
    //  美豔勳章氣泡刷新
    const val ME_REFRESH_PRETTY = "me_refresh_pretty"
    //修改主题颜色后的刷新
    const val COLOR_CHANGED = "color_changed"

    //  VIP退出刷新
    const val VIP_EX_LIST = "vip_ex_list"

    //权限预申请信息设置指引跳转
    const val REM_ATTE_PRE = "Rem_atte_pre"

    /*VIP中心页面刷新余额消息*/
    const val REFRESH_BALANCE = "refresh_balance"

    /*刷新自动回复的数据*/
    const val REFRESH_AUTO_REPLY = "refresh_auto_reply"

    const val SAFE_ANSWER_FINISH ="safe_answer_finish"
    const val RED_POINT_WELFARE_CLEAR = "red_point_welfare_clear"
}
