package com.calnevio.base.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.calnevio.base.R
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime
import com.calnevio.base.utils.UiUtil

class SearchHintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Defaults to the user layout, so setInputHint fills the user hints until setSearchType(false)
     * is called.
     */
    private var isUserSearch = true

    init {
        LayoutInflater.from(context).inflate(R.layout.view_search_hint, this)
        initEvent()
    }

    private fun initEvent() {
        findViewById<View>(R.id.viewUserSearch).apply {
            forbidAccessibility()
            setOnClickListener {
                // A second click on the same view within 800 ms of the last accepted one is
                // ignored, unless that view is Checkable.
                val now = System.currentTimeMillis()
                if ((now - it.getLastClickTime() > 800) || it is Checkable) {
                    it.setLastClickTime(now)
                    listener?.onUserSearch()
                }
            }
        }
        findViewById<View>(R.id.viewGroupSearch).apply {
            forbidAccessibility()
            setOnClickListener {
                val now = System.currentTimeMillis()
                if ((now - it.getLastClickTime() > 800) || it is Checkable) {
                    it.setLastClickTime(now)
                    listener?.onGroupSearch()
                }
            }
        }
        findViewById<View>(R.id.viewTableSearch).apply {
            forbidAccessibility()
            setOnClickListener {
                val now = System.currentTimeMillis()
                if ((now - it.getLastClickTime() > 800) || it is Checkable) {
                    it.setLastClickTime(now)
                    listener?.onTableSearch()
                }
            }
        }
        findViewById<View>(R.id.viewGroupTableSearch).apply {
            forbidAccessibility()
            setOnClickListener {
                val now = System.currentTimeMillis()
                if ((now - it.getLastClickTime() > 800) || it is Checkable) {
                    it.setLastClickTime(now)
                    listener?.onGroupTableSearch()
                }
            }
        }
    }

    fun setInputHint(input: String) {
        // The same highlighted keyword span is appended after each fixed hint prefix.
        val key = UiUtil.highlightKeyword(input, input, UiUtil.getColor(R.color.color_007EFA))
        // User mode fills the user, group and table hints. Group mode fills only the group and
        // group-table hints, so call setSearchType first.
        if (isUserSearch) {
            val findPeople = SpannableStringBuilder(UiUtil.getString2(R.string.find_people_hint))
                .append(key)
            findViewById<AppCompatTextView>(R.id.tvUserHint).text = findPeople
            val findGroup = SpannableStringBuilder(UiUtil.getString2(R.string.find_group_hint))
                .append(key)
            findViewById<AppCompatTextView>(R.id.tvGroupHint).text = findGroup
            val tableHint = SpannableStringBuilder(UiUtil.getString2(R.string.search_by_tables_tag))
                .append(key)
            findViewById<AppCompatTextView>(R.id.tvTableHint).text = tableHint
        } else {
            val findGroup = SpannableStringBuilder(UiUtil.getString2(R.string.find_group_hint))
                .append(key)
            findViewById<AppCompatTextView>(R.id.tvGroupHint).text = findGroup
            val tableHint =
                SpannableStringBuilder(UiUtil.getString2(R.string.search_by_tables_group_tag))
                    .append(key)
            findViewById<AppCompatTextView>(R.id.tvGroupTableHint).text = tableHint
        }
    }

    /**
     * Stays null until setOnInputListener is called. Clicks before that still record their click
     * time but notify nothing.
     */
    private var listener: OnSearchListener? = null

    fun setOnInputListener(onClickListener: OnSearchListener) {
        listener = onClickListener
    }

    /**
     * Shows the group for the chosen search type and hides the other one.
     */
    fun setSearchType(isUser: Boolean) {
        isUserSearch = isUser
        if (isUser) {
            findViewById<Group>(R.id.groupTag).visibility = View.GONE
            findViewById<Group>(R.id.userTag).visibility = View.VISIBLE
        } else {
            findViewById<Group>(R.id.userTag).visibility = View.GONE
            findViewById<Group>(R.id.groupTag).visibility = View.VISIBLE
        }
    }


    fun onReset() {

    }

    interface OnSearchListener {
        fun onUserSearch()
        fun onGroupTableSearch()
        fun onGroupSearch()
        fun onTableSearch()
    }


}
