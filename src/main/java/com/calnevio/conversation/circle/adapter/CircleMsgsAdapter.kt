/*
 * Binds circle notification rows, picking the layout from the item type. Types 5 and 6 become a
 * single built sentence about a post, while types 1 to 4 show the other user, a type label, the
 * message text, the post text and a thumbnail. Row taps reach itemClickListener only for types 1
 * to 4. Avatar taps send the other user's uid unless that user is the anonymous author. Both
 * listeners are plain vars read when the tap happens, so they may be set after binding.
 */
package com.calnevio.conversation.circle.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.calnevio.base.bean.CircleMsgs
import com.calnevio.base.utils.GroupHelpUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.R
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.dorlarix.basic.emotion.EmoticonHandler
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.isBlankString
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.UiUtil

class CircleMsgsAdapter : BaseMultiItemQuickAdapter<CircleMsgs, BaseViewHolder>() {
    var itemClickListener: ((CircleMsgs) -> Unit)? = null
    var avatarClickListener: ((Long) -> Unit)? = null

    /**
     * Types 5 and 6 share the system layout and types 1 to 4 share the comment layout, so both
     * branches of convert can find their view ids.
     */
    init {
        addItemType(5, R.layout.item_circle_msg_system)
        addItemType(6, R.layout.item_circle_msg_system)
        addItemType(1, R.layout.item_circle_msg_comment)
        addItemType(3, R.layout.item_circle_msg_comment)
        addItemType(2, R.layout.item_circle_msg_comment)
        addItemType(4, R.layout.item_circle_msg_comment)
    }

