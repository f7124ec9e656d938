/*
 * Extends BaseFragment with a Glide request manager tied to this fragment and a listener built on
 * it, both created lazily on first use. updateListData applies one loaded page to a
 * SmartRefreshLayout and a BaseQuickAdapter. In onCreate, before any view exists, VmInjector is
 * asked to inject into this fragment.
 */
package com.dorlarix.basic.view.frag

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dorlarix.basic.annotation.VmInjector
import com.dorlarix.basic.view.rv.PauseLoadImageListener

@Suppress("unused")
abstract class BaseMvvmFragment<T:ViewBinding>: BaseFragment<T>() {

    protected val glideRequestManager: RequestManager by lazy {
        Glide.with(this)
    }

    protected val pauseLoadImageListener by lazy {
        PauseLoadImageListener(glideRequestManager)
    }

    /**
     * A page with at least pageSize items means more may follow, and a shorter one marks no more
     * data. An empty list counts as short. With pageSize 20, a refresh with 20 items calls
     * finishRefresh(true) and replaces the list. A load-more with 7 items calls
     * finishLoadMoreWithNoMoreData and appends them.
     */
    protected fun <T> updateListData(
        refreshLayout: SmartRefreshLayout,
        pageSize: Int,
        isRefresh: Boolean,
        list: List<T>,
        adapter: BaseQuickAdapter<T, BaseViewHolder>
    ) {
        if (isRefresh) {
            if (list.size >= pageSize) {
                refreshLayout.finishRefresh(true)
            } else {
                refreshLayout.finishRefreshWithNoMoreData()
            }
            adapter.setList(list)
        } else {
            if (list.size >= pageSize) {
                refreshLayout.finishLoadMore(true)
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
            adapter.addData(list)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so injection finishes before onCreateView and the setup hooks
        // in onViewCreated.
        VmInjector.getInstance().injectFragment(this)
    }
}
