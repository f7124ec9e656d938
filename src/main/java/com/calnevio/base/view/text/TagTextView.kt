/*
 * A TextView whose content is built from styled pieces: plain text, rounded badges drawn with
 * RadiusBackgroundSpan, blue hash marks, bold counts and message summaries. XML attributes set the
 * first text and one of three display modes. Custom mode takes its size and color from attributes;
 * the other modes use fixed 12sp grey, and hot mode also appends a badge. Some public methods
 * replace the text and others append to it, so the order of calls decides whether earlier content
 * survives.
 */
package com.calnevio.base.view.text

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.base.R
import com.calnevio.base.bean.MomentMyMsgEntry
import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.SpanUtils
import com.dorlarix.im.PbMoment
import java.util.regex.Pattern

class TagTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatTextView(context, attrs, defStyle) {
    companion object {
        const val DISPLAY_NORMAL = 0
        const val DISPLAY_CUSTOM = 1
        const val DISPLAY_HOT = 2
    }

    /**
     * Stored only in custom display mode; the other modes style the view directly.
     */
    private var textColor = Color.WHITE
    private var textSize = 0f
    private var display = DISPLAY_NORMAL

    @ColorInt
    private fun getThemeColor(@AttrRes resId: Int): Int {
        return UiUtil.getAttrColor(context, resId)
    }

    init {
        attrs?.let {
            val styledAttrs = this.context.obtainStyledAttributes(attrs, R.styleable.TagTextView)
            // A literal tagText string gives resource id 0, so setTitle does nothing and the
            // getString step below sets the text. A string resource reference sets the same text
            // in both steps.
            setTitle(styledAttrs.getResourceId(R.styleable.TagTextView_tagText, 0))
            styledAttrs.getString(R.styleable.TagTextView_tagText)?.let {
                text = it
            }
            // The default 0 is DISPLAY_NORMAL.
            display = styledAttrs.getInt(R.styleable.TagTextView_tagDisplay, 0)
            if (display == DISPLAY_CUSTOM) {
                textSize =
                    styledAttrs.getDimension(
                        R.styleable.TagTextView_tagTextSize,
                        UiUtil.spToPx(12).toFloat()
                    )
                textColor = styledAttrs.getColor(
                    R.styleable.TagTextView_tagTextColor,
                    getThemeColor(R.attr.title_bar_text_color)
                )
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                setTextColor(textColor)
            } else {
                // setDisplay handles NORMAL and HOT; any other value keeps the base TextView
                // styling.
                setDisplay(display)
            }
            styledAttrs.recycle()
        }
    }

