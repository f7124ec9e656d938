/*
 * Clickable row that offers to search for the typed keywords on the server. setSearchContent
 * stores the keywords and shows them in colour between two fixed strings. A click opens the
 * add-friends search with the stored keywords. Accessibility is turned off for this row.
 */
package com.calnevio.conversation.view.components.search

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.conversation.R
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.UiUtil

/**
 * 从服务器查找消息
 *
 */
class SearchFromServer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val contentView: AppCompatTextView
    /**
     * Starts empty, so a click before setSearchContent has been called does nothing.
     */
    private var searchContent = ""

    init {
        inflate(context, R.layout.view_search_from_server_layout, this)
        contentView = findViewById(R.id.tvContent)
        forbidAccessibility()
        // singleClick wraps the click handler. The empty check keeps a blank query from opening
        // the search screen.
        singleClick {
            if (searchContent.isEmpty()) {
                return@singleClick
            }
            ArouterUtils.instance.openAddFriendsSearch(context, null, searchContent, false)
        }
    }

    fun setSearchContent(keywords: String) {
        this.searchContent = keywords
        val span = ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_007EFA))
        val ss = SpannableString(keywords)
        // The span covers the whole keyword string, so only the keywords take color_007EFA and the
        // surrounding fixed text does not.
        ss.setSpan(span, 0, keywords.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val builder = SpannableStringBuilder()
        builder.append(UiUtil.instance.getString2(R.string.search_from_server_front))
        builder.append(ss)
        builder.append(UiUtil.instance.getString2(R.string.search_from_server_back))
        contentView.text = builder
    }
}
