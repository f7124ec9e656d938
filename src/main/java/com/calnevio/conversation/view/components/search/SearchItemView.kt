/*
 * Renders a single search result row from an inflated layout with avatar, title, subtitle, time
 * and official-badge views. bind fills every part: first the avatar, then the title's name color
 * and keyword highlighting (with the pretty icon and official badge for groups), then the subtitle
 * and time according to the search type. The setTitleText and setSubtitleText overloads write
 * straight into the text views and are also what bind uses.
 */
package com.calnevio.conversation.view.components.search

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.GroupHelpUtils
import com.calnevio.base.utils.UserHelper
import com.calnevio.base.view.AdminIconView
import com.calnevio.base.view.ConversationAvatarView
import com.calnevio.conversation.R
import com.calnevio.conversation.search.RecordSearchResult
import com.calnevio.conversation.search.SearchResult
import com.calnevio.conversation.search.SearchType
import com.dorlarix.basic.utils.DateUtil
import com.dorlarix.basic.utils.UiUtil

/**
 * Used to display search results.
 */
class SearchItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var avatarView: ConversationAvatarView
    private var timeView: AppCompatTextView
    private var titleView: AppCompatTextView
    private var subtitleView: AppCompatTextView
    private var officialIcon: AdminIconView

    init {
        // inflate attaches the layout to this view, which is why the findViewById calls below can
        // resolve the child views.
        inflate(context, R.layout.view_search_item, this)
        avatarView = findViewById(R.id.imageAvatar)
        timeView = findViewById(R.id.tvTime)
        titleView = findViewById(R.id.tvTitle)
        subtitleView = findViewById(R.id.tvSubtitle)
        officialIcon = findViewById(R.id.ofcIcon)

        UiUtil.instance.run {
            // These are the default theme colors; the setNameColor call in bind may later override
            // the title color.
            titleView.setTextColor(getThemeColor(context, R.attr.title_color))
            subtitleView.setTextColor(getThemeColor(context, R.attr.subtitle_color))
        }
    }

    // searchType: 257 contacts, 258 group chats, 259 chat records
    fun bind(@SearchType searchType: Int, result: SearchResult, showFrom: Boolean) {
        ConversationHelper.instance.run {
            when {
                // The branches are checked in order, so the fixed avatar for this id wins even
                // when the result is also the user's own private chat.
                result.id == 200L -> {
                    avatarView.setAvatar(R.mipmap.icon_news_batser)
                }

                isPrivateChat(result.type) && isSelf(result.id) -> {
                    avatarView.setAvatar(R.mipmap.img_battra)
                }

                else -> {
                    // For chat records listed with their sender, the sender's avatar is used. It
                    // is an empty string when the result is not a RecordSearchResult.
                    val avatar = if (searchType == 259 && showFrom) {
                        ((result as? RecordSearchResult)?.fromAvatar ?: "")
                    } else {
                        result.avatar
                    }
                    // The vipExpireTm value is passed only for private chats; every other type
                    // gets 0L.
                    avatarView.setAvatar(
                        result.id,
                        result.name,
                        avatar,
                        0,
                        false,
                        if (isPrivateChat(result.type)) result.vipExpireTm else 0L,
                        false
                    )
                }
            }
            // A result counts as a group either because this is the group-chat category (258) or
            // because its own type is a group chat, so group rows in other categories are styled
            // the same way.
            val isGroup = searchType == 258 || isGroupChat(result.type)
            UserHelper.instance.run {
                UiUtil.instance.run {
                    // Groups take their pretty flag and name color from isPrettyGroup and
                    // groupNameColor. Users take isPretty and a color parsed from sets. The theme
                    // title color is passed as well.
                    setNameColor(
                        context,
                        titleView,
                        if (isGroup) result.isPrettyGroup else result.isPretty,
                        result.vipStatus,
                        if (isGroup) result.groupNameColor else parseUserColor(result.sets),
                        getThemeColor(context, R.attr.title_color),
                        isGroup
                    )
                    // Set searched keywords color of name (from name actually).
                    val fromName = if (searchType == 259 && showFrom) {
                        ((result as? RecordSearchResult)?.fromName ?: "")
                    } else {
                        result.name
                    }
                    setTitleText(
                        matchingKeywordsColor(
                            result.keywords, fromName, getColor(R.color.color_007EFA)
                        )
                    )
                    // For non-group results, the end drawable and officialIcon keep whatever state
                    // the layout gave them.
                    if (isGroup) {
                        setGroupPrettyIcon(result.isPrettyGroup)
                        officialIcon.visibility = if (result.isOfficial) View.VISIBLE else View.GONE
                        if (result.isOfficial) {
                            GroupHelpUtils.instance.applyRoleTextStyle(
                                officialIcon,
                                result.isPrettyGroup,
                                result.groupNameColor,
                                true
                            )
                        }
                    }
                }
            }
            // The subtitle is reset to VISIBLE first because the 257 and 258 branches may hide it.
            subtitleView.visibility = VISIBLE
            when (searchType) {
                257 -> {
                    if (isSelf(result.id)) {
                        subtitleView.visibility = GONE
                    } else {
                        UiUtil.instance.run {
                            val content = matchingKeywordsColor(
                                result.keywords,
                                result.content,
                                getColor(R.color.color_007EFA)
                            )
                            // The subtitle text is built as the alias label, then a colon, then
                            // the content with its keywords highlighted.
                            subtitleView.text = SpannableStringBuilder(getString2(R.string.alias_name)).append(":").append(content)
                        }
                    }
                }

                258 -> {
                    subtitleView.visibility = GONE
                }

                259 -> {
                    // This cast throws a ClassCastException if a result bound as type 259 is not a
                    // RecordSearchResult; afterwards result is smart-cast for count and timestamp.
                    result as RecordSearchResult
                    // A count above 1 shows the formatted count string (for example with 3) and
                    // clears the time. A single match shows the highlighted message content and
                    // its formatted timestamp.
                    if (result.count > 1) {
                        UiUtil.instance.run {
                            setSubtitleText(getFormattedString(R.string.record_result_count, result.count))
                            timeView.text = ""
                        }
                    } else {
                        UiUtil.instance.run {
                            setSubtitleText(
                                matchingKeywordsColor(
                                    result.keywords, result.content, getColor(R.color.color_007EFA)
                                )
                            )
                            timeView.text = DateUtil.instance.formatMessageTime(result.timestamp)
                        }
                    }
                }

                else -> {}
            }
        }
    }

    fun setSubtitleText(subtitle: String) {
        subtitleView.text = subtitle
    }

    fun setTitleText(title: String) {
        titleView.text = title
    }

    fun setSubtitleText(subtitle: Spannable) {
        subtitleView.text = subtitle
    }

    fun setTitleText(title: Spannable) {
        titleView.text = title
    }

    /**
     * Set icon of pretty group.
     */
    private fun setGroupPrettyIcon(isPretty: Boolean) {
        // This replaces the end compound drawable; passing 0 removes it, so non-pretty groups lose
        // any earlier icon.
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (isPretty) R.mipmap.icon_l_igro else 0, 0)
    }

    /**
     * Shows or hides the `icon_only` icon at the end of the title.
     */
    private fun setUniIcon(isPretty: Boolean) {
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (isPretty) R.mipmap.icon_only else 0, 0)
    }

}