    override fun convert(holder: BaseViewHolder, item: CircleMsgs) {
        holder.itemView.forbidAccessibility()
        holder.itemView.singleClick {
            // The type is checked when the tap happens, so system rows stay inert even though
            // every row gets a click handler.
            if (holder.itemViewType != 5 && holder.itemViewType != 6) {
                itemClickListener?.invoke(item)
            }
        }
        if (holder.itemViewType == 5 || holder.itemViewType == 6) {
            holder.setText(R.id.content, "")
            holder.setText(R.id.times, SimpleUtils.formatTimeAgo(item.ctm))
            var mediaType: String
            // With no post text, the label falls back to the picture string when pictures exist,
            // otherwise to the video string; for example, empty text and no pictures gives the
            // video string.
            if (item.pcontent?.text.isNullOrEmpty()) {
                mediaType = if (item.pcontent?.media?.pictures.isNullOrEmpty()) {
                    UiUtil.getString2(R.string.video)
                } else {
                    UiUtil.getString2(R.string.type_drawing)
                }
            } else {
                mediaType = item.pcontent?.text ?: "UnknownContent"
            }
            // Long labels are cut to their first 20 characters plus "...", so a 25-character post
            // text shows 20 characters and the ellipsis.
            if (StringUtils.length(mediaType) > 20) {
                mediaType = mediaType.substring(0, 20) + "..."
            }
            // Type 6 builds the refused-post sentence and type 5 builds the system-hint sentence.
            // In SpanUtils the colour setter applies to the span appended just before it, so only
            // the quoted label and the operator name are blue.
            val builder = if (holder.itemViewType == 6) {
                SpanUtils().append(StringUtils.getString(R.string.your_post_circle))
                    .append("「$mediaType」")
                    .setForegroundColor(UiUtil.getColor(R.color.color_007FFA))
                    .append(StringUtils.getString(R.string.already_refused_post_fail))
            } else {
                SpanUtils().append(StringUtils.getString(R.string.circle_msg_system_hint))
                    .append("「$mediaType」")
                    .setForegroundColor(UiUtil.getColor(R.color.color_007FFA))
                    .apply {
                        // When the message has text, it is inserted as the reason before the role
                        // and operator name. Without text, the sentence goes straight to the role
                        // and name. A missing user shows the literal fallback "系统".
                        if (item.content.isNotEmpty()) {
                            append(StringUtils.getString(R.string.circle_msg_system_hint2))
                                .append(item.content)
                                .append("，")
                                .append(StringUtils.getString(R.string.circle_msg_system_hint4))
                                .append(GroupHelpUtils.getMemberRoleName(item.admin))
                                .append(item.fUdb?.showName ?: "系统")
                                .setForegroundColor(UiUtil.getColor(R.color.color_007FFA))
                                .append(StringUtils.getString(R.string.delete))
                        } else {
                            append("，")
                                .append(StringUtils.getString(R.string.circle_msg_system_hint4))
                                .append(GroupHelpUtils.getMemberRoleName(item.admin))
                                .append(item.fUdb?.showName ?: "系统")
                                .setForegroundColor(UiUtil.getColor(R.color.color_007FFA))
                                .append(StringUtils.getString(R.string.delete))
                        }
                    }
            }
            val tv = holder.getView<AppCompatTextView>(R.id.content)
            // The built span is run through emoticon handling at the text view's own text size, so
            // inline emoticons match the text height.
            tv.text = EmoticonHandler.findEmoticons(context, builder.create(), tv.textSize.toInt())
        } else {
            holder.setText(R.id.times, SimpleUtils.formatTimeAgo(item.ctm))
            val imgHead = holder.getView<ImageFilterView>(R.id.imgHead)
            var nickName = item.fUdb?.showName ?: ""
            // the author of an anonymous post is shown with the anonymous name and avatar
            val isAnonymousAuthor =
                item.pcontent?.anonymous == true && (item.fUdb?.uid ?: 0L) == item.pcontent?.uid
            // This flag holds only when the post is anonymous and the user's uid, taken as 0 when
            // the user is missing, equals the post's uid. A null post uid therefore never counts
            // as the anonymous author.
            if (isAnonymousAuthor) {
                // The anonymous name and fixed avatar replace the real ones, so the real user
                // stays hidden in this row.
                nickName = SimpleUtils.getAnonymousName(1).toString()
                imgHead.setImageResource(R.mipmap.user_q_mos_img)
            } else {
                SimpleUtils.loadUserAvatar(
                    context, item.fUdb?.avatar ?: "", item.fUdb?.showName ?: "", imgHead, item.fUdb?.uid ?: 0
                )
            }
            // The row's title is the nickname, a 10-pixel space, then the label for this item
            // type; types outside 1 to 4 get an empty label.
            var spanUtils: SpanUtils = SpanUtils()
            spanUtils.append(nickName)
                .appendSpace(10)
            spanUtils.append(getTypeLabel(holder.itemViewType)).create().also {
                holder.setText(R.id.nickName, "")
                holder.setText(R.id.nickName, it)
            }
            val rightImg = holder.getView<RoundedImageView>(R.id.imgRight)
            // Pictures win over a video thumbnail: only the first picture is shown and the video
            // tag is hidden. The tag is shown only when a thumbnail is used instead. setGone(view,
            // true) hides the view.
            if (!item.pcontent?.media?.pictures.isNullOrEmpty()) {
                rightImg.setVisibility(View.VISIBLE)
                SimpleUtils.loadImage(
                    context, item.pcontent?.media?.pictures?.get(0)?.path ?: "", rightImg, roundDp = 6
                )
                holder.setGone(R.id.imgVideoTag, true)
            } else if (!item.pcontent?.media?.videoThumbnail?.image.isNullOrEmpty()) {
                rightImg.setVisibility(View.VISIBLE)
                holder.setGone(R.id.imgVideoTag, false)
                SimpleUtils.loadImage(
                    context, item.pcontent?.media?.videoThumbnail?.image ?: "", rightImg, roundDp = 6
                )
            } else {
                rightImg.setVisibility(View.GONE)
                holder.setGone(R.id.imgVideoTag, true)
            }
            // Types 2 and 4 hide the message text view; it is still filled below but stays hidden.
            if (holder.itemViewType == 2 || holder.itemViewType == 4) {
                holder.setGone(R.id.content, true)
            } else {
                holder.setGone(R.id.content, false)
            }
            val tv = holder.getView<AppCompatTextView>(R.id.content)
            tv.text = EmoticonHandler.findEmoticons(context, item.content, tv.textSize.toInt())

            val pContent = holder.getView<AppCompatTextView>(R.id.pContent)
            // A post without text shows the literal "Unknown".
            val content = item.pcontent?.text ?: "Unknown"
            pContent.text = EmoticonHandler.findEmoticons(context, content, pContent.textSize.toInt())

            imgHead.singleClick {
                // Taps on an anonymous author's avatar are dropped; otherwise the uid is sent, or
                // 0 when the user is missing.
                if (!isAnonymousAuthor) {
                    avatarClickListener?.invoke(item.fUdb?.uid ?: 0)
                }
            }
        }
    }

    @Suppress("SpellCheckingInspection")
    private fun getTypeLabel(type: Int) = when (type) {
        1 -> StringUtils.getString(R.string.circle_push_comment)
        2 -> StringUtils.getString(R.string.circle_star_circle)
        3 -> StringUtils.getString(R.string.circle_reply_to_comments_only)
        4 -> StringUtils.getString(R.string.circle_star_comment)
        else -> ""
    }
}
