/*
 * Extends BaseFragment with a Glide request manager tied to this fragment and an image-pause
 * listener built on it. It runs VmInjector injection in onCreate and has a helper that finishes a
 * SmartRefreshLayout page and feeds the adapter. Both lazy values are made on first access and
 * return that same instance afterwards.
 */
package com.calnevio.base.view.frag

import android.os.Bundle
import android.view.View
import com.calnevio.base.annotation.VmInjector
import com.dorlarix.basic.view.rv.PauseLoadImageListener
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout

abstract class BaseMvvmFragment : BaseFragment() {
    protected val glideRequestManager: RequestManager by lazy {
        Glide.with(this)
    }
    val pauseLoadImageListener: PauseLoadImageListener by lazy {
        PauseLoadImageListener(glideRequestManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so it finishes before onViewCreated starts the init hooks.
        VmInjector.injectFragment(this)
    }


    protected fun <T> bindRefreshResult(
        refreshLayout: SmartRefreshLayout,
        pageSize: Int,
        isRefresh: Boolean,
        listData: List<T>,
        adapter: BaseQuickAdapter<T, BaseViewHolder>
    ) {
        // A page of at least pageSize items means more may follow, and a shorter page marks no
        // more data. With pageSize 20, a load-more of 20 items calls finishLoadMore(true) and
        // appends them, while 7 items end paging. A refresh replaces the list, even with an empty
        // one.
        if (isRefresh) {
            if (listData.size >= pageSize) refreshLayout.finishRefresh(true)
            else refreshLayout.finishRefreshWithNoMoreData()
            adapter.setList(listData)
        } else {
            if (listData.size >= pageSize) refreshLayout.finishLoadMore(true)
            else refreshLayout.finishLoadMoreWithNoMoreData()
            adapter.addData(listData)
        }
    }

}
