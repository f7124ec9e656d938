/*
 * Binds paged circle search results. Each row shows the author and a relative time, then the post
 * text, prefixed with a clickable #tag# when the circle has a tag. A thumbnail follows.
 * DIFF_CALLBACK treats two entries as the same row by circle id and compares their contents with
 * equals. Tapping the tag span forwards the row position to the listener's onItemSpanClick. The
 * thumbnail is the first picture if there is one, otherwise the video thumbnail with a video
 * badge, otherwise it is hidden.
 */
package com.calnevio.conversation.circle.adapter

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import com.calnevio.base.bean.CircleSearch
import com.calnevio.base.paging.BasePagingDataAdapter
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.R
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.utils.DateUtil

class CircleSearchPagingAdapter : BasePagingDataAdapter<CircleSearch>(DIFF_CALLBACK) {

    companion object {
        /**
         * areItemsTheSame matches on circle.id, so an edited entry keeps its row.
         * areContentsTheSame relies on CircleSearch's equals to decide whether to rebind.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CircleSearch>() {
            override fun areContentsTheSame(oldItem: CircleSearch, newItem: CircleSearch): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: CircleSearch, newItem: CircleSearch): Boolean {
                return oldItem.circle.id == newItem.circle.id
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_circle_search
    }

    override fun convert(data: CircleSearch, position: Int, holder: BaseViewHolder) {
        holder.itemView.apply {
            forbidAccessibility()//禁止无障碍阅读
        }
        val tvContent = holder.getView<AppCompatTextView>(R.id.tvContent)
        val tvInfo = holder.getView<AppCompatTextView>(R.id.tvBottom)
        val imgCircle = holder.getView<AppCompatImageView>(R.id.imgCircle)
        val imgVideoTag = holder.getView<AppCompatImageView>(R.id.imgVideoTag)

        // Example: username "A" gives "A · " followed by the relative form of circleContent.tm.
        tvInfo.text = SpanUtils()
            .append(data.circleContent.username)
            .append(" · ")
            .append(DateUtil.formatRelativeDate(data.circleContent.tm))
            .create()

        //内容
        tvContent.text = ""
        // With a tag, the text becomes a blue #tag# followed by the content. Without a tag, it is
        // just the plain content.
        if (data.circle.tag.isNotEmpty()) {
            val tag = "#${data.circle.tag}#"
            // create() builds the spanned text into tvContent, the view passed to with.
            SpanUtils.with(tvContent)
                .append(tag)
                .setForegroundColor(ColorUtils.getColor(R.color.color_007EFA))
                .setClickSpan(object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Keeps the link colour but drops the default underline of a clickable
                        // span.
                        ds.isUnderlineText = false//取消下划线
                    }

                    override fun onClick(widget: View) {
                        // Passes the position captured when convert ran, not a position looked up
                        // at click time.
                        onItemClickListener?.onItemSpanClick(position)
                    }
                })
                .append(data.circleContent.text)
                .create()
        } else {
            tvContent.text = data.circleContent.text
        }

        //图片或视频封面
        val picture: String = data.circleContent?.media?.pictures?.let { if (it.isNotEmpty()) it[0]?.path else "" } ?: ""
        val video = data.circleContent?.media?.videoThumbnail?.image ?: ""

        // A picture takes precedence over a video. The video badge appears only when the video
        // thumbnail is used instead.
        if (picture.isNotEmpty()) {
            imgCircle.visibility = View.VISIBLE
            imgVideoTag.visibility = View.GONE
            // roundDp = 6 is passed to loadImage as the corner rounding.
            SimpleUtils.loadImage(holder.itemView.context, picture, imgCircle, roundDp = 6)
        } else if (video.isNotEmpty()) {
            imgCircle.visibility = View.VISIBLE
            imgVideoTag.visibility = View.VISIBLE
            SimpleUtils.loadImage(holder.itemView.context, video, imgCircle, roundDp = 6)
        } else {
            // Both views are hidden explicitly because a recycled holder may keep the visibility
            // set for an earlier row.
            imgCircle.visibility = View.GONE
            imgVideoTag.visibility = View.GONE
        }
    }
}
