/*
 * Binds a score-feedback row, whose details come from JSON in table.detail. If that JSON fails to
 * parse, the score shows 0 and the text fields show empty. The reason line holds a tappable group
 * name that opens the group parsed from table.url.
 */
package com.calnevio.conversation.ui.system

import android.annotation.SuppressLint
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.base.bean.serialize.ScoreBack
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.bean.NewsRecordData
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.ext.enableLinkMovement
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.ext.tryOrNull
import com.dorlarix.basic.utils.UiUtil

class SystemScoreBackProvider : BaseItemProvider<NewsRecordData>() {
    override val layoutId: Int = R.layout.item_system_score_back

    /**
     * Type 1 separates these rows from the normal system rows, which use type 0.
     */
    override val itemViewType: Int = 1

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: NewsRecordData) {
        val tvScoreReason: TextView = helper.getView<AppCompatTextView>(R.id.tvScoreReasonValue)
        val table = item.table
        // A parse failure, or JSON that yields null, makes scoreInfo null, and the defaults below
        // are used instead.
        val scoreInfo = tryOrNull {
            GsonUtils.fromJson(table.detail, ScoreBack::class.java)
        }
        val score = "${scoreInfo?.score ?: 0}"
        // Only the number is enlarged to 27 sp. The unit label that follows keeps the view's
        // default size.
        val spanScore = SpanUtils().append(score)
            .setFontSize(27, true)
            .appendSpace(10)
            .append(UiUtil.getString2(R.string.str_score)).create()
        helper.setText(R.id.tvScore, spanScore)
        helper.setText(R.id.tvTitle, table.title)
        helper.setText(R.id.tvScoreStyleValue, scoreInfo?.desc ?: "")
        // Unlike the normal rows, this row shows an absolute minute-precision timestamp, for
        // example "2021-03-05 14:07", rather than a relative date.
        val scoreTime = TimeUtils.millis2String(table.createTime, "yyyy-MM-dd HH:mm")
        helper.setText(R.id.tvScoreTimeValue, scoreTime)
        // The ClickableSpan added below responds to taps only if link movement is enabled on this
        // view.
        tvScoreReason.enableLinkMovement()
        val rspScore = SpanUtils()
            .append(UiUtil.getString2(R.string.score_back_str1))
            .appendSpace(10)
            .append("「${scoreInfo?.gname ?: ""}」")
            .setForegroundColor(UiUtil.getColor(R.color.color_007EFA))
            .setClickSpan(object : ClickableSpan() {
                // The span keeps the blue color set just before it but drops the default underline
                // that ClickableSpan draws.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) = tryLogOnly {
                    // The gid is read from the URL, not from the JSON detail. A missing or zero
                    // gid makes the tap do nothing, and a non-numeric one throws inside
                    // tryLogOnly.
                    val gid = SimpleUtils.parseUrlParams(table.url)["gid"]?.toLong() ?: 0
                    if (gid == 0L) return@tryLogOnly
                    ArouterUtils.openGroupDetail(gid)
                }
            })
            .appendSpace(10)
            .append(UiUtil.getString2(R.string.score_back_str2))
            .create()
        tvScoreReason.text = rspScore
    }
}
