/*
 * Builds the title, message and button text for confirmation tips shown before using a coupon or
 * card. Each subclass resolves its strings from resources when it is constructed, passing its own
 * format arguments. The button text is the sure string unless a subclass passes another. Callers
 * read the three values only through the getters.
 */
package com.calnevio.base.utils

import com.dorlarix.basic.R

sealed class TipsContent(
    private val title: String,
    private val message: String,
    private val buttonText: String = UiUtil.getString2(R.string.sure)
) {
    fun getMessage() = message

    fun getButtonText() = buttonText

    fun getTitle() = title

    /**
     * Uses getFormattedString with the count, while the other subclasses call format on the raw
     * resource string.
     */
    data class CountLottery(private val lotteryTimes: Int) : TipsContent(
        UiUtil.getString2(R.string.notice_soft),
        UiUtil.getFormattedString(R.string.use_coupon_count_sure, lotteryTimes),
        UiUtil.getString2(R.string.use_now)
    )

    class RelBan : TipsContent(
        UiUtil.getString2(R.string.notice_notify),
        UiUtil.getString2(R.string.sure_use_rel_ban_card),
        UiUtil.getString2(R.string.use_now)
    )

    data class Uni(private val name: String) : TipsContent(
        UiUtil.getString2(R.string.notice_soft),
        UiUtil.getString2(R.string.uni_name_use_hint).format(name)
    )

    data class SimpleUse(private val name: String) : TipsContent(
        UiUtil.getString2(R.string.notice_soft),
        UiUtil.getString2(R.string.sure_use_format).format(name)
    )

    data class Vip(private val name: String) : TipsContent(
        UiUtil.getString2(R.string.notice_soft),
        UiUtil.getString2(R.string.sure_use_vip_exchang).format(name),
    )

    /**
     * exp is truncated by toLong before formatting, so 12.9 shows as 12.
     */
    data class Exp(private val name: String, private val exp: Double) : TipsContent(
        UiUtil.getString2(R.string.notice_soft),
        UiUtil.getString2(R.string.sure_use_exp_exchang).format(name, exp.toLong()),
    )

    data class Id(private val source: String, private val target: String) : TipsContent(
        UiUtil.getString2(R.string.notice_soft),
        UiUtil.getString2(R.string.sure_use_id_exchang).format(source, target)
    )

    class GroupPretty : TipsContent(
        UiUtil.getString2(R.string.notice_soft),
        UiUtil.getString2(R.string.group_pretty_exchange_coupon),
        UiUtil.getString2(R.string.use_now)
    )

    /**
     * As an object, its strings resolve once, on first access, and are kept after that.
     */
    object ReList : TipsContent(
        UiUtil.getString2(R.string.relist_card),
        UiUtil.getString2(R.string.renew_up_ranking_card_user_notice_msg),
        UiUtil.getString2(R.string.renew_up_ranking_at_once)
    )

    /**
     * Empty title and message, with the default sure button text.
     */
    object Normal : TipsContent("", "")
}
