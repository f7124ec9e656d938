/*
 * Shows one category of search results as a vertical list. Setting searchType inserts a heading at
 * the top. showResults then appends up to maxItemCount SearchItemView rows, plus a "view more"
 * label when results were cut off. Clicks on a row or on the label go to the registered
 * OnSearchItemClickListener, tagged with this group's searchType. Set searchType before calling
 * showResults, because each row is bound with the value searchType holds at that moment.
 */
package com.calnevio.conversation.view.components.search

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.conversation.R
import com.calnevio.conversation.search.SearchResult
import com.dorlarix.basic.utils.UiUtil
import kotlin.math.min

class SearchItemGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The maximum number of data items to display.
     */
    var maxItemCount = 3
        set(value) {
            // Negative counts are rejected. Zero is allowed: showResults then adds no rows, and
            // for any non-empty list it adds only the "view more" label.
            if (value < 0) throw IllegalArgumentException()
            field = value
        }
    private var clickListener: OnSearchItemClickListener? = null
    var searchType = 256
        set(value) {
            // Each assignment builds a new title and inserts it, so setting this twice leaves two
            // titles at the top.
            field = value
            val lp = LayoutParams(LayoutParams.MATCH_PARENT, titleHeight)
            lp.marginStart = titleMarginStart
            lp.bottomMargin = titleMarginBottom
            val titleView = AppCompatTextView(context)
            titleView.gravity = Gravity.START or Gravity.BOTTOM
            titleView.layoutParams = lp
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            UiUtil.instance.run {
                titleView.setTextColor(getThemeColor(titleView.context, R.attr.subtitle_color))
                // 257: contacts, 258: group chats, 259: chat records
                titleView.text =
                    when (value) {
                        257 -> getString2(R.string.contact_person)
                        258 -> getString2(R.string.group_chat)
                        259 -> getString2(R.string.chat_record)
                        else -> ""
                    }
            }
            // Index 0 keeps the title above any rows that showResults has already added.
            addView(titleView, 0)
        }

    /**
     * These are lazy, so each dp-to-px conversion runs on first use, in the searchType setter or
     * in showResults.
     */
    private val titleHeight by lazy { UiUtil.instance.dpToPx(40F) }
    private val moreHeight by lazy { UiUtil.instance.dpToPx(25F) }
    private val titleMarginStart by lazy { UiUtil.instance.dpToPx(15F) }
    private val titleMarginBottom by lazy { UiUtil.instance.dpToPx(8F) }

    init {
        orientation = VERTICAL
    }

    fun showResults(results: List<SearchResult>, showFrom: Boolean) {
        // Every call appends to the existing children and never clears earlier rows, so calling it
        // again stacks a second set of results.
        if (results.isEmpty()) {
            throw IllegalArgumentException("The search result must be not null or empty.")
        }
        // Example with maxItemCount 3: five results give rows for indices 0 to 2 and then the
        // "view more" label, because 5 > 3. Exactly three results give three rows and no label.
        for (i in 0 until min(results.size, maxItemCount)) {
            val data = results[i]
            val itemView = SearchItemView(context)
            itemView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            addView(itemView)
            itemView.bind(searchType, data, showFrom)
            // Each lambda captures its own result. The listener is looked up only when the click
            // happens, so registering it after showResults still works.
            itemView.setOnClickListener { onItemClicked(this, data, it) }
        }

        // Add a "view more" item when there are more results than shown.
        if (results.size > maxItemCount) {
            val lp = LayoutParams(LayoutParams.MATCH_PARENT, moreHeight)
            lp.marginStart = titleMarginStart
            val moreItem = AppCompatTextView(context)
            moreItem.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            moreItem.layoutParams = lp
            moreItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            moreItem.setTextColor(UiUtil.instance.getColor(R.color.color_007EFA))
            moreItem.text = UiUtil.instance.getString2(R.string.view_more_content)
            addView(moreItem)
            moreItem.setOnClickListener { onMoreClicked(this, results, it) }
        }
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    fun setOnSearchItemClickListener(onItemClickListener: OnSearchItemClickListener) {
        clickListener = onItemClickListener
    }

    private fun onItemClicked(group: SearchItemGroup, result: SearchResult, view: View) {
        group.clickListener?.onSearchResultClick(group.searchType, result)
    }

    private fun onMoreClicked(group: SearchItemGroup, results: List<SearchResult>, view: View) {
        // results[0] is always present because showResults rejects empty lists, so the first
        // result's keywords stand for the whole group.
        group.clickListener?.onSearchTextClick(group.searchType, results[0].keywords)
    }

}
