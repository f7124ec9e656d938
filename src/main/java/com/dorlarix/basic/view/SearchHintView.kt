/*
 * Renders a panel of search suggestions, one row per search target, each showing a prefix string
 * followed by the typed query in a highlight color. setSearchType records whether user or group
 * mode is active and swaps the visible tag group. setInputHint reads that mode, so it should be
 * called after setSearchType; otherwise the default user mode is used. Row taps are throttled and
 * forwarded to the single OnSearchListener registered through setOnInputListener.
 */
package com.dorlarix.basic.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorlarix.basic.R
import com.dorlarix.basic.databinding.ViewSearchHintBinding
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.UiUtil

/**
 * 搜索提示视图
 */
class SearchHintView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewSearchHintBinding = ViewSearchHintBinding.inflate(LayoutInflater.from(context),this,true)
    /**
     * Only one listener is kept, and a later setOnInputListener call replaces it.
     */
    private var listener: OnSearchListener? = null
    /**
     * Defaults to true, so until setSearchType is called, setInputHint fills the user-mode rows.
     */
    private var userSearch = true

    init {
        initEvent()
    }

    // Clicks within 800 ms of the previous one are ignored, except on checkable views
    private fun initEvent(){
        binding.apply {
            viewUserSearch.forbidAccessibility()
            viewUserSearch.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // Example: the previous accepted tap was at 10,000 ms and a new one comes at
                // 10,500 ms. The difference is 500, which is not above 800, so the tap is dropped
                // and the stored time stays 10,000. A tap at 10,900 passes.
                if (currentTimeMillis - viewUserSearch.getLastClickTime() > 800L || viewUserSearch is Checkable) {
                    // The time is recorded only for accepted taps, so a burst of rapid taps cannot
                    // keep pushing the window forward.
                    viewUserSearch.setLastClickTime(currentTimeMillis)
                    // With no listener registered, the accepted tap still updates the timestamp
                    // but triggers nothing.
                    listener?.onPrimaryClick()
                }
            }

            viewGroupSearch.forbidAccessibility()
            viewGroupSearch.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - viewGroupSearch.getLastClickTime() > 800L || viewGroupSearch is Checkable) {
                    viewGroupSearch.setLastClickTime(currentTimeMillis)
                    listener?.onTertiaryClick()
                }
            }

            viewTableSearch.forbidAccessibility()
            viewTableSearch.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - viewTableSearch.getLastClickTime() > 800L || viewTableSearch is Checkable) {
                    viewTableSearch.setLastClickTime(currentTimeMillis)
                    listener?.onQuaternaryClick()
                }
            }
            viewGroupTableSearch.forbidAccessibility()
            viewGroupTableSearch.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - viewGroupTableSearch.getLastClickTime() > 800L || viewGroupTableSearch is Checkable) {
                    viewGroupTableSearch.setLastClickTime(currentTimeMillis)
                    listener?.onSecondaryClick()
                }
            }

            viewIpSearch.forbidAccessibility()
            viewIpSearch.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - viewIpSearch.getLastClickTime() > 800L || viewIpSearch is Checkable) {
                    viewIpSearch.setLastClickTime(currentTimeMillis)
                    listener?.onQuinaryClick()
                }
            }
        }
    }


    fun setInputHint(input: String){
        val faceColor = UiUtil.getColor(R.color.color_007EFA)
        // The whole input is passed as both the source text and the keyword, with that color. The
        // resulting span is appended after each row's prefix string.
        val keyWord = UiUtil.matchingKeywordsColor(input,input,faceColor)
        // User mode fills the user, group, table and IP rows. Group mode fills only the group and
        // group-table rows, leaving the text of the other rows unchanged.
        if (userSearch){
            val userHint = SpannableStringBuilder(UiUtil.getString2(R.string.find_people_hint)).append(keyWord)
            binding.tvUserHint.text = userHint
            val groupHint = SpannableStringBuilder(UiUtil.getString2(R.string.find_group_hint)).append(keyWord)
            binding.tvGroupHint.text = groupHint
            val tableHint = SpannableStringBuilder(UiUtil.getString2(R.string.search_by_tables_tag)).append(keyWord)
            binding.tvTableHint.text = tableHint
            val ipHint = SpannableStringBuilder(UiUtil.getString2(R.string.search_find_ip)).append(keyWord)
            binding.tvIpHint.text = ipHint
        }else{
            val groupHint = SpannableStringBuilder(UiUtil.getString2(R.string.find_group_hint)).append(keyWord)
            binding.tvGroupHint.text = groupHint
            val groupTableHint = SpannableStringBuilder(UiUtil.getString2(R.string.search_by_tables_group_tag)).append(keyWord)
            binding.tvGroupTableHint.text = groupTableHint
        }
    }

    /**
     * Shows the tag for the chosen search type and hides the other one.
     */
    fun setSearchType(type: Boolean){
        // Stored so that later setInputHint calls know which rows to fill.
        userSearch = type
        if (type){
            binding.groupTag.visibility = View.GONE
            binding.userTag.visibility = View.VISIBLE
        }else{
            binding.userTag.visibility = View.GONE
            binding.groupTag.visibility = View.VISIBLE
        }
    }

    fun setOnInputListener(onClickListener: OnSearchListener){
        listener = onClickListener
    }

    /**
     * Each callback matches one row as wired in initEvent: user is primary, group-table is
     * secondary, group is tertiary, table is quaternary and IP is quinary.
     */
    interface OnSearchListener
    {
        fun onPrimaryClick()
        fun onSecondaryClick()
        fun onTertiaryClick()
        fun onQuaternaryClick()
        fun onQuinaryClick()
    }
}
