/*
 * Base activity that shows a loading state with a horizontal parse-progress bar for large totals
 * and routes paged results to first-load or load-more handling. A subclass registers its state
 * view with setStateView, configures paging with bindRefreshLayout, then reports parsed counts
 * through addProgress and results through setSuccessData. The shared fields page, total and
 * progress decide which path each call takes.
 */
package com.calnevio.conversation.ui.selected.base

import android.view.View
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.work.view.state.StateView
import com.calnevio.conversation.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.dorlarix.basic.ext.setupSmartRefresh
import com.dorlarix.basic.view.progress.HorizontalProgressBar
import com.dorlarix.basic.view.suspension.SuspensionDecoration

abstract class BaseGpmProgressActivity<T : ViewBinding> : BaseMvvmActivity<T>(),
    OnLoadMoreListener {

    /**解析进度 */
    private var progress: Int = 0

    /** 分页 */
    protected var page: Int = 0
    /**
     * Set only by bindRefreshLayout; when true, addProgress needs a total above 5000 instead of
     * above 500.
     */
    private var loadMoreEnabled: Boolean = false

    /**解析总数 */
    protected var total = 0

    protected var horizontalProgressBar: HorizontalProgressBar? = null

    protected var progressBar: ProgressBar? = null
    private var stateView: StateView? = null
    private var refreshLayout: SmartRefreshLayout? = null

    /**
     * Stays -1 when the intent has no "group_detail_gid" extra.
     */
    protected var groupId = -1L

    protected val decoration by lazy { SuspensionDecoration(true, this, null) }

    override fun initData() {
        groupId = intent.getLongExtra("group_detail_gid", -1L)
    }


    /**
     * Toggles the horizontal bar and the spinner opposite each other; the early return skips work
     * when the bar already has the requested visibility.
     */
    private fun setProgressVisibility(show: Int) {
        if (horizontalProgressBar?.visibility == show) return
        horizontalProgressBar?.visibility = show
        progressBar?.visibility = if (show == View.VISIBLE) View.GONE else View.VISIBLE
    }

    fun setStateView(stateView: StateView) {
        this.stateView = stateView
        stateView.setOnInflateListener(object : StateView.OnInflateListener {
            override fun onInflate(layoutResource: Int, inflated: View) {
                // Only the loading layout holds the progress views; other inflated layouts leave
                // the fields unchanged.
                if (layoutResource == this@BaseGpmProgressActivity.stateView?.loadingResource) {
                    horizontalProgressBar = inflated.findViewById(R.id.progressView)
                    progressBar = inflated.findViewById(R.id.progressBar)
                }
            }
        })

        // Called after the listener is registered so the loading layout's inflation is caught.
        this.stateView?.showLoading()
    }

    fun addProgress(progress: Int) {
        // With total 3000 and load more enabled, the second check returns, so no bar is shown.
        if (total <= 500) return
        if (loadMoreEnabled && total <= 5000) return
        if (stateView?.isLoading() != true) return
        // 设置布局
        setProgressVisibility(View.VISIBLE)
        // Counts add up across calls; the bar hides only when the sum equals total exactly, e.g.
        // 400 then 600 of 1000.
        this.progress += progress
        horizontalProgressBar?.setProgress(this.progress.toFloat(), total)
        if (this.progress == total) {
            setProgressVisibility(View.GONE)
        }
    }

    fun bindRefreshLayout(refreshLayout: SmartRefreshLayout, loadMoreEnabled: Boolean) {
        this.refreshLayout = refreshLayout
        this.loadMoreEnabled = loadMoreEnabled
        refreshLayout.setEnableRefresh(false)
        if (this.loadMoreEnabled) {
            refreshLayout.setupSmartRefresh(this)
            refreshLayout.setOnLoadMoreListener(this)
            refreshLayout.setEnableLoadMore(true)
        } else {
            refreshLayout.setEnableLoadMore(false)
        }
    }

    fun setSuccessData(
        isFail: Boolean,
        refresh: () -> Unit,
        loadMore: () -> Unit,
        onError: (() -> Unit)? = null
    ) {
        // Page 0 is the first load: success runs refresh, failure runs onError and shows the error
        // state. Any later page ends load more, with "no more data" on failure, or after a 300 ms
        // delay followed by loadMore on success.
        when (page) {
            0 -> {

                if (!isFail) {
                    refresh()
                } else {

                    onError?.invoke()
                    stateView?.showError()
                }
            }

            else -> {
                if (isFail) {
                    refreshLayout?.finishLoadMoreWithNoMoreData()
                } else {
                    refreshLayout?.finishLoadMore(300, true, false)
                    loadMore()
                }
            }
        }
    }

    /**
     * Receives load-more requests from the listener set in bindRefreshLayout; the body is empty
     * here.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    protected val isLoadMoreEnabled get() = loadMoreEnabled

}
