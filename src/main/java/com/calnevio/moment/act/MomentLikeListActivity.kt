/*
 * Shows the users who liked one moment in a paged six-column grid with pull-to-refresh and
 * load-more. Each query sends the moment id from the launching intent to the injected view model.
 * Results and errors come back through two observed LiveData streams. Each result is a pair whose
 * first value tells whether it answers a refresh, which replaces the list, or a load-more, which
 * appends to it.
 */
package com.calnevio.moment.act

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorlarix.basic.annotation.InjectVm
import com.calnevio.base.database.AppDatabase
import com.calnevio.base.ext.setupRefreshHeaderFooter
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.moment.R
import com.calnevio.moment.adapter.MomentLikeAdapter
import com.calnevio.moment.vm.MomentDetailViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

@Route(path = "/moment/MomentLikeListActivity")
class MomentLikeListActivity : BaseMvvmActivity<ViewBinding>(), OnRefreshLoadMoreListener {
    // The views of the layout (formerly kotlinx synthetics).
    private val titleBar: com.dorlarix.basic.view.components.GeneralTitleBar get() = findViewById(R.id.titleBar)
    private val refreshLayout: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = findViewById(R.id.refreshLayout)
    private val rvLike: RecyclerView get() = findViewById(R.id.rvLike)

    @InjectVm
    private lateinit var vmDetail: MomentDetailViewModel

    /**
     * Read once in initView; it stays 0 when the intent carries no "momentId" extra, and that 0 is
     * then sent with every query.
     */
    private var momentId: Long = 0L

    private val adapter by lazy { MomentLikeAdapter() }

    override fun createBinding() = ViewBinding { layoutInflater.inflate(R.layout.activity_moment_like_list, null) }

    override fun initView() {
        momentId = intent.getLongExtra("momentId", 0L)

        refreshLayout.apply {
            this.setupRefreshHeaderFooter(this@MomentLikeListActivity)
            setOnRefreshListener(this@MomentLikeListActivity)
            setOnLoadMoreListener(this@MomentLikeListActivity)
        }
        // Six columns per row, scrolling vertically.
        rvLike.layoutManager = GridLayoutManager(this, 6, RecyclerView.VERTICAL, false)
        rvLike.adapter = adapter
    }

    override fun initEvent() {
        super.initEvent()
        initTitleBar(titleBar)
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.data[position]
            vmDetail.launch {
                val profile = data.user
                // Without attached user info, the friend state is read from the local database
                val isFriend = profile?.isFriend ?: AppDatabase.getInstance().userDao().isFriend(data.uid) ?: false
                ArouterUtils.navigateToUser(data.uid, isFriend, requestCode = 545)
            }
        }
    }

    override fun initData() {
        super.initData()
        // Triggers the refresh listener, so the first page is fetched through onRefresh rather
        // than by a separate call.
        refreshLayout.autoRefresh()
    }

    override fun initObservers() {
        super.initObservers()
        // Both finish calls fail-stop the indicator, because the error carries no sign of whether
        // a refresh or a load-more was running.
        vmDetail.errorLiveData.observe(this, {
            showError(it)
            refreshLayout.finishLoadMore(false)
            refreshLayout.finishRefresh(false)
        })
        vmDetail.likedListLiveData.observe(this, {
            if (it.first) {
                // A page shorter than the page size is treated as the last one: with a page size
                // of 20, a page of 12 turns off further loading.
                if (it.second.size < vmDetail.likeListPageSize) {
                    refreshLayout.finishRefreshWithNoMoreData()
                } else {
                    refreshLayout.finishRefresh(true)
                }
                // Copied into a mutable list so that later addData calls can append to it.
                adapter.setNewInstance(it.second.toMutableList())
            } else {
                // Appended pages follow the same short-page rule to detect the end of the list.
                if (it.second.size < vmDetail.likeListPageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    refreshLayout.finishLoadMore(true)
                }
                adapter.addData(it.second)
            }
        })
    }

    // Passing true makes the result replace the list. onLoadMore passes false so its page is appended.
    override fun onRefresh(refreshLayout: RefreshLayout) {
        vmDetail.queryLikeList(true, momentId)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        vmDetail.queryLikeList(false, momentId)
    }
}
