package com.calnevio.base.view.act

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.databinding.ActivityReceivedBenefitsBinding
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.luck.RaffleBenefitsReceivedAdapter
import com.calnevio.base.viewmodel.RaffleBenefitsReceivedViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.setupSmartRefresh
import com.dorlarix.basic.view.components.decoration.ItemDecoration

@Route(path = "/base/ReceivedBenifitsActivity")
class ReceivedRaffleBenefitsActivity : BaseMvvmActivity<ActivityReceivedBenefitsBinding>(),
    OnRefreshListener, OnLoadMoreListener {

    private val adapter = RaffleBenefitsReceivedAdapter(this, mutableListOf())
    @InjectVm
    private lateinit var vm: RaffleBenefitsReceivedViewModel

    override fun initView() {
        setupTitleBar(binding.titleBar)
        // The first load passes false, a refresh, so an empty first page shows the empty view.
        vm.loadReceivedList(false)
        binding.sr.setOnRefreshListener(this)
        binding.sr.setOnLoadMoreListener(this)
        binding.sr.setupSmartRefresh(this)
        binding.recyclerView.run {
            adapter = this@ReceivedRaffleBenefitsActivity.adapter
            addItemDecoration(ItemDecoration(1, 0, UiUtil.dpToPx(0.5f), 0))
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        vm.receivedList.observe(this) {
            val (isLoadMore, list) = it
            if (isLoadMore) {
                binding.sr.finishLoadMore()
            } else {
                binding.sr.finishRefresh()
            }
            // Skipping empty lists means a refresh that returns nothing keeps the current rows.
            if (list.isNotEmpty()) {
                adapter.updateItems(isLoadMore, list)
            }
            // Only a refresh with no items shows the empty view. Because the refresh layout is then
            // hidden, pull-to-refresh is unreachable until the view is shown again.
            updateEmptyView(list.isEmpty() && !isLoadMore)
        }
        // In front only: the view model is app-wide, so the page opened again would toast the last error.
        vm.errorLiveData.observeInFront {
            binding.sr.finishRefresh()
            binding.sr.finishLoadMore()
            showError(it)
        }
    }

    override fun createBinding(): ActivityReceivedBenefitsBinding =
        ActivityReceivedBenefitsBinding.inflate(layoutInflater)

    /**
     * Load-more callback: continues with true.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        vm.loadReceivedList(true)
    }

    /**
     * Refresh callback: reloads with false.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        vm.loadReceivedList(false)
    }

    private fun updateEmptyView(isEmpty: Boolean) {
        binding.sr.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding.iconEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }
}
