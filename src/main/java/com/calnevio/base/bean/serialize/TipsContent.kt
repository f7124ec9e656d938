/*
 * Models confirmation dialogs as a title, a message and a confirm-button label. Each variant fills
 * these from string resources, often formatting in a name or number. sureBtn falls back to the
 * R.string.sure text unless the variant passes its own label.
 */
package com.calnevio.base.bean.serialize

import com.calnevio.base.R
import com.calnevio.base.utils.UiUtil

sealed class TipsContent(val title: String, val content: String, val sureBtn: String = UiUtil.getString2(R.string.sure)) {
    data class Vip(val name: String) : TipsContent(UiUtil.getString2(R.string.notice_soft),
            String.format(UiUtil.getString2(R.string.sure_use_vip_exchang), name))

    /**
     * exp.toLong() truncates toward zero, so an exp of 12.7 is shown as 12.
     */
    data class Exp(val name: String, val exp: Double) : TipsContent(UiUtil.getString2(R.string.notice_soft),
            String.format(UiUtil.getString2(R.string.sure_use_exp_exchang), name, exp.toLong()))

    data class Id(val source: String, val target: String) : TipsContent(UiUtil.getString2(R.string.notice_soft),
            String.format(UiUtil.getString2(R.string.sure_use_id_exchang), source, target))

    class RelBan : TipsContent(UiUtil.getString2(R.string.notice_notify),
            UiUtil.getString2(R.string.sure_use_rel_ban_card),
            UiUtil.getString2(R.string.use_now))

    class GroupPretty : TipsContent(UiUtil.getString2(R.string.notice_soft),
            UiUtil.getString2(R.string.group_pretty_exchange_coupon), UiUtil.getString2(R.string.use_now))

    data class CountLottery(val lotteryTimes: Int) : TipsContent(UiUtil.getString2(R.string.notice_soft),
            UiUtil.getFormattedString(R.string.use_coupon_count_sure, lotteryTimes), UiUtil.getString2(R.string.use_now))

    /**
     * As an object, ReList resolves its strings once on first access and keeps them. The class
     * variants look their strings up again for each new instance.
     */
    object ReList : TipsContent(UiUtil.getString2(R.string.relist_card),
            UiUtil.getString2(R.string.renew_up_ranking_card_user_notice_msg), UiUtil.getString2(R.string.renew_up_ranking_at_once))

    data class Uni(val name: String) : TipsContent(UiUtil.getString2(R.string.notice_soft),
            String.format(UiUtil.getString2(R.string.uni_name_use_hint), name))

    data class ModifyBind(val name: String) : TipsContent(UiUtil.getString2(R.string.notice_soft),
            String.format(UiUtil.getString2(R.string.sure_use_format), name))

    /**
     * Normal has an empty title and content but still uses the default sure label.
     */
    object Normal : TipsContent("", "")
}
