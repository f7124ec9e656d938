/*
 * Describes one score reward between two users and renders it as notification text. Type 3 shows
 * both users as clickable names and collects their click spans. Every other type shows only "you"
 * or "opposite" labels and has no click spans. Both output forms end with the score, and
 * convertMeta tags the record with the score-reward flag.
 */
package com.calnevio.base.bean.serialize

import android.text.SpannableStringBuilder
import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.SpanUtils
import com.dorlarix.basic.R

data class ScoreGiveMeta(
    val type: Int,
    val sUser: NotificationUser,
    val tUser: NotificationUser,
    val score: Long
) : NotificationConvert {

    override fun toNotificationSpannable(): NotificationSpan {
        val uiUtil = UiUtil
        // Only type 3 gets clickable names; any other type value falls into the label branch.
        if(type == 3){
            //type 为 3 时显示双方可点击的昵称
            val spannable = SpannableStringBuilder()
            // Each name span is requested between the fixed text appends, so call order sets where
            // each name sits in the sentence; 0L stands where ScreenShotMeta passes a group id.
            val spSpans = convertUserToSpan(listOf(sUser), spannable, 0L)
            spannable.append(uiUtil.getString(R.string.freely_rewarded))
            val rSpans = convertUserToSpan(listOf(tUser), spannable, 0L)
            spannable.append(
                SpanUtils()
                    .append(uiUtil.getFormattedString(R.string.freely_rewarded_end, score))
                    .setForegroundColor(uiUtil.getColor(R.color.color_007EFA))
                    .create()
            )
            // The list is built only if at least one side produced spans, so no spans means a null
            // array rather than an empty one. For example, one sender span and no receiver span
            // gives a one-element array.
            val ns = if (spSpans.isNullOrEmpty() && rSpans.isNullOrEmpty()) null else mutableListOf<NotificationClickSpan>()
            if (!spSpans.isNullOrEmpty()) ns?.addAll(spSpans)
            if (!rSpans.isNullOrEmpty()) ns?.addAll(rSpans)
            return NotificationSpan(spannable, ns?.toTypedArray())
        }else {
            val spannable = SpannableStringBuilder()
            // isSelf picks "you" versus "opposite" separately for each side, so one user is
            // labelled "you" and the other "opposite".
            val sUserName = if (isSelf(sUser.uid)) uiUtil.getString(R.string.you_str) else uiUtil.getString(R.string.opposite_str)
            val tUserName = if (isSelf(tUser.uid)) uiUtil.getString(R.string.you_str) else uiUtil.getString(R.string.opposite_str)
            spannable.append(sUserName)
            spannable.append(uiUtil.getString(R.string.freely_rewarded))
            spannable.append(tUserName)
            val appendSpan = SpanUtils()
                .append(uiUtil.getFormattedString(R.string.freely_rewarded_end, score))
                .setForegroundColor(uiUtil.getColor(R.color.color_007EFA))
                .create()
            spannable.append(appendSpan)
            return NotificationSpan(spannable, null)
        }

    }

    override fun toNotificationString(): String {
        val uiUtil = UiUtil
        // The plain string uses one three-argument format (sender, receiver, score) and follows
        // the same type-3 split as the spannable.
        return if(type == 3){
            uiUtil.getFormattedString(R.string.freely_rewarded_score, convertUserToString(listOf(sUser), 0L),
                    convertUserToString(listOf(tUser), 0L), score)
        }else {
            val sUserName = if (isSelf(sUser.uid)) uiUtil.getString(R.string.you_str) else uiUtil.getString(R.string.opposite_str)
            val tUserName = if (isSelf(tUser.uid)) uiUtil.getString(R.string.you_str) else uiUtil.getString(R.string.opposite_str)
            uiUtil.getFormattedString(R.string.freely_rewarded_score, sUserName, tUserName,score)
        }
    }

    override fun convertMeta(): NotificationMeta {
        return create(MetaFlag.SCORE_REWARD, this)
    }
}
