/*
 * Shows one header row with a fixed text through Paging's LoadStateAdapter; since
 * displayLoadStateAsItem is not overridden, the row appears only while the attached load state is
 * Loading or Error.
 */
package com.calnevio.base.work.paging

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import com.calnevio.base.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PagingTagHeader(private val tagStr: String):LoadStateAdapter<BaseViewHolder>(){
    override fun onBindViewHolder(holder: BaseViewHolder, loadState: LoadState) {
        // The load state is ignored, so every state shows the same string.
        holder.setText(R.id.tvHeader,tagStr)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): BaseViewHolder {
        return BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.include_tag_header,
                parent,false))
    }
}
