/*
 * Shows a paged list of payment coupons and returns the user's choice to whichever page listens on
 * the "bus_select_coupon" bus event. initView sets up the shared view model, list and title bar
 * and starts the first load. observeLiveData feeds each page into the adapter, treating a refresh
 * as a full replace and a load-more as an append. initEvent wires the confirm button, the "no
 * coupon" header and the selection counter; both exits post to the bus and then finish the
 * activity.
 */
package com.calnevio.base.view.act

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.databinding.ActivityPayCouponBinding
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.adapter.PayCouponAdapter
import com.calnevio.base.viewmodel.CouponVM
import com.calnevio.socket.client.kit.ServerSync
import com.blankj.utilcode.util.SizeUtils
import com.dorlarix.basic.view.components.GeneralTitleBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.dorlarix.basic.R
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.PayCouponBean
import com.dorlarix.basic.ext.setupSmartRefresh
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.im.PbPayment

@Route(path = "/base/PayCouponActivity")
class PayCouponActivity : BaseMvvmActivity<ActivityPayCouponBinding>(), OnRefreshLoadMoreListener {

    @InjectVm
    private lateinit var vm: CouponVM
    private var selectMax = 1
    /**
     * Built on first access with whatever selectMax holds then, so selectMax must already be read
     * from the intent before anything touches the adapter.
     */
    private val adapter by lazy { PayCouponAdapter(selectMax) }

    //不使用优惠券头部
    private val head: View by lazy { LayoutInflater.from(this).inflate(R.layout.head_not_use_coupon, null) }


    /**
     * Runs only after a refresh. Zero items shows the empty state and hides the confirm text, so
     * nothing can be confirmed.
     */
    private fun updateCountState(count: Int) {
        if (count <= 0) {
            binding.stateView.showEmpty()
            binding.titleBar.setRightDisplay(GeneralTitleBar.DISPLAY_NONE)
        } else {
            binding.stateView.showContent()
            binding.titleBar.setRightDisplay(GeneralTitleBar.DISPLAY_TEXT)
        }
    }

    override fun initEvent() {
        setupTitleBar(binding.titleBar) {
            //只有最终确定时才发送选择的优惠券
            val selectCoupon = arrayListOf<PayCouponBean>()
            adapter.data.forEach {
                // A coupon with no couponUser or no gtm falls back to Long.MAX_VALUE, which is
                // never below the server time, so it is left out even when checked.
                if (it.isChecked && (it.couponUser?.gtm ?: Long.MAX_VALUE) < ServerSync.getServerTime()) {
                    selectCoupon.add(it)
                }
            }
            // Posts even an empty list when nothing qualifies.
            BusProxy.post("bus_select_coupon", selectCoupon)
            finish()
        }
        head.forbidAccessibility()
        head.singleClick {
            //不使用此订单中的优惠券，需要把已经选择的优惠券置空
            BusProxy.post("bus_select_coupon", emptyList<PayCouponBean>())
            finish()
        }
        // Retry opens the welfare page rather than reloading this list.
        binding.stateView.setOnRetryClickListener { ArouterUtils.openWelfare() }
        // Accepts every tap, so any cap on selections rests with the adapter's own selectMax.
        adapter.selectionChecker = { _, _ -> true }
        adapter.selectionListener = {
            val count = adapter.data.count { it.isChecked }
            binding.titleBar.setRightText(getString(R.string.sure_count, count))
        }
    }

    override fun initView() {
        selectMax = intent.getIntExtra("selectMax", 1)
        binding.stateView.showLoading()
        // The view model is shared, so its filter fields are reset here before the first load.
        vm.allFlag = false
        vm.genre = PbPayment.CouponGenre.CG_None
        binding.refreshLayout.run {
            setupSmartRefresh(this@PayCouponActivity)
            setOnRefreshLoadMoreListener(this@PayCouponActivity)
        }
        adapter.addHeaderView(head)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.titleBar.setSubtitleText(getString(R.string.can_select_coupon_for, selectMax))
        binding.titleBar.setRightDisplay(GeneralTitleBar.DISPLAY_NONE)
        binding.titleBar.setRightText(getString(R.string.sure_count, 0))
        binding.titleBar.getRightTextView().run {
            setBackgroundResource(R.drawable.selector_corners_16_press_blue_blue)
            setPadding(
                SizeUtils.dp2px(10f),
                SizeUtils.dp2px(7f),
                SizeUtils.dp2px(10f),
                SizeUtils.dp2px(8f)
            )
        }
        vm.obtainPayCouponList(true, true)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // In front only: the view model is app-wide (the coupon picker's too), so this page would
        // toast another page's last error as it opens.
        vm.errorLiveData.observeInFront {
            showError(it)
            binding.refreshLayout.finishRefresh(false)
            binding.refreshLayout.finishLoadMore(false)
        }
        vm.ldPayCoupon.observe(this) {
            if (it.first) {
                // A full page suggests more may follow. For example, with pageSize 20, a page of
                // 12 ends the list with no-more-data.
                if (it.second.size >= vm.pageSize) {
                    binding.refreshLayout.finishRefresh(true)
                } else {
                    binding.refreshLayout.finishRefreshWithNoMoreData()
                }
                // Replaces the whole list but leaves the header in place.
                adapter.setList(it.second)
                updateCountState(it.second.size)
            } else {
                if (it.second.size >= vm.pageSize) {
                    binding.refreshLayout.finishLoadMore(true)
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                // Appends without calling updateCountState, so the empty state only reflects
                // refreshes.
                adapter.addData(it.second)
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Same request as a refresh except the first flag, which the observer reads back as
        // it.first to choose append over replace.
        vm.obtainPayCouponList(false, true)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        vm.obtainPayCouponList(true, true)
    }

    override fun createBinding(): ActivityPayCouponBinding {
        return ActivityPayCouponBinding.inflate(layoutInflater)
    }
}
