/*
 * Describes a claimed score red packet and renders it as notification text. The spannable starts
 * with a packet icon, then the claimer, the author and the coloured packet name as click spans. A
 * completion note is added when isEnd is set. The plain string names only the claimer and the
 * author.
 */
package com.calnevio.base.bean.serialize

import android.text.SpannableStringBuilder
import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.SpanUtils
import com.dorlarix.basic.R

data class ScorePacketMeta(
    val isEnd: Boolean,//isEnd  为 true 表示该红包已领完
    val sUser: NotificationUser,//sUser  是红包作者
    val rUser: NotificationUser,//rUser  是点红包的人
    val packet: NotificationUser//packet  红包
) : NotificationConvert {
    override fun toNotificationSpannable(): NotificationSpan {
        val uiUtil = UiUtil
        val s = SpannableStringBuilder()
        // The icon is appended first, so it always comes before any user text.
        val exo = SpanUtils().appendImage(R.mipmap.icon_gr_brp, SpanUtils.ALIGN_CENTER).create()
        s.append(exo)
        val rSpans = convertUserToSpan(listOf(rUser), s, 0L)
        s.append(uiUtil.getString(R.string.got_cou))
        val sSpans = convertUserToSpan(listOf(sUser), s, 0L)
        s.append(uiUtil.getString(R.string.notify_score_packet_is))
        // The packet is passed as a user with its own colour, so it gets the same click handling
        // as the two people.
        val packetSpans = convertUserToSpan(listOf(packet), s, 0L, uiUtil.getColor(R.color.color_C4974B))
        if (isEnd)s.append(uiUtil.getString(R.string.your_points_red_envelope_has_been_collected))
        // Click spans are merged in display order: claimer, author, packet. All three empty gives
        // null.
        val ns = if (rSpans.isNullOrEmpty() && sSpans.isNullOrEmpty() && packetSpans.isNullOrEmpty()) null else mutableListOf<NotificationClickSpan>()
        if (!rSpans.isNullOrEmpty()) ns?.addAll(rSpans)
        if (!sSpans.isNullOrEmpty()) ns?.addAll(sSpans)
        if (!packetSpans.isNullOrEmpty()) ns?.addAll(packetSpans)
        return NotificationSpan(s, ns?.toTypedArray())
    }

    override fun toNotificationString(): String {
        val uiUtil = UiUtil
        // The plain form leaves out the packet name and the completion note.
        return uiUtil.getFormattedString(R.string.freely_receiced_score_packet, convertUserToString(listOf(rUser), 0L),
                convertUserToString(listOf(sUser), 0L))
    }

    override fun convertMeta(): NotificationMeta {
        return create(MetaFlag.SCORE_PACKET, this)
    }

}
