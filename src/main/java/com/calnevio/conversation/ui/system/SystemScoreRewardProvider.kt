/*
 * Binds one score-reward system message row in a multi-type list, using its own layout. convert
 * parses the record's JSON detail into a ScoreGive and shows the score large beside a unit label,
 * then the title and creation time. It then builds the source line from the reward type. Each type
 * builds a different SpanUtils chain of labels and bracketed blue names, and tapping a name routes
 * to a circle post, a user profile or a group. A detail that fails to parse, or an unknown type,
 * leaves the source line empty.
 */
package com.calnevio.conversation.ui.system

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.base.bean.serialize.CircleContent
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.bean.NewsRecordData
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.bean.serialize.ScoreGive
import com.dorlarix.basic.ext.enableLinkMovement
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.ext.tryOrNull
import com.dorlarix.basic.utils.UiUtil

class SystemScoreRewardProvider : BaseItemProvider<NewsRecordData>() {
    /**
     * Rows whose item type is 2 are bound by this provider, so the number must differ from the
     * other providers' types, such as 4 in SystemTaskProvider.
     */
    override val itemViewType: Int get() = 2

    override val layoutId: Int get() = R.layout.item_system_score_reward

    override fun convert(helper: BaseViewHolder, item: NewsRecordData) {
        val table = item.table
        val tvSourceValue = helper.getView<AppCompatTextView>(R.id.tvSourceValue)
        // Malformed or missing detail yields null. The score then shows 0 and the type falls back
        // to -1, so the source text is cleared.
        val scoreGive = tryOrNull { GsonUtils.fromJson(table.detail, ScoreGive::class.java) }
        // SpanUtils styles apply only to the most recent append, so the 27sp size enlarges just
        // the number. For example, score 150 renders as a large "150", then a 10px gap, then the
        // unit string at normal size.
        val score = SpanUtils()
            .append((scoreGive?.score ?: 0L).toString())
            .setFontSize(27, true)
            .appendSpace(10)
            .append(UiUtil.getString2(R.string.str_score))
            .create()
        helper.setText(R.id.tvScore, score)
        helper.setText(R.id.tvTitle, table.title)
        // createTime is epoch milliseconds, formatted to minute precision with no seconds.
        val time = TimeUtils.millis2String(table.createTime, "yyyy-MM-dd HH:mm")
        helper.setText(R.id.tvRewardTimeValue, time)
        // A ClickableSpan only responds to taps when the TextView has a link movement method, so
        // this is set before the spans are assigned.
        tvSourceValue.enableLinkMovement()
        // The reward type picks the source line. 0 shows a circle post and the rewarder, 1 only
        // the rewarder, 2 a group and member, and 3 a group and check-in text. A null scoreGive or
        // any other type reaches else.
        when (scoreGive?.type ?: -1L) {
            0L -> {
                // This default label stays when the post content cannot be parsed or parses to
                // null.
                var content = UiUtil.getString2(R.string.your_posts)
                // Post preview: its first 20 characters, or its media type when it has no text
                tryOrNull {
                    val circleContent = GsonUtils.fromJson(scoreGive?.content ?: "", CircleContent::class.java)
                    if (circleContent != null) {
                        if (circleContent.text.isNotEmpty()) {
                            // Text longer than 20 characters is cut to indices 0..19 plus an
                            // ellipsis. A 25-character text keeps 20 characters and gains "...",
                            // while a text of exactly 20 stays whole.
                            content = if (circleContent.text.length > 20) {
                                circleContent.text.substring(0..19) + "..."
                            } else {
                                circleContent.text
                            }
                        } else {
                            // isVideo is true only for a non-null, empty pictures list. Missing
                            // media, missing pictures or any picture present gives the drawing
                            // label.
                            val isVideo = circleContent.media?.pictures?.isEmpty() == true
                            content = UiUtil.getString2(if (isVideo) R.string.type_video else R.string.type_drawing)
                        }
                    }
                }
                // The bracketed post preview opens the circle detail, and the bracketed rewarder
                // name opens that user's profile.
                tvSourceValue.text = SpanUtils()
                    .append(UiUtil.getString2(R.string.group_circle))
                    .appendSpace(10)
                    .append("「${content}」")
                    .setForegroundColor(UiUtil.getColor(R.color.color_007EFA)).setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            tryLogOnly {
                                // gid and cid come from the record's URL parameters. A missing key
                                // becomes 0, and the guard below then skips navigation, as it does
                                // for a 0 given in the URL.
                                val params = SimpleUtils.parseUrlParams(table.url)
                                val gid = params["gid"]?.toLong() ?: 0L
                                val cid = params["cid"]?.toLong() ?: 0L
                                if (gid != 0L && cid != 0L) {
                                    ArouterUtils.openCircleDetail(gid, cid, source = "cir_chat")
                                }
                            }
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // ClickableSpan's default draw state underlines link text; turning
                            // that off leaves the names marked by colour only.
                            ds.isUnderlineText = false
                        }
                    })
                    .appendSpace(10)
                    .append(UiUtil.getString2(R.string.reward_person))
                    .appendSpace(10)
                    .append("「${scoreGive?.uname ?: ""}」")
                    .setForegroundColor(UiUtil.getColor(R.color.color_007EFA))
                    .setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // A missing uid falls back to 0, which is still passed to the profile
                            // route.
                            ArouterUser.jumpUserInfo(scoreGive?.uid ?: 0)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                        }
                    }).create()
            }
            // Type 1 shows only the rewarding user's name, linked to their profile.
            1L -> {
                tvSourceValue.text = SpanUtils()
                    .append("「${scoreGive?.uname ?: ""}」")
                    .setForegroundColor(UiUtil.getColor(R.color.color_007EFA))
                    .setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            ArouterUser.jumpUserInfo(scoreGive?.uid ?: 0)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                        }
                    }).create()
            }
            // The group name opens group detail, then the member's name opens their profile.
            2L -> {
                tvSourceValue.text = SpanUtils()
                    .append(UiUtil.getString2(R.string.group_single_str))
                    .appendSpace(10)
                    .append("「${scoreGive?.gname ?: ""}」")
                    .setForegroundColor(UiUtil.getColor(R.color.color_007EFA))
                    .setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            ArouterUtils.openGroupDetail(scoreGive?.gid ?: 0)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                        }
                    })
                    .appendSpace(10)
                    .append(UiUtil.getString2(R.string.member))
                    .appendSpace(10)
                    .append("「${scoreGive?.uname ?: ""}」")
                    .setForegroundColor(UiUtil.getColor(R.color.color_007EFA))
                    .setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            ArouterUser.jumpUserInfo(scoreGive?.uid ?: 0)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                        }
                    }).create()
            }
            3L -> {
                // Only this branch sets the score, source and time headings; the other branches do
                // not touch these three views.
                helper.setText(R.id.tvScoreTag, R.string.str_reward_points2)
                helper.setText(R.id.tvSource, R.string.integral_source)
                helper.setText(R.id.tvRewardTime, R.string.get_the_time)
                // The group name is the only tappable part here; the check-in text after it is
                // appended with no colour or click span.
                tvSourceValue.text = SpanUtils()
                    .append(UiUtil.getString2(R.string.group_single_str))
                    .appendSpace(10)
                    .append("「${scoreGive?.gname ?: ""}」")
                    .setForegroundColor(UiUtil.getColor(R.color.color_007EFA))
                    .setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            ArouterUtils.openGroupDetail(scoreGive?.gid ?: 0)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                        }
                    })
                    .appendSpace(10)
                    .append(UiUtil.getString2(R.string.reward_points_for_daily_check_in))
                    .create()
            }
            else -> tvSourceValue.text = ""
        }
    }
}
