/*
 * Binds one system-notice row of a multi-type list: it fills title, relative time and content,
 * shows either the shared avatar or report/mute details depending on bits in table.flag, and
 * routes taps by the URL scheme in table.url. The content text is built from the URL prefix or
 * from the JSON in table.detail, and any failure falls back to the raw content. The click handler
 * re-checks the same URL prefixes that formatting uses, so formatting and navigation stay tied to
 * one string.
 */
package com.calnevio.conversation.ui.system

import android.annotation.SuppressLint
import android.view.View
import android.webkit.URLUtil
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.bean.serialize.CircleContent
import com.calnevio.base.message.MuteConfigGetter
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.bean.NewsRecordData
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.dorlarix.basic.emotion.EmotionUtils
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.lastClickTime
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.DateUtil
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbHelper

/**
 * The avatar is held by the provider, not by each item, so every row bound by one instance shows
 * the same image.
 */
class SystemNormalProvider(var avatar: String = "") :
    BaseItemProvider<NewsRecordData>() {
    override val layoutId: Int = R.layout.item_system_normal

    /**
     * Type 0 separates these rows from the score-back rows, which use type 1.
     */
    override val itemViewType: Int = 0

    /**
     * 举报状态
     * -1 已撤回
     * -2 超时
     * 其他 撤回举报
     */
    private fun reportStatusText(status: Long): CharSequence {
        // Only -1 and -2 get their own labels. Zero and every positive id both read as the
        // withdraw label, and only the styling below tells them apart.
        val statusTxt = when {
            status == -1L -> UiUtil.getString2(R.string.str_revoked)
            status == -2L -> UiUtil.getString2(R.string.expired)
            else -> UiUtil.getString2(R.string.withdraw_the_report)
        }
        val spanBuilder = SpanUtils().append(statusTxt).apply {
            //如果可以撤销
            if (status > 0L) {
                setBold().setUnderline()
            }
        }
        val statusColor = if (status > 0L) {
            R.color.color_007EFA
        } else {
            R.color.color_7F7F7F
        }
        return spanBuilder.setForegroundColor(UiUtil.getColor(statusColor)).create()

    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: NewsRecordData) {
        val table = item.table
        val clNews = helper.getView<ConstraintLayout>(R.id.cLayoutNews)
        val btnReport = helper.getView<AppCompatTextView>(R.id.btnReport)
        val tvReportReason = helper.getView<AppCompatTextView>(R.id.tvReportReason)
        helper.setText(R.id.tvTitle, table.title)
        helper.setText(R.id.tvTime, DateUtil.formatRelativeDate(table.createTime))
        //几种自定义文本链接
        // Limit://recommend 参数 gid、xid、name
        // Circle://recommend 参数 gid、cid
        // Web://recommend 参数 url
        // jump:/// 以 PrettyEnd 或 MemberEnd 结尾
        val imageAvatar = helper.getView<RoundedImageView>(R.id.imageAvatar)
        // Any exception thrown while building the styled text, such as unparsable JSON in detail,
        // drops back to the plain content string.
        val txtContent: CharSequence = try {
            when {
                item.table.url.startsWith("Limit://recommend") -> {
                    // Missing xid or name parameters become empty strings, so the labels still
                    // render with nothing after the colon.
                    val params = SimpleUtils.parseUrlParams(item.table.url)
                    val xid = params["xid"]?:""
                    val groupName = params["name"]?:""
                    SpanUtils().apply {
                        val ctx = UiUtil.getString2(R.string.str_group_tag) + ":"
                        append(ctx)
                            .setForegroundColor(UiUtil.getColor(R.color.color_7F7F7F))
                            .setFontSize(14, true)
                            .append(groupName)
                            .setFontSize(14, true)
                            .append("\n")
                            .append(UiUtil.getString2(R.string.str_group_id_tag) + ":")
                            .setForegroundColor(UiUtil.getColor(R.color.color_7F7F7F))
                            .setFontSize(14, true)
                            .append(xid)
                            .setFontSize(14, true)
                            .append("\n")
                            .append(item.table.content)
                    }.create()
                }
                else -> {
                    // Every URL that is not a Limit recommendation is read as circle JSON. Content
                    // that is not circle JSON either has no text, which gives plain content, or
                    // throws and is caught.
                    val circleContent = GsonUtils.fromJson(item.table.detail, CircleContent::class.java)
                    if (circleContent.text.isEmptyText()) {
                        item.table.content
                    } else {
                        var cName = circleContent.text
                        // For example, a 25-character name keeps characters 0 to 19 and gets
                        // "...", for 23 characters before the corner brackets are added.
                        if (cName.length > 20) {
                            cName = cName.substring(0..19) + "..."
                        }
                        cName = "「$cName」"
                        val fullTxt = UiUtil.getFormattedString(
                            R.string.your_circle_recommended_click_see_detail_format,
                            cName
                        )
                        // The bracketed name is colored blue inside the formatted sentence, and
                        // then emoji codes are turned into images, up to 10 of them.
                        val cSpan =
                            UiUtil.matchingKeywordsColor(cName, fullTxt, UiUtil.getColor(R.color.color_007EFA))
                        EmotionUtils.toEmotionSpannableLimited(
                            context,
                            cSpan,
                            maxCount = 10
                        )
                    }
                }
            }
        } catch (ex: Exception) {
            item.table.content
        }
        helper.setText(R.id.tvContent, txtContent)
        // Flag exactly 1 hides the avatar. Flag 1 has neither bit 2 nor bit 4 set, so it also
        // reaches the final branch that hides the report views.
        if (item.table.flag == 1){
            imageAvatar.visibility = View.GONE
        }else{
            imageAvatar.visibility = View.VISIBLE
            if (avatar.isEmpty()){
                imageAvatar.setImageResource(R.mipmap.icon_news_notice_def)
            }else{
                Glide.with(imageAvatar)
                    .load(FileApiUtil.resolvePathUrl(avatar))
                    .placeholder(R.mipmap.icon_news_notice_def)
                    .into(imageAvatar)
            }
        }
        // Bit 2 takes precedence over bit 4: for example, flag 6 shows the mute layout, not the
        // report layout. Both branches hide the avatar again, overriding the visibility set just
        // above.
        if (table.flag and 2 > 0) {
            //打开，关闭消息免打扰
            imageAvatar.visibility = View.GONE
            btnReport.visibility = View.VISIBLE
            btnReport.isClickable = true
            // The button label shows the action that is available next: close when currently
            // muted, open when not.
            val isMute = MuteConfigGetter.isMuted(6L)
            btnReport.text = SpanUtils().append(context.getString(if (isMute) R.string.close_mute else R.string.open_mute)).setUnderline().create()
            tvReportReason.visibility = View.VISIBLE
            // Space widths are in dp converted to pixels, so the 22 and 10 dp gaps keep the value
            // columns apart on every screen density.
            tvReportReason.text = SpanUtils()
                .append(UiUtil.getString2(R.string.str_whistleblower))
                .setForegroundColor(UiUtil.getColor(R.color.color_7F7F7F))
                .appendSpace(SizeUtils.dp2px(22f))
                .append(table.name)
                .append("\n")
                .append(UiUtil.getString2(R.string.report_because))
                .setForegroundColor(UiUtil.getColor(R.color.color_7F7F7F))
                .appendSpace(SizeUtils.dp2px(10f))
                .append(table.reason)
                .create()
        } else if (table.flag and 4 > 0) {
            //举报
            btnReport.visibility = View.VISIBLE
            // The button stays clickable only for a positive report id, in step with the blue
            // underlined styling from reportStatusText.
            btnReport.text = reportStatusText(table.reportId)
            btnReport.isClickable = table.reportId > 0
            imageAvatar.visibility = View.GONE
            tvReportReason.visibility = View.VISIBLE
            tvReportReason.text = SpanUtils()
                .append(UiUtil.getString2(R.string.reporting_object))
                .setForegroundColor(UiUtil.getColor(R.color.color_7F7F7F))
                .appendSpace(SizeUtils.dp2px(10f))
                .append(table.name)
                .append("\n")
                .append(UiUtil.getString2(R.string.report_because))
                .setForegroundColor(UiUtil.getColor(R.color.color_7F7F7F))
                .appendSpace(SizeUtils.dp2px(10f))
                .append(table.reason)
                .create()
        } else {
            // Rows are recycled, so both views must be hidden here, or a plain row would keep the
            // report views from an earlier row.
            btnReport.visibility = View.GONE
            tvReportReason.visibility = View.GONE
        }
        clNews.forbidAccessibility()
        // A new listener is attached on every bind, and each one captures the current item, so a
        // recycled row never navigates for its previous item.
        clNews.setOnClickListener {
            val curTime = System.currentTimeMillis()
            // Taps within 800 ms of the previous accepted tap are dropped unless the view is
            // Checkable. The time is stored on the view, so the limit lasts across rebinds.
            if ((curTime - clNews.lastClickTime > 800) || clNews is Checkable) {
                clNews.lastClickTime = curTime
                // A jump URL that ends with neither PrettyEnd nor MemberEnd does nothing.
                if (item.table.url.startsWith("jump:///")) {
                    if (item.table.url.endsWith(PbHelper.HelperPathType.PrettyEnd.name)) {
                        ArouterUtils.openMyPretty()
                    }else if (item.table.url.endsWith(PbHelper.HelperPathType.MemberEnd.name)) {
                        ArouterUtils.openMainHome()
                    }
                } else if (item.table.url.startsWith("Limit://recommend")) {
                    tryLogOnly {
                        // A non-numeric gid throws from toLong inside tryLogOnly. A missing gid
                        // becomes 0, and 0 makes the handler return without navigating.
                        val gid = SimpleUtils.parseUrlParams(item.table.url)["gid"]?.toLong() ?: 0
                        if (gid == 0L) return@tryLogOnly
                        ArouterUtils.openGroupDetail(gid)
                    }
                } else if (item.table.url.startsWith("Web://recommend")) {//Web跳转
                    tryLogOnly {
                        val url = SimpleUtils.parseUrlParams(item.table.url)["url"]
                        if (url.isNullOrEmpty()) return@tryLogOnly
                        ArouterUtils.openWebPage(url)
                    }
                } else if (item.table.url.startsWith("Circle://recommend")) {
                    tryLogOnly {
                        val params = SimpleUtils.parseUrlParams(item.table.url)
                        val gid = params["gid"]?.toLong() ?: 0
                        val cid = params["cid"]?.toLong() ?: 0
                        // Both ids are required. Either one missing or zero stops the navigation.
                        if (gid == 0L || cid == 0L) return@tryLogOnly
                        ArouterUtils.openCircleDetail(gid, cid, source = "cir_chat")
                    }
                } else if (!item.table.url.isEmptyText() && URLUtil.isNetworkUrl(item.table.url)) {
                    ArouterUtils.openWebPage(item.table.url)
                }
            }
        }
    }
}
