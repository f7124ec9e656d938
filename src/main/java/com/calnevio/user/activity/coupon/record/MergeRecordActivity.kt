/*
 * Displays a pull-to-refresh list of entries fetched page by page through MergeRecordViewModel.
 * The refresh gesture, the load-more gesture and the first load in initData all call obtainRecord,
 * differing only in the flag they pass. The recordData observer reads that flag back from the pair
 * to stop the matching indicator, decide the empty state and tell the adapter whether to append or
 * replace. Failures arrive on errorLiveData instead.
 */
package com.calnevio.user.activity.coupon.record

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.databinding.ActivityMergeVipRecordBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.setupSmartRefresh
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.decoration.ItemDecoration

@Route(path = "/user/MergeCouponRecordActivity")
class MergeRecordActivity : BaseMvvmActivity<ActivityMergeVipRecordBinding>(), OnRefreshListener,
    OnLoadMoreListener {

    @InjectVm
    private lateinit var vm: MergeRecordViewModel
    private val mAdapter by lazy { MergeRecordAdapter(this, arrayListOf()) }

    override fun createBinding(): ActivityMergeVipRecordBinding {
        return ActivityMergeVipRecordBinding.inflate(layoutInflater)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Passing false makes the view model request the first page and the adapter later replace
        // its rows.
        vm.obtainRecord(false)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Passing true requests the next page, whose rows are appended.
        vm.obtainRecord(true)
    }

    // #region Init View
    override fun initData() {
        initTitleBar(binding.titleBar)
        binding.smRefresh.setupSmartRefresh(this)
        binding.smRefresh.setOnRefreshListener(this)
        binding.smRefresh.setOnLoadMoreListener(this)

        binding.rv.addItemDecoration(
            ItemDecoration(
                1,
                0,
                UiUtil.dpToPx(1f),
                0
            )
        )
        binding.rv.adapter = mAdapter
        // First load; without it the list stays blank until the user pulls to refresh.
        vm.obtainRecord(false)
    }
    // #endregion

    // #region Refresh Data & LiveData
    override fun observeLiveData() {
        vm.recordData.observe(this) {
            val isLoadMore = it.first
            val dataList = it.second

            if (isLoadMore) {
                binding.smRefresh.finishLoadMore()
            } else {
                binding.smRefresh.finishRefresh()
            }
            // The empty view appears only for an empty first page, so an empty load-more page
            // leaves the existing rows on screen.
            updateEmptyState(isLoadMore.not() && dataList.isEmpty())

            mAdapter.updateData(isLoadMore, dataList)
        }
        vm.errorLiveData.observe(this) {
            // The error does not say which request failed, so both indicators are finished with
            // success false.
            binding.smRefresh.finishRefresh(false)
            binding.smRefresh.finishLoadMore(false)
            showError(it)
        }
    }
    // #endregion

    // #region Update View
    private fun updateEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            binding.empty.visibility = View.VISIBLE
            binding.smRefresh.visibility = View.GONE
        } else {
            binding.empty.visibility = View.GONE
            binding.smRefresh.visibility = View.VISIBLE
        }
    }
    // #endregion
}