    private fun setDisplay(status: Int) {
        when (status) {
            DISPLAY_NORMAL -> {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtil.spToPx(12).toFloat())
                setTextColor(UiUtil.getColor(R.color.color_969696))
            }
            DISPLAY_HOT -> {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtil.spToPx(12).toFloat())
                setTextColor(UiUtil.getColor(R.color.color_969696))
                // Appended after the text set earlier in init: a 15 px space, then "HOT" on a red
                // rounded badge with radius 5.
                append(
                    SpanUtils().appendSpace(15).append("HOT").setSpans(
                        RadiusBackgroundSpan(
                            Color.WHITE,
                            UiUtil.getColor(R.color.color_F04B3C), 5
                        )
                    ).create()
                )
            }
        }
    }

    /**
     * Appends, so the badge follows the current text, and every call adds one more badge.
     */
    fun appendHotTag(hotTag: String, bgColor: Int) {
        append(
            SpanUtils().appendSpace(15).append(hotTag).setSpans(RadiusBackgroundSpan(Color.WHITE, bgColor, 5))
                .create()
        )
    }

    /**
     * Without a leading "#", appends a blue "#", a space and the tag after the current text. With
     * one, it replaces the whole text with the tag, unstyled. For example, "travel" is added after
     * existing content, but "#travel" becomes the entire text.
     */
    fun appendHashTag(hotTag: String) {
        if (!hotTag.startsWith("#"))
            append(
                SpanUtils().append("#").setForegroundColor(UiUtil.getColor(R.color.color_007FFA)).appendSpace(15)
                    .append(hotTag)
                    .create()
            )
        else
            text = hotTag
    }

    /**
     * \s already covers tab, CR and newline, and \s* also matches empty runs. The net effect is
     * that every whitespace character is removed, so "a b\nc" becomes "abc".
     */
    fun stripWhitespace(str: String): String {
        return Pattern.compile("\\s*|\t|\r|\n").matcher(str).replaceAll("")
    }

    fun bindMessage(msg: MomentMyMsgEntry, momContent: String) {
        // Clears the text first so the branches that append start from empty; a source not listed
        // below leaves the view blank.
        text = ""
        when (msg.type) {
            // Sets a fixed string, then for audio moments appends a blue audio label after a 15 px
            // space.
            PbMoment.MomentMyMsgSource.FromMomZan -> {
                text = UiUtil.getString2(R.string.momtent_start_tiez)
                if (msg.mt == PbMoment.MomentType.AUDIO) {
                    append(
                        SpanUtils().appendSpace(15).append(UiUtil.getString2(R.string.msg_audio)).setFontSize(12, true)
                            .setForegroundColor(UiUtil.getColor(R.color.color_007FFA)).create()
                    )
                }
            }
            PbMoment.MomentMyMsgSource.FromComZan -> {
                text = UiUtil.getString2(R.string.momtent_start_comment)
            }
            PbMoment.MomentMyMsgSource.FromCom -> {
                // Status 1 shows the comment_have_del string on a rounded badge colored from a
                // theme attribute. Otherwise it shows the comment content with all whitespace
                // removed.
                if (msg.status == 1) {
                    append(
                        SpanUtils().append(UiUtil.getString2(R.string.comment_have_del))
                            .setFontSize(12, true).setSpans(
                                RadiusBackgroundSpan(
                                    Color.WHITE,
                                    UiUtil.getAttrColor(context, R.attr.color_BEC1CA_242425), 5
                                )
                            ).create()
                    )
                } else {
                    text = stripWhitespace(msg.content)
                }
            }

            PbMoment.MomentMyMsgSource.FromComAt -> {
                if (msg.status == 1) {
                    append(
                        SpanUtils().append(UiUtil.getString2(R.string.comment_have_del))
                            .setFontSize(12, true).setSpans(
                                RadiusBackgroundSpan(
                                    Color.WHITE,
                                    UiUtil.getAttrColor(context, R.attr.color_BEC1CA_242425), 5
                                )
                            ).create()
                    )
                } else {
                    // Unlike FromCom, the content follows the blue at_you_tag prefix with its
                    // whitespace kept.
                    append(
                        SpanUtils().append(UiUtil.getString2(R.string.at_you_tag)).setForegroundColor(
                            UiUtil.getColor(
                                R.color.color_007FFA
                            )
                        ).append(msg.content).create()
                    )
                }
            }
            // Same as FromComAt, plus a blue audio label when the moment is audio.
            PbMoment.MomentMyMsgSource.FromMomAt -> {
                if (msg.status == 1) {
                    append(
                        SpanUtils().append(UiUtil.getString2(R.string.comment_have_del))
                            .setFontSize(12, true).setSpans(
                                RadiusBackgroundSpan(
                                    Color.WHITE,
                                    UiUtil.getAttrColor(context, R.attr.color_BEC1CA_242425), 5
                                )
                            ).create()
                    )
                } else {
                    append(
                        SpanUtils().append(UiUtil.getString2(R.string.at_you_tag)).setForegroundColor(
                            UiUtil.getColor(
                                R.color.color_007FFA
                            )
                        ).append(msg.content).create()
                    )
                    if (msg.mt == PbMoment.MomentType.AUDIO) {
                        append(
                            SpanUtils().appendSpace(15).append(UiUtil.getString2(R.string.msg_audio))
                                .setForegroundColor(
                                    UiUtil.getColor(
                                        R.color.color_007FFA
                                    )
                                ).
                                create()
                        )
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * 根据传入的数字及文字生成数字+文字的形式
     */
    fun appendCountTag(num: String, tagName: String) {
        // SpanUtils.with(this) makes create() set the result on this view, so it replaces the text
        // instead of appending. Bold and the theme color apply only to the number piece. For
        // example, ("12", "Likes") shows a bold colored "12 " followed by plain "Likes".
        SpanUtils.with(this)
            .append(num + " ")
            .setBold()
            .setForegroundColor(getThemeColor(R.attr.title_bar_text_color))
            .append(tagName)
            .create()
    }

    /**
     * 根据传入的标签构造新话题、热门话题标签
     */
    fun setNameWithTags(name: String, flag: Int = 0) {
        // Resets the text to the name so badges from earlier calls do not pile up.
        text = name

        // Bit 1 marks hot and bit 2 marks new. Flag 3 appends both badges with hot first, 2
        // appends only new, 1 appends only hot, and 0 adds nothing.
        val isHot = if ((flag and 1) > 0) true else false
        val isNew = if ((flag and 2) > 0) true else false
        if (isHot && isNew){
            append(
                SpanUtils().appendSpace(15)
                    .append(UiUtil.getString2(R.string.mom_hot_tag)).setFontSize(12, true)
                    .setSpans(
                        RadiusBackgroundSpan(Color.WHITE,
                            UiUtil.getColor(R.color.color_F04B3C), 5))
                    .appendSpace(10)
                    .append(UiUtil.getString2(R.string.mom_new_tag)).setFontSize(12, true)
                    .setSpans(RadiusBackgroundSpan(Color.WHITE,
                        UiUtil.getColor(R.color.color_5FDBA4),5)
                    )
                    .create())
        }else if(!isHot && isNew){
            append(
                SpanUtils().appendSpace(15)
                    .append(UiUtil.getString2(R.string.mom_new_tag)).setFontSize(12, true)
                    .setSpans(RadiusBackgroundSpan(Color.WHITE,
                        UiUtil.getColor(R.color.color_5FDBA4),5)
                    )
                    .create())
        }else if(isHot && !isNew){
            append(
                SpanUtils().appendSpace(15)
                    .append(UiUtil.getString2(R.string.mom_hot_tag)).setFontSize(12, true)
                    .setSpans(
                        RadiusBackgroundSpan(Color.WHITE,
                            UiUtil.getColor(R.color.color_F04B3C), 5))
                    .create())
        }
    }


    fun setTitle(resId: Int) {
        // Resource id 0 means unset and leaves the current text unchanged.
        if (resId == 0) {
            return
        }
        text = UiUtil.getString2(resId)
    }
}
