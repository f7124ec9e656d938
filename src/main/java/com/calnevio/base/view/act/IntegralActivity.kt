/*
 * Shows a paged list of points entries and the current points balance. Pull-to-refresh and
 * load-more both ask the view model for a page through obtainIntegralList, passing whether it is a
 * load-more. The answer comes back on the detail LiveData as that same flag plus the entries. The
 * flag picks which spinner to stop and whether rows replace or extend the list. initObservers
 * sends the first refresh request.
 */
package com.calnevio.base.view.act

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.databinding.ActivityIntegralBinding
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.SuckTopDecoration
import com.calnevio.base.view.luck.IntegralAdapter
import com.calnevio.base.viewmodel.IntegralViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dorlarix.basic.R
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.BottomPushDialogBean
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.setupSmartRefresh
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.view.dialog.BottomPushDialogV2

/**
 * Description:积分
 */

@Route(path = "/base/INTEGRAL_ACTIVITY")
class IntegralActivity : BaseMvvmActivity<ActivityIntegralBinding>(),
    OnRefreshListener,
    OnLoadMoreListener {

    /**
     * Being lateinit, reading vm before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    @InjectVm
    private lateinit var vm: IntegralViewModel

    /**
     * Built on first use, which is when initView assigns it to the RecyclerView.
     */
    private val iAdapter by lazy { IntegralAdapter() }


    override fun createBinding() = ActivityIntegralBinding.inflate(layoutInflater)

    /**
     * 空布局
     */
    private fun setEmptyState(isEmpty: Boolean) {
        binding.apply {
            // The list and the empty view always take opposite visibility, so exactly one of them
            // shows.
            sr.visibility = if (isEmpty) View.GONE else View.VISIBLE
            emptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE
        }
    }

    override fun initView() {
        // The title bar's action opens the points settings page.
        setupTitleBar(binding.titleBar) {
            navigateTo("/user/IntegralSetActivity")
        }
        binding.apply {
            // The activity itself is both listener, so the gestures reach onRefresh and onLoadMore
            // below.
            sr.setOnRefreshListener(this@IntegralActivity)
            sr.setOnLoadMoreListener(this@IntegralActivity)
            setupSmartRefresh(
                sr,
                this@IntegralActivity
            )
            recyclerView.adapter = iAdapter
            recyclerView.addItemDecoration(
                SuckTopDecoration(
                    this@IntegralActivity
                )
            )
            scoreExplainText.forbidAccessibility()
            scoreExplainText.singleClick {
                // The rules URL is read at click time, not when the view is set up.
                val url = HttpConstant.instance.pointsRulesUrl
                ArouterUtils.openWebPage(
                    url
                )
            }
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        vm.apply {
            // first: whether this page was a load-more, second: the loaded entries
            getDetailLiveData().observe(this@IntegralActivity) { pair ->
                val (loadMore, txList) = pair
                // Only the spinner that matches the request is stopped; finishing the other one
                // would leave the running one spinning.
                if (loadMore) {
                    binding.sr.finishLoadMore()
                } else binding.sr.finishRefresh()
                // A null or empty page leaves the rows untouched, so a load-more with no data
                // keeps what is already listed.
                if (!txList.isNullOrEmpty()) {
                    if (!loadMore) {
                        iAdapter.setList(txList)
                    } else iAdapter.addData(txList)
                }
                // Example: a refresh with an empty list gives true and shows the empty view. A
                // load-more with an empty list gives false and keeps the list shown.
                setEmptyState(!loadMore && txList.isNullOrEmpty())
            }

            getScoreLiveData().observe(this@IntegralActivity) {
                // The in/out block stays as laid out until the first score arrives.
                binding.llInOut.visibility = View.VISIBLE
                binding.integralText.text = String.format(getString(R.string.current_inte), it)
            }
            // In front only: the view model is app-wide, so the page opened again would toast the
            // last error.
            errorLiveData.observeInFront { e ->
                showError(e)
            }
        }
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        // false asks for a first page whose rows replace the list.
        vm.obtainIntegralList(false)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // true asks for the next page, which is appended.
        vm.obtainIntegralList(true)
    }


    override fun initObservers() {
        vm.obtainIntegralList(false)
    }

    /**
     * Whichever item is clicked, it opens the same settings route as the title bar action.
     */
    inner class IntegralMoreOperateListener : BottomPushDialogV2.OnDialogItemClickListener {

        override fun onItemClick(clickedBean: BottomPushDialogBean) {
            navigateTo("/user/IntegralSetActivity")
        }
    }


}
