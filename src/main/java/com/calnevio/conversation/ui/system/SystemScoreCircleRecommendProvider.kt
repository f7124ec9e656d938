/*
 * Binds one list row of view type 3 in a multi-type adapter for a system score notice. It shows
 * the title, a score read from the record's url query, the reason text, a quoted preview of the
 * circle post parsed from the JSON in table.detail, and the creation time. Tapping the preview
 * parses the url again for gid and cid and opens the circle detail page when both are set.
 */
package com.calnevio.conversation.ui.system

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.base.bean.serialize.CircleContent
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.bean.NewsRecordData
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.ext.tryOrNull
import com.dorlarix.basic.utils.UiUtil

class SystemScoreCircleRecommendProvider : BaseItemProvider<NewsRecordData>() {
    override val itemViewType: Int
        get() = 3
    override val layoutId: Int
        get() = R.layout.item_system_score_circle_recommend

    override fun convert(helper: BaseViewHolder, item: NewsRecordData) {
        val table = item.table
        val view = helper.getView<AppCompatTextView>(R.id.tvCircle)

        helper.setText(R.id.tvTitle, table.title)

        // A url without a score parameter shows 0.
        val score = SimpleUtils.parseUrlParams(table.url)["score"] ?: 0
        // Shows the number at 27 dp, then a 10-unit space, then the localized score unit.
        val builder = SpanUtils().append(score.toString()).setFontSize(27, true).appendSpace(10)
            .append(UiUtil.instance.getString2(R.string.str_score)).create()
        helper.setText(R.id.tvScore, builder)
        helper.setText(R.id.tvReason, table.content)

        // Stays as the your_posts label unless detail parses to a non-null CircleContent.
        var content = UiUtil.instance.getString2(R.string.your_posts)
        tryOrNull {
            val circle: CircleContent? = GsonUtils.fromJson(table.detail, CircleContent::class.java)
            circle?.let {
                content = if (it.text.isNotEmpty()) {
                    if (it.text.length > 20) {
                        // Keeps the first 20 characters, so a 25-character text shows 20
                        // characters plus "...".
                        it.text.substring(0..19) + "..."
                    } else {
                        it.text
                    }
                } else {
                    // no text: an existing but empty picture list counts as a video post
                    when (it.media?.pictures?.isEmpty() == true) {
                        true -> UiUtil.instance.getString2(R.string.type_video)
                        // A null media or null picture list also lands here, since the null-safe
                        // check gives null rather than true.
                        false -> UiUtil.instance.getString2(R.string.type_drawing)
                    }
                }
            }
        }
        helper.setText(R.id.tvCircle, "「${content}」")
        helper.setText(
            R.id.tvScoreTimeValue,
            TimeUtils.millis2String(table.createTime, "yyyy-MM-dd HH:mm")
        )

        view.forbidAccessibility()
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val time = System.currentTimeMillis()
                // ignore repeated clicks within 800 ms
                if (time - view.getLastClickTime() > 800 || view is Checkable) {
                    // Stores the accepted click time so the next tap within 800 ms is ignored.
                    view.setLastClickTime(time)
                    tryLogOnly {
                        val map = SimpleUtils.parseUrlParams(table.url)
                        var gid = 0L
                        var cid = 0L
                        map["gid"]?.let {
                            gid = it.toLong()
                        }
                        map["cid"]?.let {
                            cid = it.toLong()
                        }
                        // A missing gid or cid stays 0 and blocks navigation; a non-numeric value
                        // makes toLong throw before this check.
                        if (0L != gid && 0L != cid) {
                            ArouterUtils.instance.openCircleDetail(gid, cid, source = "cir_chat")
                        }
                    }
                }
            }
        })
    }
}
