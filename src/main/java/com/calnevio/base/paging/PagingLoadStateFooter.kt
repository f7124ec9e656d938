/*
 * Adds a footer to a paged list that shows a loading label while the next page loads and a retry
 * label otherwise. The retry button calls the lambda passed in by the owner, which decides what to
 * retry. Holders come from a shared footer layout and are bound once for each load-state change.
 */
package com.calnevio.base.paging

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick

class PagingLoadStateFooter(
    private val retry: () -> Unit
) : LoadStateAdapter<BaseViewHolder>() {

    override fun onBindViewHolder(holder: BaseViewHolder, loadState: LoadState) {
        val loadMore = holder.getView<AppCompatTextView>(R.id.load_more)
        val retryLoadData = holder.getView<AppCompatTextView>(R.id.retry_load_data)

        val isLoading = loadState is LoadState.Loading
        // LoadStateAdapter shows the footer only for Loading or Error by default, so the retry
        // label effectively appears on errors.
        loadMore.isVisible = isLoading
        retryLoadData.isVisible = !isLoading
        retryLoadData.forbidAccessibility()
        // The click handler is set again on every bind, and each time it calls the current retry
        // lambda.
        retryLoadData.singleClick {
            retry()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): BaseViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycler_load_footer, parent, false)
        return BaseViewHolder(view)
    }


}
