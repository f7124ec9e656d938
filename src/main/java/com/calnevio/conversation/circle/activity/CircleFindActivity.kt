/*
 * Shows a paged list of recommended circles with an optional banner header, fed by
 * CircleRecommendVM. initObservers asks the view model for the first page and for the banners.
 * initViews observes ldBanners and ldRecommendCircle and passes their data to the adapter.
 * Pull-to-refresh calls getCircleRecommend(true) and load-more calls getCircleRecommend(false).
 * Each result pairs a refresh flag with a list, and the flag decides whether the adapter's rows
 * are replaced or appended to.
 */
package com.calnevio.conversation.circle.activity

import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.banner.BannerImageAdapter
import com.calnevio.base.bean.BannerAdBean
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.circle.adapter.CircleFindAdapter
import com.calnevio.conversation.circle.vm.CircleRecommendVM
import com.calnevio.conversation.databinding.ActivityCircleFindBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.serialize.CircleActiveBanner
import com.dorlarix.basic.ext.setLayoutManagerDefaults
import com.dorlarix.basic.ext.setupSmartRefresh
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator

@Route(path = "/conversation/CircleFindActivity")
class CircleFindActivity : BaseMvvmActivity<ActivityCircleFindBinding>(),
    OnRefreshListener, OnLoadMoreListener {

    @InjectVm
    private lateinit var vm: CircleRecommendVM

    private val mAdapter by lazy { CircleFindAdapter(CircleFindActivityAdapterClick) }

    /**
     * The header is inflated against findRv without being attached, so the adapter places it. Each
     * banner maps bannerUrl to the image and actUrl to the target url. Every call adds another
     * header view.
     */
    private fun addBannerHeader(list: List<CircleActiveBanner>) {
        val headView = LayoutInflater.from(this)
            .inflate(R.layout.header_circle_find, binding.findRv, false)
        headView.findViewById<Banner<BannerAdBean, BannerImageAdapter>>(R.id.banner).run {
            // Ties the banner to this activity's lifecycle.
            addBannerLifecycleObserver(this@CircleFindActivity)
            setIndicator(CircleIndicator(this@CircleFindActivity))
            setIndicatorGravity(IndicatorConfig.Direction.CENTER)
            val bannerList = list.map {
                BannerAdBean(imgPath = it.bannerUrl, url = it.actUrl)
            }.toMutableList()
            setAdapter(BannerImageAdapter(this@CircleFindActivity, bannerList, true))
        }
        mAdapter.addHeaderView(headView)
    }

    private fun initRefresh() {
        binding.refreshLayout.run {
            setupSmartRefresh(this, this@CircleFindActivity)
            setOnRefreshListener(this@CircleFindActivity)
            setOnLoadMoreListener(this@CircleFindActivity)
        }
    }

    override fun initObservers() {
        super.initObservers()
        // true asks for the first page, so its result goes down the refresh branch in initViews.
        vm.getCircleRecommend(true)
        vm.getCircleBanner()
    }

    override fun initData() {
        binding.stateView.showLoading()
        initRefresh()
        binding.findRv.run {
            setLayoutManagerDefaults().adapter = mAdapter
        }
    }

    override fun initViews() {
        vm.ldBanners.observe(this@CircleFindActivity) {
            // A null or empty banner list adds no header, which later decides whether an empty
            // first page shows the empty state.
            if(null != it && it.isNotEmpty()) {
                addBannerHeader(list = it)
            }
        }
        vm.ldRecommendCircle.observe(this@CircleFindActivity) {
            val isRefresh = it.first
            val doubtlessList = it.second
            // With pageSize 20, a first page of 20 items enables load-more and clears any earlier
            // no-more-data mark. A first page of 12 items disables load-more. An empty first page
            // still shows content when a banner header exists.
            if(isRefresh) {
                binding.refreshLayout.finishRefresh()
                if(doubtlessList.isNullOrEmpty()) {
                    if(mAdapter.hasHeaderLayout()) {
                        binding.stateView.showContent()
                    } else {
                        binding.stateView.showEmpty()
                    }
                } else {
                    binding.stateView.showContent()
                    mAdapter.setList(doubtlessList)
                    if (doubtlessList.size < vm.pageSize) {
                        binding.refreshLayout.setEnableLoadMore(false)
                    } else {
                        binding.refreshLayout.setEnableLoadMore(true)
                        binding.refreshLayout.resetNoMoreData()
                    }
                }
            } else {
                // With pageSize 20, a next page of 20 items ends loading after 300 ms as a success
                // that is not the last page. A page of 12 items, or an empty page, marks that no
                // more data is left.
                if(doubtlessList.isNullOrEmpty()) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mAdapter.addData(doubtlessList)
                    if (doubtlessList.size < vm.pageSize) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore(300,true,false)
                    }
                }
            }
        }
    }

    override fun createBinding() = ActivityCircleFindBinding.inflate(layoutInflater)

    override fun initListeners() {
        setupTitleBar(binding.titleBar)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        vm.getCircleRecommend(true)
    }

    /**
     * false asks for the next page, which is appended in initViews.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        vm.getCircleRecommend(false)
    }

}
