/*
 * Footer that shows a "more" text whose throttled tap calls footerOnclick. Binding ignores
 * loadState, so the row looks the same in every state in which LoadStateAdapter displays it.
 */
package com.calnevio.base.work.paging

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Checkable

import androidx.appcompat.widget.AppCompatTextView
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter

import com.calnevio.base.R
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PagingMoreFooter(private val footerOnclick: () -> Unit):
    LoadStateAdapter<BaseViewHolder>() {
    override fun onBindViewHolder(holder: BaseViewHolder, loadState: LoadState) {
        val moreView = holder.getView<AppCompatTextView>(R.id.tvMore)
        moreView.forbidAccessibility()
        moreView.setOnClickListener {
            val triggerTime = System.currentTimeMillis()
            // After a tap fires at time 0, a tap at 500 ms is ignored and does not reset the time,
            // so a tap at 900 ms fires again.
            if (((triggerTime - moreView.getLastClickTime()) > 800) || moreView is Checkable) {
                moreView.setLastClickTime(triggerTime)
                footerOnclick()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val item = inflater.inflate(R.layout.include_footer_more, parent, false)
        return BaseViewHolder(item)
    }
}
