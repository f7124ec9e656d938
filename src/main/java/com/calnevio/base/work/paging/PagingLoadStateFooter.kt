/*
 * Footer for a paged list. While a load runs it shows the loading text and hides the retry text;
 * in any other state it does the reverse. A tap on retry, throttled to one per 800 ms, calls the
 * supplied retry lambda.
 */
package com.calnevio.base.work.paging

import android.view.LayoutInflater
import android.view.View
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

class PagingLoadStateFooter(private val retry: () -> Unit): LoadStateAdapter<BaseViewHolder>() {
    override fun onBindViewHolder(holder: BaseViewHolder, loadState: LoadState) {
        val loadMore = holder.getView<AppCompatTextView>(R.id.load_more)
        val retryLoadData = holder.getView<AppCompatTextView>(R.id.retry_load_data)

        val isLoading = loadState is LoadState.Loading
        loadMore.visibility = if (isLoading) {
            View.VISIBLE
        } else View.GONE

        // Both visibilities test the same condition, so exactly one of the two texts shows for
        // every state.
        retryLoadData.visibility = if (loadState is LoadState.Loading) {
            View.GONE
        } else View.VISIBLE

        retryLoadData.forbidAccessibility()
        retryLoadData.setOnClickListener {
            val triggerTime = System.currentTimeMillis()
            if (((triggerTime - retryLoadData.getLastClickTime()) > 800) || retryLoadData is Checkable) {
                retryLoadData.setLastClickTime(triggerTime)
                retry()
            }
        }
    }

    /**
     * LoadStateAdapter shows this footer only for states where displayLoadStateAsItem is true, by
     * default Loading or Error. In practice the retry text therefore appears on errors.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val item = inflater.inflate(R.layout.recycler_load_footer, parent, false)
        return BaseViewHolder(item)
    }
}
