/*
 * Shows one message search result: an avatar, a sender name coloured by VIP state, the message
 * content with the search keywords highlighted, and a formatted time. The init block inflates
 * view_search_item into this layout and looks up the four child views, so they are assigned during
 * construction, before setSearchResult can be called. setSearchResult fills every part from a
 * RecordSearchResult. The setSubtitleText and setTitleText overloads let callers replace just the
 * text.
 */
package com.calnevio.conversation.view.components.search

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.utils.UserHelper
import com.calnevio.base.view.ConversationAvatarView
import com.calnevio.conversation.R
import com.calnevio.conversation.search.RecordSearchResult
import com.dorlarix.basic.utils.DateUtil
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.UiUtil

/**
 * 消息搜索条目
 *
 */
class RecordSearchItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    internal var imageAvatar: ConversationAvatarView
    private val timeView: AppCompatTextView
    private val titleView: AppCompatTextView
    private val subtitleView: AppCompatTextView
    fun setSearchResult(result: RecordSearchResult) {
        // Results with id 200 get a fixed bundled avatar instead of a user avatar.
        if (result.id == 200L) {
            imageAvatar.setAvatar(R.mipmap.icon_news_batser)
        } else {
            val chatId: Long
            // A nonzero anonymousHash replaces the sender id and also sets the anonymous flag
            // passed to bindAvatar, so anonymous senders are shown by hash rather than by fromId.
            if (result.anonymousHash != 0L) {
                chatId = result.anonymousHash
            } else {
                chatId = result.fromId
            }
            imageAvatar.bindAvatar(chatId, result.fromName,
                FileApiUtil.instance.resolvePathUrl(result.fromAvatar),
                0,
                if (result.anonymousHash != 0L) true else false,
                result.vipExpireTm
            )
        }
        setTitleText(result)

        // Keyword matches in the content are coloured with color_007EFA. The result is a
        // Spannable, so the Spannable overload of setSubtitleText is the one called.
        val spannable = UiUtil.instance.matchingKeywordsColor(
            result.keywords, result.content,
            UiUtil.instance.getColor(R.color.color_007EFA)
        )
        setSubtitleText(spannable)
        timeView.text = DateUtil.instance.formatMessageTime(result.timestamp)
    }

    fun setSubtitleText(subtitle: String) {
        subtitleView.text = subtitle
    }

    /**
     * Sets the title colour as well as the text. It replaces the subtitle_color set in init with
     * the colour getVipColorFromBytes derives from isPretty, vipStatus and sets, with the title
     * bar text colour passed as its last argument.
     */
    fun setTitleText(result: RecordSearchResult) {
        titleView.text = result.fromName
        titleView.setTextColor(
            UserHelper.instance.getVipColorFromBytes(
                context,
                result.isPretty,
                result.vipStatus,
                result.sets,
                UiUtil.instance.getThemeColor(context, R.attr.title_bar_text_color)
            )
        )
    }

    fun setSubtitleText(subtitle: Spannable) {
        subtitleView.text = subtitle
    }

    /**
     * Unlike the RecordSearchResult overload, this leaves the title colour unchanged.
     */
    fun setTitleText(title: Spannable) {
        titleView.text = title
    }

    init {
        inflate(context, R.layout.view_search_item, this)
        imageAvatar = findViewById(R.id.imageAvatar)
        timeView = findViewById(R.id.tvTime)
        titleView = findViewById(R.id.tvTitle)
        subtitleView = findViewById(R.id.tvSubtitle)
        // Starting colours: the title uses the theme's subtitle_color and the subtitle uses
        // title_color. setTitleText(result) later overrides the title colour.
        titleView.setTextColor(
            UiUtil.instance.getThemeColor(
                context,
                R.attr.subtitle_color
            )
        )
        subtitleView.setTextColor(
            UiUtil.instance.getThemeColor(
                context,
                R.attr.title_color
            )
        )
    }
}
